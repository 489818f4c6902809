/* Stand-in for the pen platform: receives the pen's menu key presses. */
package com.belravan.event;

public interface MenuEventListener
{
    /** @return false to hand the event on to the system. */
    public boolean handleMenuEvent(MenuEvent menuEvent);
}
