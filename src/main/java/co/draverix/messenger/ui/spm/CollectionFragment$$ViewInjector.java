/*
 * Binds three views of a collection screen into a CollectionFragment. Each field is looked up as a
 * required view by a numeric resource id, then cast to its field type; the same id and field label
 * go to both calls so a failure can name them. reset clears the same three fields.
 */
package co.draverix.messenger.ui.spm;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CollectionFragment$$ViewInjector<T extends CollectionFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.mToolbar = ((Toolbar) finder.castView(
                finder.findRequiredView(source, 2131755441, "field 'mToolbar'"), 2131755441,
                "field 'mToolbar'"));
        target.mTitle = ((TextView) finder.castView(
                finder.findRequiredView(source, 2131755445, "field 'mTitle'"), 2131755445,
                "field 'mTitle'"));
        target.mDescription = ((TextView) finder.castView(
                finder.findRequiredView(source, 2131755446, "field 'mDescription'"), 2131755446,
                "field 'mDescription'"));
    }

    /**
     * Nulls each bound field so the fragment holds no views after its layout is released.
     */
    @Override
    public void reset(T target) {
        target.mToolbar = null;
        target.mTitle = null;
        target.mDescription = null;
    }
}
