package unnamed;

/**
 * Bus events of the chat room invite screen.
 */
public final class InviteEvents {

    public static final class ShareRequest {

        /** Asks for an invite link sent to the carried phonebook entry. */
        public static final class ShareRequestEvent extends SimpleEvent<Object> {
            public ShareRequestEvent(Object entry) {
                super(entry);
            }
        }
    }

    private InviteEvents() {
    }
}
