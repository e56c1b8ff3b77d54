package co.draverix.messenger.ui.contacts.contactList;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import co.draverix.ui.inboxfastscroll.InboxFastScrollView;

/**
 * Binds the fragment's fast scroller, list and sync button from the inflated layout. It also gives
 * the button its click listener.
 */
public class ContactFragment$$ViewInjector<T extends ContactFragment> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.mFastScroll = (InboxFastScrollView) finder.a((View) finder.a(source, 2131689694, "field \'mFastScroll\'"), 2131689694, "field \'mFastScroll\'");
    target.mContactList = (RecyclerView) finder.a((View) finder.a(source, 2131689693, "field \'mContactList\'"), 2131689693, "field \'mContactList\'");
    View view = (View) finder.a(source, 2131689692, "field \'mSyncContactsBtn\' and method \'onFindFriendsClicked\'");
    target.mSyncContactsBtn = view;
    view.setOnClickListener(new ContactFragment$$ViewInjector$1(this, target));
  }

  @Override
  public void reset(T target) {
    // Only the fields are cleared here. The click listener stays on the button view.
    target.mFastScroll = null;
    target.mContactList = null;
    target.mSyncContactsBtn = null;
  }
}
