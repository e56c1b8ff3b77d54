/*
 * Binds the activity's view fields from its layout and clears them again. inject looks up each
 * required view by its id in the source, casts it to the field's type and stores it on the target.
 * The quoted field text is the description the finder reports if a view is missing or has the
 * wrong type. reset nulls the same seven fields, so the target keeps no views after unbinding.
 */
package co.draverix.messenger.ui.activity;

import android.support.design.R;
import android.view.View;

import butterknife.ButterKnife;

public class ChatListActivity$$ViewInjector<T extends ChatListActivity> implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, 2131755229, "field 'mAppBar'");
		target.mAppBar = finder.castView(view, 2131755229, "field 'mAppBar'");
		view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
		target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
		view = finder.findRequiredView(source, 2131755235, "field 'mConnectivityBar'");
		target.mConnectivityBar = finder.castView(view, 2131755235, "field 'mConnectivityBar'");
		view = finder.findRequiredView(source, 2131755220, "field 'mToolbar'");
		target.mToolbar = finder.castView(view, 2131755220, "field 'mToolbar'");
		view = finder.findRequiredView(source, 2131755228, "field 'mPager'");
		target.mPager = finder.castView(view, 2131755228, "field 'mPager'");
		view = finder.findRequiredView(source, 2131755236, "field 'mBottomNavigationView'");
		target.mBottomNavigationView = finder.castView(view, 2131755236, "field 'mBottomNavigationView'");
		view = finder.findRequiredView(source, 2131755238, "field 'mNearbyCard'");
		target.mNearbyCard = finder.castView(view, 2131755238, "field 'mNearbyCard'");
	}

	/**
	 * Must clear exactly the fields that inject sets, so a field added to one method has to be
	 * added to the other.
	 */
	@Override public void reset(T target) {
		target.mAppBar = null;
		target.mTitle = null;
		target.mConnectivityBar = null;
		target.mToolbar = null;
		target.mPager = null;
		target.mBottomNavigationView = null;
		target.mNearbyCard = null;
	}
}
