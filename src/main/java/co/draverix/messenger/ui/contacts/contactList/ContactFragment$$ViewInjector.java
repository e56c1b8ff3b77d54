/*
 * Binds ContactFragment's views from a layout source. inject looks up the fast scroller, the
 * contact list and the sync contacts button as required views, so it fails if any of them is
 * missing. It also gives the button a listener that calls onFindFriendsClicked. reset nulls the
 * same three fields so the fragment holds no views after teardown.
 */
package co.draverix.messenger.ui.contacts.contactList;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import co.draverix.inbox_views.R;

public class ContactFragment$$ViewInjector<T extends ContactFragment> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.mFastScroll = (FastScroller) finder.castView((View) finder.findRequiredView(source, R.id.fast_scroller, "field \'mFastScroll\'"), R.id.fast_scroller, "field \'mFastScroll\'");
    target.mContactList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.contact_list, "field \'mContactList\'"), R.id.contact_list, "field \'mContactList\'");
    View view = (View) finder.findRequiredView(source, R.id.sync_contacts, "field \'mSyncContactsBtn\' and method \'onFindFriendsClicked\'");
    target.mSyncContactsBtn = view;
    // The listener keeps both this injector and the target fragment.
    view.setOnClickListener(new ContactFragment$$ViewInjector$1(this, target));
  }

  @Override
  public void reset(T target) {
    target.mFastScroll = null;
    target.mContactList = null;
    target.mSyncContactsBtn = null;
  }
}
