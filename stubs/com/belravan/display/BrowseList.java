/* Stand-in for the pen platform: a list on the pen's screen that is browsed one item at a time. The screen
 * shows its title, if any, and its focused item. */
package com.belravan.display;

public abstract class BrowseList extends Displayable
{
    public static class Title
    {
        final String text;
        
        public Title(String text, Image image)
        {
            this.text = text;
        }
    }
    
    private final Title title;
    private int         focusIndex;
    
    protected BrowseList(Title title)
    {
        this.title = title;
    }
    
    protected abstract int getItemCount();
    
    protected abstract String getItemText(int index);
    
    public int getFocusIndex()
    {
        return focusIndex;
    }
    
    public void setFocusItem(int index)
    {
        focusIndex = index;
        repaint();
    }
    
    /** Moves the focus to the next item, staying on the last one. */
    public int focusToNext()
    {
        if (focusIndex < getItemCount() - 1)
        {
            setFocusItem(focusIndex + 1);
        }
        return focusIndex;
    }
    
    /** Moves the focus to the previous item, staying on the first one. */
    public int focusToPrevious()
    {
        if (focusIndex > 0)
        {
            setFocusItem(focusIndex - 1);
        }
        return focusIndex;
    }
    
    protected String screenText()
    {
        String item = (focusIndex >= 0 && focusIndex < getItemCount()) ? getItemText(focusIndex) : "";
        return (title == null) ? item : title.text + ": " + item;
    }
}
