/*
 * Epoxy holder base whose subclasses call bindView once with their root view so ButterKnife fills
 * their annotated fields.
 */
package unnamed;

import com.airbnb.epoxy.EpoxyHolder;
import android.view.View;

import butterknife.ButterKnife;

public abstract class ButterKnifeViewHolderBase extends EpoxyHolder {

    protected final void bindView(View view) {
        ButterKnife.inject(this, view);
    }
}
