package unnamed;

/**
 * Chat event-bus events.
 */
public final class ChatEvents {
    /**
     * Posted when chats were added to or removed from the user's chat list.
     */
    public static final class ChatsChanged {
    }

    /**
     * Posted when the chat a screen was opened for can't be loaded.
     */
    public static final class UnitEvent {
    }
}
