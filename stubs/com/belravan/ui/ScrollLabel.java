/* Stand-in for the pen platform: a line of text on the pen's screen, scrolled when it is too long to fit. The
 * stand-in screen shows the whole text at once. */
package com.belravan.ui;

import com.belravan.display.Displayable;

public class ScrollLabel extends Displayable
{
    private volatile String text = "";
    
    public void draw(String text)
    {
        draw(text, false);
    }
    
    public void draw(String text, boolean scroll)
    {
        this.text = text;
        repaint();
    }
    
    protected String screenText()
    {
        return text;
    }
}
