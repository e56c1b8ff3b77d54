/*
 * Looks up the required view by its id, casts it into the target's mWebView field on inject, and
 * sets that field back to null on reset.
 */
package co.draverix.messenger.ui.view.screen;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

public class WebPageScreen$$ViewInjector<T extends WebPageScreen> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The required lookup means binding fails when the layout lacks this view, instead of leaving
    // the field null.
    view = finder.findRequiredView(source, 2131755818, "field 'mWebView'");
    target.mWebView = finder.castView(view, 2131755818, "field 'mWebView'");
  }

  @Override public void reset(T target) {
    target.mWebView = null;
  }
}
