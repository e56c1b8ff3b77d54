/*
 * Binds the shared media detail screen's views into a SharedMediaDetailFragment: inject finds each
 * of five required views by id in the source and casts it to its field's type, and reset sets the
 * same five fields back to null.
 */
package co.draverix.messenger.ui.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.viewpagerindicator.PageIndicator;

public class SharedMediaDetailFragment$$ViewInjector<T extends co.draverix.messenger.ui.fragment.SharedMediaDetailFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in ButterKnife's error message, when a view is missing or
    // has the wrong type.
    view = finder.findRequiredView(source, 2131689871, "field 'mPager'");
    target.pager = (ViewPager) finder.castView(view, 2131689871, "field 'mPager'");
    view = finder.findRequiredView(source, 2131689874, "field 'mToolbar'");
    target.toolbar = (Toolbar) finder.castView(view, 2131689874, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131689875, "field 'mTitle'");
    target.title = (TextView) finder.castView(view, 2131689875, "field 'mTitle'");
    view = finder.findRequiredView(source, 2131689873, "field 'mIndicator'");
    target.indicator = (PageIndicator) finder.castView(view, 2131689873, "field 'mIndicator'");
    // The container stays a plain View, so no cast is needed.
    view = finder.findRequiredView(source, 2131689872, "field 'mIndicatorContainer'");
    target.indicatorContainer = view;
  }

  @Override public void reset(T target) {
    target.pager = null;
    target.toolbar = null;
    target.title = null;
    target.indicator = null;
    target.indicatorContainer = null;
  }
}
