/*
 * Binds the fragment's pager view from the given source and clears that reference on reset.
 * ButterKnife's required lookup fails with the quoted field name when the view is missing.
 */
package co.draverix.messenger.ui.whatsnew;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

public class WhatsNewFragment$$ViewInjector<T extends co.draverix.messenger.ui.whatsnew.WhatsNewFragment> implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, 2131755554, "field 'mPager'");
		target.mPager = (ViewPager) finder.castView(view, 2131755554, "field 'mPager'");
	}

	@Override public void reset(T target) {
		target.mPager = null;
	}
}
