/*
 * Component interface that lists the members-injection methods for three fragments; each method
 * fills the injectable fields of the fragment passed to it.
 */
package co.draverix.messenger.dagger;

import co.draverix.messenger.ui.contacts.contactList.ContactFragment;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;
import co.draverix.messenger.ui.fragment.SearchFragment;

public interface AbstractActivityComponent {
    void injectFindFriendsFragment(FindFriendsFragment fragment);

    void injectSearchFragment(SearchFragment fragment);

    void injectContactFragment(ContactFragment fragment);
}
