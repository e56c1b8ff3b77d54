/*
 * Empty fixed-layout row whose model id equals its layout resource id.
 */
package unnamed;

import com.airbnb.epoxy.SimpleEpoxyModel;

public final class PlaceholderItem extends SimpleEpoxyModel {

    public PlaceholderItem() {
        super(2130903273);
        id(getLayout());
    }
}
