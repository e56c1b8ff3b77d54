/*
 * Pairs a row's payload with the layout resource used as its view type; the payload may be null,
 * as it is for footer rows.
 */
package unnamed;

public final class ListItem<T> {
    public T item;
    public int viewType;

    public ListItem(T item, int viewType) {
        this.item = item;
        this.viewType = viewType;
    }
}
