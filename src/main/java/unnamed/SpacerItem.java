/*
 * Spacer row with a fixed layout and id. Every SpacerItem equals every other and all share one
 * hash, so any two spacers look unchanged to a diff.
 */
package unnamed;

import com.airbnb.epoxy.EpoxyModel;
public final class SpacerItem extends EpoxyModel<Object> {

    {
        id(2130903410L);
    }

    @Override
    protected int getDefaultLayout() {
        return 2130903410;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SpacerItem;

    }

    @Override
    public int hashCode() {
        return 2130903410;
    }
}
