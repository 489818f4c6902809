/* Stand-in for the pen platform: the pen's screen. Standard output stands in for it: each time what the screen
 * shows changes, the new text is printed on a line of its own. */
package com.belravan.display;

public class Display
{
    private Transition  transition;
    private Displayable current;
    private String      shown;
    
    public Transition getTransition()
    {
        return transition;
    }
    
    public void setTransition(Transition transition)
    {
        this.transition = transition;
    }
    
    public synchronized void setCurrent(Displayable displayable)
    {
        current = displayable;
        displayable.display = this;
        refresh();
    }
    
    synchronized void refresh()
    {
        String text = current.screenText();
        if (!text.equals(shown))
        {
            shown = text;
            System.out.println("[display] " + text);
        }
    }
}
