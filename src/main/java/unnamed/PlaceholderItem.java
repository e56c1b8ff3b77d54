package unnamed;

public final class PlaceholderItem extends RowItemBase {

    public PlaceholderItem() {
        super(2130903273);
        // The layout id passed to super doubles as the item id.
        setItemId(layoutId);
    }
}
