package co.draverix.messenger.data.events;

import java.util.List;

import co.draverix.messenger.data.entity.NearbyUser;

/** Events of the location-based "nearby" chatroom, posted on the application bus. */
public final class NearbyEvents {

    /** The users near a nearby chatroom changed. */
    public static class NearbyUsersChanged {
        private final String chatId;
        private final List<NearbyUser> users;

        public NearbyUsersChanged(String chatId, List<NearbyUser> users) {
            this.chatId = chatId;
            this.users = users;
        }

        public String getChatId() {
            return chatId;
        }

        public List<NearbyUser> getUsers() {
            return users;
        }
    }

    /** The user's location moved to another nearby chatroom. */
    public static class NearbyLocationChanged {
    }

    /** The nearby chatroom was muted or unmuted. */
    public static class NearbyMuteStatusChanged {
    }

    /** The user opted out of (or back into) the nearby chatroom. */
    public static class UserOptedOutChanged {
        private final boolean optedOut;

        public UserOptedOutChanged(boolean optedOut) {
            this.optedOut = optedOut;
        }

        public boolean isOptedOut() {
            return optedOut;
        }
    }

    private NearbyEvents() {
    }
}
