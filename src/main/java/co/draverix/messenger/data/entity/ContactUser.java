/*
 * A User built by passing another User to super, plus public read and created longs.
 */
package co.draverix.messenger.data.entity;

public class ContactUser extends User {
    public long read;
    public long created;

    public ContactUser(User user) {
        super(user);
    }
}
