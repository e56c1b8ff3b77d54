/*
 * Builds and parses chat ids and sorts chat event types. Ids carry their kind in a prefix such as
 * "usr-" for one-to-one chats and "grp-" for groups, and a one-to-one id lists both user ids in
 * sorted order so either side builds the same id.
 */
package unnamed;

import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;

import java.util.Map;

public final class ChatIds {

    public static Map<Integer, Integer> unreadCounts;

    /**
     * E.g. prefix "grp" gives "grp-" followed by a generated key.
     */
    public static String withSuffix(final String chatIdPrefix) {
        return String.format("%s-%s", chatIdPrefix, IdGenerator.generateKey());
    }

    public static boolean isGroupOrUser(String chatId) {
        return chatId.startsWith("usr-") ||
                chatId.startsWith("grp-");
    }

    /**
     * MESSAGE_UNKNOWN and every unlisted type give false; a null type throws, as a switch on a
     * null enum does.
     */
    public static boolean isMessageType(EventType type) {
        switch (type) {
            case MESSAGE_TEXT:
            case MESSAGE_PICTURE:
            case MESSAGE_GIF:
            case MESSAGE_VIDEO:
            case MESSAGE_DRAWING:
            case MESSAGE_DRAWING_LEGACY:
            case MESSAGE_AUDIO:
                return true;
            default:
                return false;
        }
    }

    /**
     * Drops the four-character "usr-" prefix and splits the rest on '-': "usr-a-b" with userId "a"
     * gives "b", and with any other userId gives "a". A user id holding its own dash makes more
     * than two parts and returns null.
     */
    public static String getOtherUserId(String chatId, String userId) {
        final String[] ids = chatId.substring(4).split("[-]");

        if (ids.length != 2) {
            return null;
        } else {
            if (ids[0].equals(userId)) {
                return ids[1];
            } else {
                return ids[0];
            }
        }
    }

    public static boolean hasType(ChatEvent event) {
        return event != null && event.type != null;
    }

    /**
     * Ordering by String.compareTo makes the id independent of argument order: ("b", "a") and
     * ("a", "b") both give "usr-a-b". Either argument null gives null.
     */
    public static String buildPrivateId(String source, String target) {
        final String result;
        if (source != null && target != null) {
            if (source.compareTo(target) < 0) {
                result = "usr-" + source + "-" + target;
            } else {
                result = "usr-" + target + "-" + source;
            }
        } else {
            result = null;
        }
        return result;
    }
}
