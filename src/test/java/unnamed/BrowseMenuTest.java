/*
 * Checks how BrowseMenu rejects bad item text, and how menu keys move the focus and select items.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.belravan.display.Display;
import com.belravan.display.Transition;
import com.belravan.event.MenuEvent;

import org.junit.Test;

public class BrowseMenuTest
{
    @Test(expected = NullPointerException.class)
    public void rejectsNullItemText()
    {
        new BrowseMenu().addSubmenu(null, new BrowseMenu());
    }
    
    @Test(expected = IllegalArgumentException.class)
    public void rejectsItemTextOfAWrongType()
    {
        // Item text must be a String or an AttributedText, so an Integer is expected to be
        // refused.
        new BrowseMenu().addAction(Integer.valueOf(1), null);
    }
    
    @Test
    public void selectsTheItemThatTheFocusMovedToAndNothingOnTheTitle()
    {
        final StringBuffer selected = new StringBuffer();
        MenuAction action = new MenuAction()
        {
            public void onSelect(BrowseMenu menu, int id)
            {
                selected.append(id);
            }
        };
        BrowseMenu menu = new BrowseMenu("Title");
        menu.addAction("first", action);
        menu.addAction("second", action);
        Display display = new Display();
        menu.show(display, Transition.RIGHT_TO_LEFT);
        
        // Expected trace: R on the title selects nothing; D, D reach the second item, id 1; R
        // appends 1; U returns to the first; R appends 0, giving "10".
        menu.handleEvent(new MenuEvent(82), display, null);
        menu.handleEvent(new MenuEvent(68), display, null);
        menu.handleEvent(new MenuEvent(68), display, null);
        menu.handleEvent(new MenuEvent(82), display, null);
        menu.handleEvent(new MenuEvent(85), display, null);
        menu.handleEvent(new MenuEvent(82), display, null);
        
        assertEquals("10", selected.toString());
    }
}
