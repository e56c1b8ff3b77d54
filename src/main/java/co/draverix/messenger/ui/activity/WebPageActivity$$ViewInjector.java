/*
 * Binds WebPageActivity's WebView and progress view on inject and clears both fields on reset;
 * both views are required, so inject fails if either is missing.
 */
package co.draverix.messenger.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class WebPageActivity$$ViewInjector<T extends WebPageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755818, "field 'mWebView'");
    target.mWebView = finder.castView(view, 2131755818, "field 'mWebView'");
    view = finder.findRequiredView(source, 2131755819, "field 'mProgressCircle'");
    // The progress field is a plain View, so no cast is needed.
    target.mProgressCircle = view;
  }

  @Override public void reset(T target) {
    target.mWebView = null;
    target.mProgressCircle = null;
  }
}
