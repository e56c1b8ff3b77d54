/*
 * Wraps an app user as a selectable item; the display name is the title and the username is the
 * subtitle.
 */
package unnamed;

import co.draverix.messenger.data.entity.User;

public final class UserItem extends ValueItem<User> {

    public UserItem(User user) {
        super(user);
    }

    public final String getTitle() {
        return this.value.getName();
    }

    public final String getSubtitle() {
        return this.value.getUsername();
    }

}
