package unnamed;

import com.belravan.display.Image;

/**
 * One item of a {@link BrowseMenu}: its text and what selecting it does.
 */
class MenuItem
{
    /** The item text, a String or an AttributedText. */
    final Object     text;
    /** Sound played when the item is selected, or <code>null</code>. */
    final String     sound;
    /**
     * Run when the item is selected, before any submenu is shown.
     */
    final MenuAction action;
    final BrowseMenu subMenu;
    /** The item's own style, or <code>null</code> to use its menu's. */
    final MenuStyle  style;
    /** The item's own color, or <code>null</code> to use its menu's. */
    final Integer    color;
    
    /**
     * All fields are final, so an item never changes once it is built.
     */
    MenuItem(int id, Object text, Image image, Image focusImage, Object description, String sound,
             boolean isSubmenu, MenuAction action, BrowseMenu subMenu, MenuStyle style, Integer color)
    {
        this.text    = text;
        this.sound   = sound;
        this.action  = action;
        this.subMenu = subMenu;
        this.style   = style;
        this.color   = color;
    }
}
