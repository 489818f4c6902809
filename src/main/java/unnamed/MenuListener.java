package unnamed;

/**
 * Listener notified by a {@link BrowseMenu} of focus changes, selections and showing.
 */
public interface MenuListener
{
    public void focusChanged(BrowseMenu menu, int oldIndex, int newIndex, boolean firstShow);
    
    public void itemSelected(BrowseMenu menu, int index);
    
    public void menuShown(BrowseMenu menu);
}
