/*
 * Pairs an item, which may be null for spacer rows, with the view type id it is drawn with.
 */
package unnamed;

public final class ListRow<T> {

    public int viewType;
    public T item;

    public ListRow(T item, int type) {
        this.item = item;
        this.viewType = type;
    }

}
