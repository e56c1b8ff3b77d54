package unnamed;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Holder base whose views are bound with ButterKnife when initViews runs.
 */
public abstract class ButterKnifeViewHolderBase extends ViewHolderBase {

    protected final void initViews(View view) {
        ButterKnife.inject(this, view);
    }
}
