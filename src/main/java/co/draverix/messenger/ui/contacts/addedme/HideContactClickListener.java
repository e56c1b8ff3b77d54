/*
 * Click handler for a row's added layout. It tells the adapter's PeopleManager to hide the user,
 * then marks the bound position changed so the row rebinds with the current contact state.
 */
package co.draverix.messenger.ui.contacts.addedme;

import android.view.View;

import co.draverix.messenger.data.entity.User;

final class HideContactClickListener implements View.OnClickListener {
    final AddedMeAdapter adapter;
    final User user;
    final int position;

    HideContactClickListener(AddedMeAdapter adapter, User user, int position) {
        this.adapter = adapter;
        this.user = user;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.peopleManager.hideContact(user.userId);
        adapter.notifyItemChanged(position);
    }
}
