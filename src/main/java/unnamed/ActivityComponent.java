/*
 * Declares a component built from AppComponent and ActivityModule, adding injection entry points
 * for an image preview activity, a media pager view and a detail fragment.
 */
package unnamed;

import co.draverix.messenger.ui.imagepreview.DeltaImagePreviewActivity;
import co.draverix.messenger.ui.view.SharedMediaDetailPagerView;

import dagger.Component;

@Component(
  dependencies = AppComponent.class,
  modules = ActivityModule.class
)
public interface ActivityComponent extends FragmentComponent {
    void inject(DeltaImagePreviewActivity deltaImagePreviewActivity);
    void inject(SharedMediaDetailPagerView sharedMediaDetailPagerView);
    void inject(SharedMediaDetailFragment sharedMediaDetailFragment);
}
