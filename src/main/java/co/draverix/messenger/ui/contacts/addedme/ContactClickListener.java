/*
 * Opens a contact's details when its row is tapped, by posting a ContactDetailView.StringArg
 * carrying the user's id on the adapter's EventBus.
 */
package co.draverix.messenger.ui.contacts.addedme;

import android.view.View;

import co.draverix.messenger.data.entity.User;

import unnamed.ContactDetailView;

final class ContactClickListener implements View.OnClickListener {
    final AddedMeAdapter adapter;
    final User user;

    ContactClickListener(AddedMeAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public final void onClick(View v) {
        adapter.eventBus.post(new ContactDetailView.StringArg(user.userId));
    }
}
