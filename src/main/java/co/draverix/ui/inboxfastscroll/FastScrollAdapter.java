package co.draverix.ui.inboxfastscroll;

/**
 * Lets a fast-scroll view ask an adapter for the title of an item's section.
 */
public interface FastScrollAdapter {
    /**
     * @param position Position of the adapter's item.
     * @return Title of the given position.
     */
    String getSectionTitle(int position);
}
