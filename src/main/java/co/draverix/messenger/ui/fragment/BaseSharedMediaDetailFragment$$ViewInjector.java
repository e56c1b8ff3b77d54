/*
 * Copies five views of a shared media detail layout into a BaseSharedMediaDetailFragment and
 * clears them again. inject looks each id up in source with findRequiredView, then casts the
 * result into the matching field. reset nulls the same five fields, so the fragment keeps no views
 * once they are dropped.
 */
package co.draverix.messenger.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

public class BaseSharedMediaDetailFragment$$ViewInjector<T extends BaseSharedMediaDetailFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.toolbar_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.bottom_indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.bottom_indicator, "field 'mIndicator'");
    // The indicator container is kept as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.bottom_container, "field 'mIndicatorContainer'");
    target.mIndicatorContainer = view;
  }

  @Override public void reset(T target) {
    target.mPager = null;
    target.mToolbar = null;
    target.mTitle = null;
    target.mIndicator = null;
    target.mIndicatorContainer = null;
  }
}
