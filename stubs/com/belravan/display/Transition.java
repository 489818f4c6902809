/* Stand-in for the pen platform: the animation that brings a new screen in. The stand-in screen does not animate. */
package com.belravan.display;

public final class Transition
{
    public static final Transition LEFT_TO_RIGHT = new Transition();
    public static final Transition RIGHT_TO_LEFT = new Transition();
    
    private Transition()
    {
    }
}
