/*
 * Binds a BaseMultiUserSelectionFragment's views. inject looks up the search bar, fast scroller
 * and contact list by id in source, casting them to UserChipView, FastScroller and RecyclerView,
 * and fails with the field description if any is absent. reset nulls the same three fields.
 */
package co.draverix.messenger.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;
import co.draverix.messenger.ui.view.UserChipView;

import com.futuremind.recyclerviewfastscroll.FastScroller;

public class BaseMultiUserSelectionFragment$$ViewInjector<T extends BaseMultiUserSelectionFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_bar, "field 'mUserChips'");
    target.mUserChips = finder.<UserChipView>castView(view, R.id.search_bar, "field 'mUserChips'");
    view = finder.findRequiredView(source, R.id.contacts_view, "field 'mScrollView'");
    target.mScrollView = finder.<FastScroller>castView(view, R.id.contacts_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.contact_recycler_view, "field 'mContactList'");
    target.mContactList = finder.<RecyclerView>castView(view, R.id.contact_recycler_view, "field 'mContactList'");
  }

  @Override public void reset(T target) {
    target.mUserChips = null;
    target.mScrollView = null;
    target.mContactList = null;
  }
}
