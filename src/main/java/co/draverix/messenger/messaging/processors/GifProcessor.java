/*
 * Maps a GIF attachment onto the outgoing request and its chat event, passing through the
 * attachment's MIME type and analytics label.
 */
package co.draverix.messenger.messaging.processors;

import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.messaging.MessageAttachment;
import co.draverix.messenger.messaging.MessageProcessor;
import co.draverix.messenger.messaging.Request;

public class GifProcessor implements MessageProcessor {

    @Override
    public void process(Request request, ChatEvent chatEvent, MessageAttachment attachment) {
        request.eventType = EventType.MESSAGE_GIF;
        request.localFile = attachment.isLocal;
        request.params.put("media_key", attachment.path);
        request.mimeType = attachment.mimeType;
        // putAll runs after media_key is set, so an extras entry with the same key overwrites it;
        // the width, height and size read below can only come from these extras.
        request.params.putAll(attachment.extras);
        request.analyticsLabel = attachment.analyticsData;

        chatEvent.type = EventType.MESSAGE_GIF;
        // The localfile: prefix is added only when the attachment is local.
        chatEvent.data = (attachment.isLocal ? "localfile:" : "") + attachment.path;
        chatEvent.width = (Integer) request.params.get("media_width");
        chatEvent.height = (Integer) request.params.get("media_height");
        chatEvent.size = (Long) request.params.get("size");
    }
}
