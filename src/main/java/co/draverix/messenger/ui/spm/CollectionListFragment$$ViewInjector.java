/*
 * Binds three views of the collection list screen into a CollectionListFragment. Each field is
 * found as a required view by its numeric id and cast to the field's type. The same id and field
 * label go to both calls so a failure can name them.
 */
package co.draverix.messenger.ui.spm;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CollectionListFragment$$ViewInjector<T extends CollectionListFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.mToolbar = ((Toolbar) finder.castView(
                finder.findRequiredView(source, 2131755441, "field 'mToolbar'"), 2131755441,
                "field 'mToolbar'"));
        // The container is bound as a plain ViewGroup, because showCollections only adds child
        // views to it.
        target.mCollectionsContainer = ((ViewGroup) finder.castView(
                finder.findRequiredView(source, 2131755444, "field 'mCollectionsContainer'"), 2131755444,
                "field 'mCollectionsContainer'"));
        target.mArtistInquiry = ((TextView) finder.castView(
                finder.findRequiredView(source, 2131755443, "field 'mArtistInquiry'"), 2131755443,
                "field 'mArtistInquiry'"));
    }

    /**
     * Clears all three bindings so no view outlives the layout it came from.
     */
    @Override
    public void reset(T target) {
        target.mToolbar = null;
        target.mCollectionsContainer = null;
        target.mArtistInquiry = null;
    }
}
