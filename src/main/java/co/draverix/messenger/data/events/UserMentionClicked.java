package co.draverix.messenger.data.events;

/** A tap on an @mention of a user in a chat message. */
public class UserMentionClicked {
    private final String userId;

    public UserMentionClicked(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
