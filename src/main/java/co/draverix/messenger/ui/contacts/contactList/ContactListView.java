/*
 * Contract for the contact list screen: the load/content/error view for a list of
 * ContactListElement, plus permission, new-contact and phonebook-prompt hooks.
 */
package co.draverix.messenger.ui.contacts.contactList;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;
import java.util.Set;

public interface ContactListView extends MvpLceView<List<ContactListElement>> {
    boolean isPermissionGranted();

    void showNewContactIds(Set<String> value);

    void showPhonebookPrompt(boolean showPhonebookPrompt);
}
