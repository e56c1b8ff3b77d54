/*
 * Binds SPMReviewFragment's toolbar, playback view and background image for ButterKnife, and makes
 * a debounced tap on the playback view call playDrawing. All three lookups are required, so a
 * missing view makes inject fail; reset nulls the fields but leaves the listener on the view.
 */
package co.draverix.messenger.ui.spm;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.draverix.inbox_drawings.DrawingPlaybackView;

public class SPMReviewFragment$$ViewInjector<T extends co.draverix.messenger.ui.spm.SPMReviewFragment> extends Object implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755549, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131755549, "field 'mToolbar'");
    // This view is stored as a field and is also the click source for playDrawing.
    view = finder.findRequiredView(source, 2131755551, "field 'mDrawingPlayback' and method 'playDrawing'");
    target.mDrawingPlayback = finder.castView(view, 2131755551, "field 'mDrawingPlayback'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.playDrawing();
        }
      });
    view = finder.findRequiredView(source, 2131755550, "field 'mDrawingBackground'");
    target.mDrawingBackground = finder.castView(view, 2131755550, "field 'mDrawingBackground'");
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mDrawingPlayback = null;
    target.mDrawingBackground = null;
  }
}
