/*
 * Binds the progress screen's four layouts and its retry button into a PostDigitsProgressFragment,
 * looked up by id from a source. It also makes taps on that button call retryButtonClick. reset
 * undoes the binding.
 */
package co.draverix.messenger.ui.onboarding;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

public class PostDigitsProgressFragment$$ViewInjector<T extends PostDigitsProgressFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755519, "field 'mRoot'");
    target.mRoot = finder.castView(view, 2131755519, "field 'mRoot'");
    view = finder.findRequiredView(source, 2131755520, "field 'mProgressWrapper'");
    target.mProgressWrapper = finder.castView(view, 2131755520, "field 'mProgressWrapper'");
    view = finder.findRequiredView(source, 2131755523, "field 'mSuccessWrapper'");
    target.mSuccessWrapper = finder.castView(view, 2131755523, "field 'mSuccessWrapper'");
    view = finder.findRequiredView(source, 2131755526, "field 'mFailureWrapper'");
    target.mFailureWrapper = finder.castView(view, 2131755526, "field 'mFailureWrapper'");
    // One lookup serves both the field and the click handler, so the listener below goes on the
    // same view stored in mFailureRetryButton.
    view = finder.findRequiredView(source, 2131755530, "field 'mFailureRetryButton' and method 'retryButtonClick'");
    target.mFailureRetryButton = finder.castView(view, 2131755530, "field 'mFailureRetryButton'");
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap does not
    // start two overlapping verification attempts.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.retryButtonClick();
        }
      });
  }

  /**
   * Clears the binding so no views stay referenced.
   */
  @Override public void reset(T target) {
    target.mRoot = null;
    target.mProgressWrapper = null;
    target.mSuccessWrapper = null;
    target.mFailureWrapper = null;
    target.mFailureRetryButton = null;
  }
}
