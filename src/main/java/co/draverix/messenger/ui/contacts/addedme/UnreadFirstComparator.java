package co.draverix.messenger.ui.contacts.addedme;

import co.draverix.messenger.data.entity.ContactUser;

import java.util.Comparator;

/**
 * Puts unread entries (read <= 0) first. Within the same read state non-contacts come before
 * contacts, and remaining ties go by ascending created.
 */
public final class UnreadFirstComparator implements Comparator<Object> {
    final AddedMeAdapter adapter;

    public UnreadFirstComparator(AddedMeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int compare(Object first, Object second) {
        int retval = 0;
        ContactUser user1 = (ContactUser) first;
        ContactUser user2 = (ContactUser) second;
        boolean isUnread1 = user1.read <= 0;
        boolean isUnread2 = user2.read <= 0;

        // Contact status is asked of the adapter's PeopleManager on every comparison, so sorting
        // makes that call for each compared pair.
        boolean isContact1 = adapter.peopleManager.isUserContact(user1.userId);
        boolean isContact2 = adapter.peopleManager.isUserContact(user2.userId);

        if(isUnread1 == isUnread2) {
            if(isContact1 == isContact2) {
                retval = (int) (user1.created - user2.created);
            } else {
                retval = isContact1 ? 1 : -1;
            }
        } else {
            retval = isUnread1 ? -1 : 1;
        }
        return retval;
    }

}
