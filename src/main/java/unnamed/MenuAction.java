package unnamed;

/**
 * An action performed when a leaf item of a {@link BrowseMenu} is selected.
 */
public interface MenuAction
{
    /**
     * Called when the item is selected, before any submenu is shown.
     *
     * @param menu The menu that holds the item.
     * @param id The index of the selected item.
     */
    public void onSelect(BrowseMenu menu, int id);
}
