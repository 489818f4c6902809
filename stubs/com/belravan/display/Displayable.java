/* Stand-in for the pen platform: something the pen's screen can show. */
package com.belravan.display;

public abstract class Displayable
{
    /** The display showing this, once it has been made current on one. */
    Display display;
    
    /** @return the text the screen shows for this. */
    protected abstract String screenText();
    
    /** Shows this again where it is on screen. */
    protected final void repaint()
    {
        if (display != null)
        {
            display.refresh();
        }
    }
}
