/*
 * Copies media fields into a ChatMessageAttachment's data map and maps an attachment's MIME type
 * to an EventType. Both apply methods fill the same four keys, "url", "size", "height" and
 * "width", one from a MessageAttachment and one from a ChatEvent, and getUrl reads "url" back.
 */
package unnamed;

import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;

public final class ChatEventMapper {

    /**
     * Size and dimensions come from the resource's metaData under "size", "media_height" and
     * "media_width", while the URL is the resource's data itself.
     */
    public static void applyMedia(ChatMessageAttachment attachment, MessageAttachment mediaResource) {
        attachment.data.put("url", mediaResource.data);
        attachment.data.put("size", mediaResource.metaData.get("size"));
        attachment.data.put("height", mediaResource.metaData.get("media_height"));
        attachment.data.put("width", mediaResource.metaData.get("media_width"));
    }

    public static void applyChatEvent(ChatMessageAttachment attachment, ChatEvent chatEvent) {
        attachment.data.put("url", chatEvent.data);
        attachment.data.put("size", chatEvent.size);
        attachment.data.put("height", chatEvent.height);
        attachment.data.put("width", chatEvent.width);
    }

    /**
     * Matching is exact and case-sensitive, so "image/JPEG", any unlisted type and a null
     * attachment all give MESSAGE_UNKNOWN; a non-null attachment with a null mimeType throws, as a
     * switch on a null String does.
     */
    public static EventType toEventType(final ChatMessageAttachment attachment) {
        if (attachment != null) {
            switch (attachment.mimeType) {
                case "draw/txt":
                    return EventType.MESSAGE_DRAWING;
                case "text/plain":
                    return EventType.MESSAGE_TEXT;
                case "image/gif":
                    return EventType.MESSAGE_GIF;
                case "image/jpg":
                case "image/jpeg":
                case "image/png":
                    return EventType.MESSAGE_PICTURE;
                case "audio/m4a":
                    return EventType.MESSAGE_AUDIO;
                case "video/mp4":
                    return EventType.MESSAGE_VIDEO;
            }
        }
        return EventType.MESSAGE_UNKNOWN;
    }

    public static String getUrl(ChatMessageAttachment attachment) {
        // Null attachment gives null; a non-String value under "url" fails the cast.
        return attachment != null ? (String) attachment.data.get("url") : null;
    }
}
