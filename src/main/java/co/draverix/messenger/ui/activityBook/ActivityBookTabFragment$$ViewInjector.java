/*
 * Binds the tab screen's toolbar, tab strip and pager into the fragment's fields by id, casting
 * each to its declared type. Lookup fails when a view is missing or of another type. reset nulls
 * all three fields again.
 */
package co.draverix.messenger.ui.activityBook;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

public class ActivityBookTabFragment$$ViewInjector<T extends ActivityBookTabFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, 2131755220, "field 'mToolbar'"), 2131755220, "field 'mToolbar'");
        // Only this lookup uses the generated R.id constant; the other two pass the raw id.
        target.mTabs = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'mTabs'"), R.id.tabs, "field 'mTabs'");
        target.mPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, 2131755228, "field 'mPager'"), 2131755228, "field 'mPager'");
    }

    @Override
    public void reset(T target) {
        target.mToolbar = null;
        target.mTabs = null;
        target.mPager = null;
    }
}
