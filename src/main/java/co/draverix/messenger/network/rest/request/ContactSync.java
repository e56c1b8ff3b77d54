/*
 * Response body with four id lists under the keys users, hidden, blocked and blocked_by, where
 * only blocked_by differs from its field name. Any list the server omits comes back as null from
 * its getter.
 */
package co.draverix.messenger.network.rest.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactSync {
    @SerializedName("users")
    private List<String> users;

    @SerializedName("hidden")
    private List<String> hidden;

    @SerializedName("blocked")
    private List<String> blocked;

    @SerializedName("blocked_by")
    private List<String> blockedBy;

    public List<String> getUsers() {
        return users;
    }

    public List<String> getHidden() {
        return hidden;
    }

    public List<String> getBlocked() {
        return blocked;
    }

    public List<String> getBlockedBy() {
        return blockedBy;
    }
}
