package unnamed;

import com.belravan.display.AttributedText;
import com.belravan.display.BrowseList;
import com.belravan.display.Display;
import com.belravan.display.Image;
import com.belravan.display.Transition;
import com.belravan.event.MenuEvent;
import com.belravan.ui.MediaPlayer;

import java.util.Vector;

//---------------------------------------------------------------------------
/**
 * A menu for a list browser.  This may be the top level menu or a
 * submenu.  A menu consists of one or more menu items.  An item is
 * either a sub-menu (also a <code>BrowseMenu</code>) or a leaf
 * item that performs some action when it is selected.
 *
 * <p>A <code>BrowseMenu</code> is mutable an should not be shared
 * between applications.</p>
 */
public class BrowseMenu 
{
    /**
     * Last fallback in styleAt when neither the item, this menu nor the global style supplies one.
     */
    static final MenuStyle   defaultStyle  = MenuStyle.DEFAULT;
    
    private BrowseList       browseList;
    private int              focusIndex;
    private MenuListener     listener;
    private BrowseMenu       parent;
    private boolean          settingFocus;
    
    /** Sound played when returning to the parent menu */
    private static String    defaultSelectSound;
    /** Sound played when entering a submenu */
    private static String    defaultBackSound;
    /** Sound played when a leaf item is selected */
    private static String    defaultFocusSound;
    
    private String           selectSound;
    private String           backSound;
    private String           focusSound;
    /**
     * The three flags gate the default sounds; an item's own sound still plays on a leaf select
     * even when playFocusSound is false.
     */
    private boolean          playSelectSound = true;
    private boolean          playBackSound   = true;
    private boolean          playFocusSound  = true; 
    
    /** Global menu style */
    private static MenuStyle globalStyle;
    /** Menu style specific to this BrowseMenu */
    private MenuStyle     menuStyle;
    
    /**
     * Last fallback in colorAt when neither the item nor this menu sets a color.
     */
    private static int       defaultColor = 1;
    private Integer          color;
    
    // the title of the menu
    private Object           title;
    
    /*
     *  The model  (a vector of MenuItem objects) underlying
     *  the current menu.
     */
    private Vector           items;
    
    /*
     *  The name of the menu; currently unused.
     */
    private String           name;
    
    /*
     *  flag indicating that the soft keys are being used to navigate the menu
     */
    private boolean          navigated;
    
    //-----------------------------------------------------------------------
    /**
     * Creates a menu with no title.
     *
     */
    public BrowseMenu()
    {
        // With a null title the focus starts on index 0 instead of -1.
        this(null);
    }
    
    
    //-----------------------------------------------------------------------
    /**
     * Creates a menu with the specified title.
     *
     * @param title The title to display when viewing the menu.
     */
    public BrowseMenu(Object title)
    {
        // The title may be null, a String or an AttributedText; any other type throws
        // IllegalArgumentException.
        checkText(title);
        
        items       = new Vector();
        this.title  = title;
        
        // We need to set an initial focus in the menu.
        if (title != null)
        {
            // Set the focus "outside" the list (meaning that the
            // next focus event will focus on the first item).
            focusIndex = -1;    
        }
        else
        {
            // No title, so set focus on first item.
            focusIndex = 0;  
        }
    }
    
    /**
     * Checks if the given text is String or AttributedText.
     * @param text in the type of String or AttributedText
     */
    private static void checkText(Object text) {
        // Null is allowed here; addItem rejects a null text separately before calling this.
        if (text != null && !(text instanceof AttributedText) &&
                            !(text instanceof String) ) 
        {
            throw new IllegalArgumentException("Bad text type: " + text.getClass().getName());
        }
    }  
    
    //-----------------------------------------------------------------------
    /**
     * Adds a submenu item to this menu.
     *
     * @param text menu item text or name
     * @param subMenu The submenu to show when this item is selected
     */
    public void addSubmenu(Object text, BrowseMenu subMenu)
    {
        Image image = null; // no icon
        String selectSound = null; // no sound
        addItem(text, image, selectSound, null, subMenu);
    }
    
    
    //-----------------------------------------------------------------------
    /**
     * Adds an action item to this menu.
     *
     * @param text menu item text or name
     * @param action The action performed when this item is selected
     */
    public void addAction(Object text, MenuAction action)
    {
        Image image         = null; // no icon
        String selectSound  = null; // no sound
        addItem(text, image, selectSound, action, null);
    }
    
    
    //-----------------------------------------------------------------------
    /**
     * Adds a menu item to this menu.
     *
     * @param text The menu item text.
     * @param image The icon for this menu item, or <code>null</code>
     * for no icon.
     * @param selectSound A sound that plays when the menu item is
     * selected, or <code>null</code> if no sound.
     * @param action The action performed when this item is selected
     * or <code>null</code> if none.
     * @param subMenu The submenu to show when this item is selected,
     * or <code>null</code> if none.
     */
    public void addItem(Object text, Image image, String selectSound, MenuAction action, BrowseMenu subMenu)
    {
        // text should not be null and of type String or AttributedText
        if (text == null) 
        {
            // Item text is required, even though the menu title may be null.
            throw new NullPointerException();
        }
        checkText(text);
        
        // add a new MenuItem at the tail of the list of items under this BrowseMenu
        int id = items.size();
        MenuItem item = new MenuItem(id, 
                             text, image, null, null, selectSound, 
                             subMenu != null, action, subMenu, null, null);
        items.addElement(item);
        
        // invalidate the BrowseList corresponding to this BrowseMenu
        browseList  = null;
        
        if (subMenu != null)
        {
            // A submenu added to a second menu takes that menu as its parent, and back from it
            // then leads to the last menu it was added to.
            subMenu.parent = this;
        }
    }
    
       
    //-----------------------------------------------------------------------
    /**
     * Returns the menu style to use for the item at the specified index.
     * This will be one of the style constants defined in
     * {@link MenuStyle}.
     *
     * @param index The index of the menu item.
     * @return The style to use for the item.
     */
     MenuStyle styleAt(int index)
    {
        MenuItem item = (MenuItem)items.elementAt(index);      
        if (item.style != null) 
        {
            return item.style;
        } 
        else if (menuStyle != null) 
        {
            return menuStyle;
        } 
        else if (globalStyle != null) 
        {
            return globalStyle;
        } 
        else 
        {
            return defaultStyle;
        }
    }
      
    //-----------------------------------------------------------------------
    /**
     * Returns the text color to use for the item at the specified index.
     *
     * @param index The index of the menu item.
     * @return The color to use for the item.
     */
     int colorAt(int index)
    {
        MenuItem item = (MenuItem)items.elementAt(index);
        if (item.color != null) {
            // This depends on auto-unboxing of the Integer field.
            return item.color;
        } else if (this.color != null) {
            return this.color;
        } else {
            return defaultColor;
        }
     }
    
    //-----------------------------------------------------------------------
    /**
     * Returns the parent menu for this menu, or <code>null</code>
     * if this is the top-level menu.
     *
     * @return The parent of this menu.
     */
    public BrowseMenu getParent()
    {
        return (parent);
    }
    
    
    //-----------------------------------------------------------------------
    /**
     * This util method returns the text representation of the given String or
     * AttributedText object.
     * @param text String or AttributedText object
     * @return text String
     */
    static String textOf(Object text) {
        if (text instanceof String) {
            return (String)text;
        }
        
        // Any non-String value is cast here, so a null or another type would throw; checkText
        // keeps titles to these two types.
        AttributedText atext = (AttributedText)text;
        StringBuffer t = new StringBuffer();
        int count = atext.getCount();
        for (int i = 0; i < count; i++) {
            t.append(atext.getText(i));
        }
        return t.toString();
    }
    
    /**
     * Create BrowseList for the given items vector
     * @param items items of type Vector
     * @param title title of this Menu
     * @return A BrowseList object that this menu is based on.
     */
    protected MenuBrowseList createBrowseList(Vector items, BrowseList.Title title) 
    {
        return new MenuBrowseList(this, items, title);
    }
    
    /**
     * Return the BrowseList object that this menu
     * is based on.  The browse list is created if it does not exist.
     *
     * @return A BrowseList object that this menu is based on.
     */
    protected BrowseList getBrowseList()
    {
        // The list is built lazily and rebuilt after any addItem, so it reflects the current
        // items.
        if (browseList == null)
        {
            // The BrowseList for this menu is invalidated.  We need to create
            // a new one.  For this, we'll need a BrowseList.Title.
            
            BrowseList.Title browseListTitle = (title == null) ? null : new BrowseList.Title(textOf(title), null);
            // The list is created over the live items vector rather than a copy.
            browseList = createBrowseList(items, browseListTitle);
        }
   
        return browseList;
    }
    
    
    /** 
     * Notify listener that focus has changed.
     * @param oldIndex index of the previously focused item
     * @param newIndex index of the newly focused item
     */
    protected void notifyFocusChanged(int oldIndex, int newIndex, boolean firstShow)
    {
        if (listener != null) 
        {
            listener.focusChanged(this, oldIndex, newIndex, firstShow);    
        }   
    }
    
    
    /**
     * Notify listener that a menu item has been selected.
     * @param index index of the selected item
     */
    protected void notifyItemSelected(int index)
    {
        if (listener != null) 
        {
            listener.itemSelected(this, index);    
        }   
    }
    
    
    /**
     * Notify listener that the menu is being shown.
     */
    protected void notifyShown()
    {
        if (listener != null) 
        { 
            listener.menuShown(this);
        }      
    }
    
    
    /**
     * Displays this menu as a <code>BrowseList</code> screen.
     *
     * @param display The Display to show the menu on.
     * @param transition The transition animation used when showing this menu
     */
    public void show(Display display, Transition transition) 
    {
        // The previous transition is saved so that the transition given here is applied only to
        // this one setCurrent call.
        Transition oldTransition  = display.getTransition();
        
        // Calling getBrowseList here builds the list if needed, so the second call below returns
        // the same object.
        int listFocusIndex   = getBrowseList().getFocusIndex();
        
        // The listener is told about the move from the list's focus to the stored focus before the
        // list focus is actually changed.
        notifyFocusChanged(listFocusIndex, focusIndex, true); 
        BrowseList list = getBrowseList();    
        if (listFocusIndex != focusIndex)
        {
            // settingFocus marks that the focus change comes from this code rather than the user,
            // and isSettingFocus exposes it while setFocusItem runs.
            settingFocus = true;
            list.setFocusItem(focusIndex);
            settingFocus = false;
        }
  
        display.setTransition(transition);
        display.setCurrent(list);
        display.setTransition(oldTransition);
        notifyShown();
    }
    
      
    /**
     * 
     * @param index target item selectd
     * @param display of type Display
     * @param player of type MediaPlayer
     * @return a target menu being navigated
     */
    public BrowseMenu selectItem(int index, Display display, MediaPlayer player)
    {
        MenuItem item  = (MenuItem)items.elementAt(index);
        
        if (item.subMenu == null && (playFocusSound || item.sound != null)) 
        {
            String sound;
            if (item.sound != null)
            {
                sound = item.sound;
            }
            else if (focusSound != null) 
            {
                sound = focusSound;
            } 
            else
            {
                sound = defaultFocusSound;
            }
            playSound(player, sound);
        }       
        
        MenuAction action = item.action;
        if (action != null) 
        {
            // The action runs before the listener is notified and before any submenu is shown.
            action.onSelect(this, index);
        }
        
        notifyItemSelected(index);
        
        BrowseMenu target = item.subMenu;
        if (target != null)
        {
            // We need to navigate to the target menu.
            if (playBackSound) 
            {
                String sound = backSound != null ? backSound : defaultBackSound;
                playSound(player, sound);
            }
                
            // The submenu is shown here, so callers only need to record the returned menu as
            // current.
            target.show(display, Transition.RIGHT_TO_LEFT);
            return(target);
        }
        
        return(this);
    }
    
    
     /**
     * Navigate the menu system by processing menu events
     * @param menuEvent of type MenuEvent
     * @param display of type Display
     * @param player of type MediaPlayer
     * @return a target menu being navigated
     */
    public BrowseMenu handleEvent(MenuEvent menuEvent, Display display, MediaPlayer player) 
    {
        
        BrowseMenu targetMenu = this;
        // The list must already exist before the focus ids are handled, since focus moves are read
        // back from it.
        BrowseList list = getBrowseList();
        
        switch(menuEvent.getId()) 
        {
            case 68: // focus next item
                int oldFocusCW   = list.getFocusIndex();
                int newFocusCW   = list.focusToNext();
                // The list decides wrap or clamp behaviour, and the stored index follows whatever
                // it reports.
                focusIndex = newFocusCW;
                
                // set navigated to true when focus is changed
                navigated  = true;
                notifyFocusChanged(oldFocusCW, newFocusCW, false);   
                break;
        
            case 76: // back to parent menu
                BrowseMenu parentMenu  = getParent();
                // Back at the top-level menu does nothing and leaves this menu as the target.
                if (parentMenu != null)
                {
                    if (playSelectSound) 
                    {
                        String sound = selectSound != null ? selectSound : defaultSelectSound;
                        playSound(player, sound);
                    }
                    parentMenu.show(display, Transition.LEFT_TO_RIGHT);
                    targetMenu = parentMenu;
                }
                break; 
        
            case 82: // select focused item
                // With a titled menu that has not been navigated, focusIndex is still -1 (the
                // title), and there is no item to select.
                if (focusIndex >= 0)
                {
                    targetMenu = selectItem(focusIndex, display, player);
                }
                break;
        
            case 85: // focus previous item
                int oldFocusCCW  = list.getFocusIndex();
                int newFocusCCW  = list.focusToPrevious();
                focusIndex = newFocusCCW;
                
                // set navigated to true when focus is changed
                navigated  = true;      
                notifyFocusChanged(oldFocusCCW, newFocusCCW, false);
                break;
        }
        
        return (targetMenu);
    }
    
    private static void  playSound(MediaPlayer player, String sound) 
    {
        if (player != null && sound != null) 
        {
            player.play(sound);
        }
    }
    
    //-----------------------------------------------------------------------
    /**
     * Returns a debugging description of this menu.
     *
     * @return A string description.
     */
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("Menu[");
        
        if (name != null)
        {
            buf.append("name=").append(name);
        }
            
        if (title != null)
        {
            buf.append(", title=").append(title);
        }
        
        buf.append(", children=[");
    
        int nItems = items.size();
        for (int i = 0; i < nItems; ++i)
        {
            if (i > 0)
            {
                buf.append(", ");
            }
            
            MenuItem item = (MenuItem)items.elementAt(i);
            buf.append(item.text);
            BrowseMenu subMenu = item.subMenu;
            if (subMenu != null)
            {
                buf.append('=').append(subMenu);
            }
        }
        
        buf.append("]]");
        
        return (buf.toString());
    }
    
    /**
     * These static accessors give other classes in the package access to per-menu state without
     * public setters.
     */
    static int focusIndexOf(BrowseMenu menu) 
    {
        return(menu.focusIndex);
    }
    
    static int setFocusIndex(BrowseMenu menu, int focusIndex) 
    {
        menu.focusIndex = focusIndex;
        return(focusIndex);
    }
    
    static boolean setNavigated(BrowseMenu menu, boolean navigated) 
    {
        menu.navigated = navigated;
        return(navigated);
    }
    
    static boolean isSettingFocus(BrowseMenu menu) 
    {
        return(menu.settingFocus);
    }
    
}
