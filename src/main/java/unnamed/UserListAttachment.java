/*
 * Attachment whose data map holds the users map itself, filled by addUser with each user id mapped
 * to 1.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class UserListAttachment extends ChatMessageAttachment {
    private Map<String, Integer> users = new HashMap();

    public UserListAttachment(String mimeType) {
        super(mimeType);
        this.data.put("users", this.users);
    }

    /**
     * Adding the same id twice leaves a single entry, still mapped to 1.
     */
    public final void addUser(String userId) {
        this.users.put(userId, Integer.valueOf(1));
    }
}
