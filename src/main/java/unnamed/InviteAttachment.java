/*
 * Invite attachment whose data map holds the users and phonebook maps themselves, so entries added
 * to these fields show up in data.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class InviteAttachment extends ChatMessageAttachment {
    public Map<String, String> phonebook = new HashMap();
    public Map<String, Integer> users = new HashMap();

    public InviteAttachment() {
        super("invite");
        this.data.put("users", this.users);
        this.data.put("phonebook", this.phonebook);
    }
}
