package unnamed;

import com.belravan.display.BrowseList;

import java.util.Vector;

/**
 * The <code>BrowseList</code> that shows the items of a {@link BrowseMenu} by their text.
 */
public class MenuBrowseList extends BrowseList
{
    /** The menu's live vector of MenuItem objects. */
    private final Vector items;
    
    public MenuBrowseList(BrowseMenu menu, Vector items, BrowseList.Title title)
    {
        super(title);
        // The vector is kept, not copied, so later changes to it show up in the count and in the
        // texts.
        this.items = items;
    }
    
    protected int getItemCount()
    {
        return items.size();
    }
    
    protected String getItemText(int index)
    {
        // Every element must be a MenuItem, or the cast throws ClassCastException.
        return BrowseMenu.textOf(((MenuItem)items.elementAt(index)).text);
    }
}
