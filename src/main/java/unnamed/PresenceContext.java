package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One presence context (a chat or room people are active in): who is active there, newest
 * activity and when it was first seen.
 */
public final class PresenceContext {
    public final String key;
    public long createdAt;
    public long lastActivityAt;
    public final List<UserActivity> activities = new ArrayList<>();

    public PresenceContext(String key) {
        this.key = key;
    }
}
