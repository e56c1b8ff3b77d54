/*
 * Click listener for the sync contacts button; its debounced doClick forwards the tapped view to
 * onFindFriendsClicked on the ContactFragment it was created for.
 */
package co.draverix.messenger.ui.contacts.contactList;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactFragment$$ViewInjector$1 extends DebouncingOnClickListener {

  final ContactFragment$$ViewInjector injector;

  final ContactFragment target;

  ContactFragment$$ViewInjector$1(ContactFragment$$ViewInjector injector, ContactFragment target) {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onFindFriendsClicked(view);
  }
}
