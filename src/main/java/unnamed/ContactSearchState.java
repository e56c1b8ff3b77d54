/*
 * Mutable holder shared by all add-contact steps, carrying the searched number and the user found.
 */
package unnamed;

import co.draverix.messenger.data.entity.User;

public final class ContactSearchState {

    public User foundUser;
    public String countryCode;
    public String phoneNumber;
    public String searchTerm;

}
