/*
 * Maps a video attachment onto the outgoing request and its chat event, passing through the
 * attachment's MIME type and analytics label.
 */
package co.draverix.messenger.messaging.processors;

import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.messaging.MessageAttachment;
import co.draverix.messenger.messaging.MessageProcessor;
import co.draverix.messenger.messaging.Request;

public class VideoProcessor implements MessageProcessor {

    @Override
    public void process(Request request, ChatEvent chatEvent, MessageAttachment attachment) {
        request.eventType = EventType.MESSAGE_VIDEO;
        request.localFile = attachment.isLocal;
        request.params.put("media_key", attachment.path);
        request.mimeType = attachment.mimeType;
        // Copied after media_key, so an extras entry with that key wins; the width, height and
        // size read back below depend on these extras alone.
        request.params.putAll(attachment.extras);
        request.analyticsLabel = attachment.analyticsData;

        chatEvent.type = EventType.MESSAGE_VIDEO;
        // Only a local attachment gets the localfile: prefix in the stored data.
        chatEvent.data = (attachment.isLocal ? "localfile:" : "") + attachment.path;
        chatEvent.width = (Integer) request.params.get("media_width");
        chatEvent.height = (Integer) request.params.get("media_height");
        chatEvent.size = (Long) request.params.get("size");
    }
}
