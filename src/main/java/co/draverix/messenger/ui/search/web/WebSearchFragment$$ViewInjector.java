/*
 * Runs the base binding, then binds the scrim again as both a field and a click target for
 * cancelSearch, and binds the results WebView. Reset runs the base reset and then nulls both
 * fields.
 */
package co.draverix.messenger.ui.search.web;

import android.view.View;

import butterknife.ButterKnife;

public class WebSearchFragment$$ViewInjector<T extends co.draverix.messenger.ui.search.web.WebSearchFragment> extends co.draverix.messenger.ui.search.BaseSearchFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, co.draverix.messenger.R.id.scrim, "field 'mScrim' and method 'cancelSearch'");
    target.mScrim = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.cancelSearch();
        }
      });
    view = finder.findRequiredView(source, co.draverix.messenger.R.id.search_web_results, "field 'mWebResults'");
    // castView converts the view to the WebView type of mWebResults and fails if the layout
    // element has another type.
    target.mWebResults = finder.castView(view, co.draverix.messenger.R.id.search_web_results, "field 'mWebResults'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mScrim = null;
    target.mWebResults = null;
  }
}
