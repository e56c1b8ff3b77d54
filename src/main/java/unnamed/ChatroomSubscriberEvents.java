package unnamed;

/**
 * Bus events that ask for the subscribers of a room to be resolved, and tell that they were.
 * Both carry the room id.
 */
public final class ChatroomSubscriberEvents {

    public static final class ResolveSubscribers extends SimpleEvent<String> {
        public ResolveSubscribers(String chatroomId) {
            super(chatroomId);
        }
    }

    public static final class SubscribersResolved extends SimpleEvent<String> {
        public SubscribersResolved(String chatroomId) {
            super(chatroomId);
        }
    }

    private ChatroomSubscriberEvents() {
    }
}
