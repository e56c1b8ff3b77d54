/*
 * Click handler for a row's add layout. It tells the adapter's PeopleManager to add the user, then
 * marks the bound position changed so the row rebinds and re-checks which layout to show.
 */
package co.draverix.messenger.ui.contacts.addedme;

import android.view.View;

import co.draverix.messenger.data.entity.User;

final class AddContactClickListener implements View.OnClickListener {
    final AddedMeAdapter adapter;
    final User user;
    final int position;

    AddContactClickListener(AddedMeAdapter adapter, User user, int position) {
        this.adapter = adapter;
        this.user = user;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.peopleManager.addContact(user.userId);
        adapter.notifyItemChanged(position);
    }
}
