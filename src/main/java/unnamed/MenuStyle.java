package unnamed;

/**
 * The style a {@link BrowseMenu} item is drawn with.
 */
public final class MenuStyle
{
    /** The style used when neither the item, its menu nor the global style sets one. */
    public static final MenuStyle DEFAULT = new MenuStyle();
    
    /**
     * The constructor is private and the class final, so DEFAULT is the only MenuStyle.
     */
    private MenuStyle()
    {
    }
}
