package co.draverix.messenger.utils;

import co.draverix.messenger.data.entity.EventType;

public class ChatUtils {
    /**
     * Sorting the two ids makes the result the same for either argument order: ("b","a") and
     * ("a","b") both give "sa-b".
     */
    public static String buildChatId(String recipientA, String recipientB) {
        // conversations have Ids of the form "s"<recipient1>"-"<recipient2> where
        // recipient1<recipient2 (based on String comparison)

        if (recipientA == null || recipientB == null) {
            return null;
        }
        if (recipientA.compareTo(recipientB) < 0) {
            return "s" + recipientA + "-" + recipientB;
        } else {
            return "s" + recipientB + "-" + recipientA;
        }
    }

    public static String getOtherParticipant(String chatId, String me) {
        // note that the first character is always "s"
        String name = chatId.substring(1);
        // conversations have Ids of the form "s"<recipient1>"-"<recipient2> where recipient1<recipient2
        String split[] = name.split("[-]");
        if (split.length != 2) {
            return null;
        }
        // If me matches neither part, the first recipient is returned.
        if (split[0].equals(me)) {
            return split[1];
        } else {
            return split[0];
        }
    }

    public static boolean isGroupChatId(String name) {
        // Any id not starting with "s" counts as a group chat.
        return !(name.startsWith("s"));
    }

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
}
