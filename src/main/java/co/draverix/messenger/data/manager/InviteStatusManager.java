/*
 * Keeps an in-memory record of invited contacts for the lifetime of one instance, emptied only by
 * reset.
 */
package co.draverix.messenger.data.manager;

import co.draverix.messenger.data.entity.PhonebookEntry;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InviteStatusManager {

    private List<PhonebookEntry> mInvitedContacts = new ArrayList<>();

    @Inject
    public InviteStatusManager() {
    }

    public void reset() {
        mInvitedContacts.clear();
    }

    public boolean wasContactInvited(PhonebookEntry contact) {
        // contains relies on PhonebookEntry.equals, and add does not check for duplicates, so one
        // contact can be stored more than once.
        return mInvitedContacts.contains(contact);
    }

    public void addInvitedContact(PhonebookEntry contact) {
        mInvitedContacts.add(contact);
    }

}
