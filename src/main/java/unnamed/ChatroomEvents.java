package unnamed;

import java.util.List;

/**
 * Bus events of the chat room screens: a share target picked on the room info screen, a room
 * created, the invite screen closed, the list's display type changed, one or all rooms updated,
 * read status changed.
 */
public final class ChatroomEvents {

    public static final class ShareEvent {

        /** Carries the picked phonebook entry, or null for a share without a recipient. */
        public static final class ShareSelected extends SimpleEvent<Object> {
            public ShareSelected(Object entry) {
                super(entry);
            }
        }
    }

    /** Carries the id of the room just created. */
    public static final class Created extends SimpleEvent<String> {
        public Created(String chatroomId) {
            super(chatroomId);
        }
    }

    /** Carries the id of the room whose invite screen closed. */
    public static final class ChatroomClosed extends SimpleEvent<String> {
        public ChatroomClosed(String chatroomId) {
            super(chatroomId);
        }
    }

    /** Carries the display type picked for the room list. */
    public static final class ChatroomSelectionEvent extends SimpleEvent<Integer> {
        public ChatroomSelectionEvent(int type) {
            super(type);
        }
    }

    /** Carries the id of the room that changed. */
    public static final class ChatroomUpdatedEvent extends SimpleEvent<String> {
        public ChatroomUpdatedEvent(String chatroomId) {
            super(chatroomId);
        }
    }

    public static final class ChatroomsUpdatedEvent {
    }

    public static final class ReadStatusChangedEvent {
        public final List<String> chatroomIds;

        public ReadStatusChangedEvent(List<String> chatroomIds) {
            this.chatroomIds = chatroomIds;
        }
    }

    private ChatroomEvents() {
    }
}
