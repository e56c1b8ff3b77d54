/*
 * Describes one user's presence in one context, built from a store node by fromAtom. Its numeric
 * state is mapped to and from names and message types by stateToString and stateFromEventType.
 * Equality, hashing and ordering use only userId, so a list lookup finds an existing entry for the
 * same user whatever its other fields hold.
 */
package unnamed;

import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.entity.User;

public final class UserActivity implements Comparable<UserActivity> {

    public String userId;
    /**
     * State codes, following stateToString: 1 typing, 2 video, 3 audio, 4 drawing, 5 present, 6
     * exited, 7 creative.
     */
    public long state;
    public String contextKey;
    /**
     * PresenceManager compares this against the current clock in milliseconds.
     */
    public long createdAt;
    public User user;
    public boolean isContact;

    public final int compareTo(UserActivity o) {
        return this.compareUserId(o);
    }

    /**
     * The test is strictly greater than: now 700000, createdAt 100000 and delta 600000 differ by
     * exactly delta, so the activity is not expired.
     */
    public final boolean isExpired(long now, long delta) {
        return now - this.createdAt > delta;
    }

    private int compareUserId(UserActivity o) {
        return this.userId.compareTo(o.userId);
    }

    public final boolean equals(Object o) {
        return this.compareUserId((UserActivity) o) == 0;
    }

    public final int hashCode() {
        return this.userId.hashCode();
    }

    /**
     * A missing created field gives createdAt 0, and a missing activity gives state 5. An activity
     * string not listed here gives 6, which stateToString prints as exited.
     */
    public static UserActivity fromAtom(String userId, SettingsNode atom) {
        UserActivity activity = new UserActivity();
        activity.userId = userId;
        activity.contextKey = atom.getStringAt(new String[]{"context", "key"});
        activity.createdAt = atom.getLong(0L, new String[]{"created"});
        String activityStr = atom.getStringAt(new String[]{"activity"});
        int state = 5;

        if (activityStr != null) {
            switch (activityStr) {
                case "typing":
                    state = 1;
                    break;
                case "drawing":
                    state = 4;
                    break;
                case "creative":
                    state = 7;
                    break;
                case "audio":
                    state = 3;
                    break;
                case "video":
                    state = 2;
                    break;
                case "present":
                    state = 5;
                    break;
                default:
                    state = 6;
                    break;
            }
        }

        activity.state = state;
        return activity;
    }

    /**
     * Zero or negative gives null. 5 and any positive value not listed, such as 8, give present.
     */
    public static String stateToString(int state) {
        String stateName;

        if (state <= 0) {
            stateName = null;
        } else {
            switch (state) {
                case 1:
                    stateName = "typing";
                    break;
                case 3:
                    stateName = "audio";
                    break;
                case 2:
                    stateName = "video";
                    break;
                case 4:
                    stateName = "drawing";
                    break;
                case 6:
                    stateName = "exited";
                    break;
                case 7:
                    stateName = "creative";
                    break;
                default:
                    stateName = "present";
                    break;
            }
        }

        return stateName;
    }

    /**
     * Null or any event type not listed gives 5; GIF, picture and video all share state 2.
     */
    public static int stateFromEventType(EventType type) {
        int state = 5;

        if (type != null) {
            switch (type) {
                case MESSAGE_TEXT:
                    state = 1;
                    break;
                case MESSAGE_GIF:
                case MESSAGE_PICTURE:
                case MESSAGE_VIDEO:
                    state = 2;
                    break;
                case MESSAGE_AUDIO:
                    state = 3;
                    break;
                case MESSAGE_DRAWING_LEGACY:
                case MESSAGE_DRAWING:
                    state = 4;
                    break;
                default:
                    state = 5;
            }
        }

        return state;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserActivity: { ");
        sb.append(this.contextKey);
        sb.append(", userId: ");
        sb.append(this.userId);
        sb.append(", state: ");
        sb.append(this.state);
        sb.append(", stateString: ");
        // The context key is printed first, without a label, and the long state is cast to int to
        // look up its name.
        sb.append(stateToString((int)state));
        sb.append(" }");
        return sb.toString();
    }
}
