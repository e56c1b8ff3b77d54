package unnamed;

/**
 * Events between the main screen and its chat rooms tab: ChatTabEvent when the tab is selected,
 * BadgeEvent to show (true) or hide (false) the badge of the tab.
 */
public final class ChatroomTabEvents {

    public static final class ChatTabEvent {
    }

    public static final class BadgeEvent extends SimpleEvent<Boolean> {
        public BadgeEvent(boolean visible) {
            super(visible);
        }
    }
}
