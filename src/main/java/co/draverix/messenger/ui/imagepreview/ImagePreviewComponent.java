/*
 * Declares the injection targets of the image preview graph, on top of AbstractActivityComponent:
 * the activity, the media pager view and both media detail fragments.
 */
package co.draverix.messenger.ui.imagepreview;

import co.draverix.messenger.dagger.AbstractActivityComponent;
import co.draverix.messenger.ui.fragment.SharedMediaDetailFragment;
import co.draverix.messenger.ui.fragment.SharedMediaDetailItemFragment;
import co.draverix.messenger.ui.view.SharedMediaDetailPagerView;

public interface ImagePreviewComponent extends AbstractActivityComponent{
    void inject(ImagePreviewActivity activity);
    void inject(SharedMediaDetailPagerView view);
    void inject(SharedMediaDetailFragment f);
    void inject(SharedMediaDetailItemFragment f);
}
