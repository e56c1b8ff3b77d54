/*
 * Binds the views of an inflated shared-media detail layout onto a SharedMediaDetailItemFragment
 * and clears them again. Six views are looked up as optional, so a layout without one leaves that
 * field null. The progress, download-failed and content views are required, and the finder reports
 * a missing one using the quoted field name.
 */
package co.draverix.messenger.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class SharedMediaDetailItemFragment$$ViewInjector<T extends co.draverix.messenger.ui.fragment.SharedMediaDetailItemFragment> implements ButterKnife.Injector<T> {
  /**
   * Each view is found in source and then cast to the field's declared type, so a view of the
   * wrong class fails here rather than at first use.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, 2131755689, null);
    target.mVideo = finder.castView(view, 2131755689, "field 'mVideo'");
    view = finder.findOptionalView(source, 2131755691, null);
    target.mImage = finder.castView(view, 2131755691, "field 'mImage'");
    view = finder.findOptionalView(source, 2131755690, null);
    target.mGif = finder.castView(view, 2131755690, "field 'mGif'");
    view = finder.findOptionalView(source, 2131755688, null);
    target.mDrawing = finder.castView(view, 2131755688, "field 'mDrawing'");
    view = finder.findOptionalView(source, 2131755687, null);
    target.mDrawingBG = finder.castView(view, 2131755687, "field 'mDrawingBG'");
    // No cast step is needed because mPlayIcon is declared as a plain View.
    target.mPlayIcon = finder.findOptionalView(source, 2131755692, null);
    // Required lookups fail at once with the field name when the view is absent, because every
    // detail layout must supply these three.
    view = finder.findRequiredView(source, 2131755831, "field 'mProgress'");
    target.mProgress = view;
    view = finder.findRequiredView(source, 2131755830, "field 'mDownloadFailed'");
    target.mDownloadFailed = view;
    view = finder.findRequiredView(source, 2131755686, "field 'mContent'");
    target.mContent = view;
  }

  /**
   * Sets all nine bound fields back to null so no view references remain on the target.
   */
  @Override public void reset(T target) {
    target.mVideo = null;
    target.mImage = null;
    target.mGif = null;
    target.mDrawing = null;
    target.mDrawingBG = null;
    target.mPlayIcon = null;
    target.mProgress = null;
    target.mDownloadFailed = null;
    target.mContent = null;
  }
}
