package unnamed;

import co.draverix.messenger.data.entity.User;

/**
 * What the profile screen shows of another user: the user, and whether they are blocked, a
 * contact, and their phone number as known to the people manager.
 */
public final class ContactState {
    public final User user;
    public final boolean blocked;
    public final boolean contact;
    public final String phone;

    public ContactState(User user, boolean blocked, boolean contact, String phone) {
        this.user = user;
        this.blocked = blocked;
        this.contact = contact;
        this.phone = phone;
    }
}
