/*
 * Turns booleans and chat message kinds into short labels for analytics properties. describeEvent
 * reads the ChatEvent's type, while describeEventWithMime prefers the attachment's MIME type and
 * falls back to describeEvent when there is no attachment. Anything unmatched, including a null
 * event, becomes the string "null".
 */
package unnamed;

import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;

public final class AnalyticsValue {
    public static String toTrueFalse(boolean value) {
        return value ? "True" : "False";
    }

    public static String toOnOff(boolean value) {
        return value ? "On" : "Off";
    }

    public static String describeEvent(ChatEvent event) {
        String text = "null";
        if (event != null) {
            EventType type = event.type;
            String eventData = event.data;
            switch (type) {
                case MESSAGE_TEXT:
                    return "text";
                case MESSAGE_GIF:
                    return "GIF";
                case MESSAGE_PICTURE:
                    return "photo";
                case MESSAGE_VIDEO:
                    return "video";
                case MESSAGE_AUDIO:
                    return "audio";
                case MESSAGE_DRAWING:
                case MESSAGE_DRAWING_LEGACY:
                    // A drawing whose data yields exactly two keys from ChatEvent.splitDrawingKeys
                    // is reported as a photodrawing, and any other count as a plain drawing.
                    return ChatEvent.splitDrawingKeys(eventData).length == 2 ? "photodrawing" : "drawing";
                default:
                    return text;
            }
        }
        return "null";
    }

    public static String describeEventWithMime(ChatEvent event, ChatMessageAttachment attachment) {
        String text = "null";
        if (attachment == null) {
            return describeEvent(event);
        }
        // Only these exact MIME strings are mapped, so "image/webp" returns "null"; a null
        // mimeType makes the String switch throw NullPointerException.
        switch (attachment.mimeType) {
            case "text/plain":
                return "text";
            case "image/gif":
                return "GIF";
            case "image/jpeg":
            case "image/jpg":
            case "image/png":
                return "photo";
            case "video/mp4":
                return "video";
            case "audio/m4a":
                return "audio";
            case "draw/txt":
                return "drawing";
            default:
                return text;
        }
    }
}
