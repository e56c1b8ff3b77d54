/*
 * Maps a drawing attachment onto the outgoing request and its chat event, keeping the attachment's
 * own MIME type and analytics label.
 */
package co.draverix.messenger.messaging.processors;

import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.messaging.MessageAttachment;
import co.draverix.messenger.messaging.MessageProcessor;
import co.draverix.messenger.messaging.Request;

public class DrawingProcessor implements MessageProcessor {

    @Override public void process(Request request, ChatEvent chatEvent, MessageAttachment attachment) {
        request.eventType = EventType.MESSAGE_DRAWING;
        request.localFile = attachment.isLocal;
        request.params.put("media_key", attachment.path);
        request.mimeType = attachment.mimeType;
        // Extras are copied after media_key, so an extras entry with that key replaces the path;
        // media_width, media_height and size, read back below, are set by nothing else here.
        request.params.putAll(attachment.extras);
        request.analyticsLabel = attachment.analyticsData;

        chatEvent.type = EventType.MESSAGE_DRAWING;
        // A local attachment is stored with a localfile: prefix, and any other path is stored
        // unchanged.
        chatEvent.data = (attachment.isLocal ? "localfile:" : "") + attachment.path;
        chatEvent.width = (Integer) request.params.get("media_width");
        chatEvent.height = (Integer) request.params.get("media_height");
        chatEvent.size = (Long) request.params.get("size");
    }
}
