/*
 * Binds the Inspiration fragment's views and click handlers for ButterKnife. inject looks up each
 * view in source through the finder, stores five of them in fields on the target and gives four of
 * them debounced click listeners that call the target's handler methods; reset clears those fields
 * again. Every lookup is required, so a layout missing any of these ids makes inject fail rather
 * than leave a field null.
 */
package co.draverix.messenger.ui.spm;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class InspirationFragment$$ViewInjector<T extends co.draverix.messenger.ui.spm.InspirationFragment> extends Object implements ButterKnife.Injector<T> {

  /**
   * target is final because the anonymous click listeners below capture it and call back into it
   * when a view is tapped.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755472, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131755472, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131755479, "field 'mInspirationContainer'");
    target.mInspirationContainer = finder.castView(view, 2131755479, "field 'mInspirationContainer'");
    view = finder.findRequiredView(source, 2131755478, "field 'mMyDrawings'");
    target.mMyDrawings = finder.castView(view, 2131755478, "field 'mMyDrawings'");
    // This view is kept as a field and is also the click source for onClickSeeAll, so it is stored
    // as a plain View with no cast.
    view = finder.findRequiredView(source, 2131755477, "field 'mActivityBookSeeAll' and method 'onClickSeeAll'");
    target.mActivityBookSeeAll = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickSeeAll();
        }
      });
    view = finder.findRequiredView(source, 2131755476, "field 'mMyDrawingsHeader'");
    target.mMyDrawingsHeader = view;
    // The next three views are looked up only to receive click listeners; the target keeps no
    // field for them.
    view = finder.findRequiredView(source, 2131755473, "method 'onClickBlankCanvas'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickBlankCanvas();
        }
      });
    view = finder.findRequiredView(source, 2131755474, "method 'onClickSearchTheWeb'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickSearchTheWeb();
        }
      });
    view = finder.findRequiredView(source, 2131755475, "method 'onClickPhotoGallery'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickPhotoGallery();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views until those views
   * themselves are discarded.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mInspirationContainer = null;
    target.mMyDrawings = null;
    target.mActivityBookSeeAll = null;
    target.mMyDrawingsHeader = null;
  }
}
