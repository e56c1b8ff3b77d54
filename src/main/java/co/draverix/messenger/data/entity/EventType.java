package co.draverix.messenger.data.entity;

import android.util.SparseArray;

/**
 * Server side events definition list.
 */
public enum EventType {

    // Chat events
    /**
     * A chat has been created
     */
    CHAT_CREATE(13),

    /**
     * A chat has been left
     */
    CHAT_LEAVE(16),

    /**
     * A contact has been blocked
     */
    BLOCK_USER(17),

    /**
     * A contact has been unblocked
     */
    UNBLOCK_USER(18),

    // Message events
    /**
     * A chat had a text message
     */
    MESSAGE_TEXT(21),

    /**
     * A chat had a picture message
     */
    MESSAGE_PICTURE(22),

    /**
     * A chat had a gif message
     */
    MESSAGE_GIF(23),

    /**
     * A chat had a screenshot message
     */
    MESSAGE_SCREENSHOT(24),

    /**
     * A chat had a video message
     */
    MESSAGE_VIDEO(25),

    /**
     * A chat had an audio message
     */
    MESSAGE_AUDIO(26),

    /**
     * A legacy drawing messages.
     */
    MESSAGE_DRAWING_LEGACY(27),

    /**
     * A new drawing message.
     */
    MESSAGE_DRAWING(28),

    // Administrative events
    /**
     * A user has been added to a chat by an admin
     */
    USER_ADDED(31),

    /**
     * Group chat details have changed
     */
    CHAT_GROUP_UPDATED(32),

    /**
     * A message has been deleted
     */
    MESSAGE_DELETE(41),

    /**
     * Acknowledge client that it has been deleted
     */
    MESSAGE_DELETE_ACK(42),

    /**
     * A message has been delivered
     */
    MESSAGE_DELIVERED(51),

    /**
     * A message has been read
     */
    MESSAGE_READ(52),

    // Miscellaneous events
    /**
     * A typing has been started
     */
    TYPING_STARTED(61),

    /**
     * A typing has been stopped
     */
    TYPING_STOPPED(62),

    /**
     * Chat has been muted to some date.
     */
    MUTE_CHAT(63),

    /**
     * A user has been muted in particular chat
     */
    USER_MUTED(64),

    /**
     * User status has been changed
     */
    STATUS_UPDATED(81),

    /**
     * Service messages that can be filtered out.
     */
    SERVICE_MESSAGE(20000),

    // Invite events.
    /**
     * User invite message.
     */
    USER_INVITE(20001),

    /**
     * Ad message.
     */
    MESSAGE_AD(20002),

    /**
     * User contacts have been updated.
     */
    CONTACTS_UPDATED(101),

    /**
     * Unknown event type outside the message ranges.
     */
    UNKNOWN(-1),
    /**
     * Unknown event type from a message range,
     * f.e range for MESSAGE_* is [20, 30)
     */
    MESSAGE_UNKNOWN(-2),

    /**
     * Not visible message that is used as a read line marker for ended session.
     */
    READ_LINE_LOCAL(-3),
    READ_LINE_SERVER(-4),
    BLOCK_SPAM(-5),

    /**
     * Welcome message of the chatroom.
     */
    CHATROOM_WELCOME_MESSAGE(-6);

    /**
     * Maps wire values to constants. Values must be unique, because a duplicate would overwrite
     * the earlier entry. This field must be declared above the static block, or it would still be
     * null when that block runs.
     */
    private static final SparseArray<EventType> intToTypeMap = new SparseArray<EventType>();

    private int mValue;

    /**
     * Default constructor
     *
     * @param value numeric value of event type.
     */
    EventType(int value) {
        this.mValue = value;
    }

    public final int getValue() {
        return mValue;
    }

    static {
        // Runs once, after all constants exist, and fills the lookup table.
        for (EventType type : EventType.values()) {
            intToTypeMap.put(type.getValue(), type);
        }
    }

    /**
     * Never returns null. Unlisted values in 20–29, 200–299, 2000–2999 or 20000–29999 become
     * MESSAGE_UNKNOWN, and all others become UNKNOWN. For example, 21 gives MESSAGE_TEXT, 29 gives
     * MESSAGE_UNKNOWN and 30 gives UNKNOWN.
     */
    public static EventType fromInt(int i) {
        EventType type = intToTypeMap.get(i);
        if (type == null) {
            if ((i >= 20 && i < 30)
                || (i >= 200 && i < 300)
                || (i >= 2000 && i < 3000)
                || (i >= 20000 && i < 30000)) {
                type = MESSAGE_UNKNOWN;
            } else {
                type = UNKNOWN;
            }
        }

        return type;
    }
}
