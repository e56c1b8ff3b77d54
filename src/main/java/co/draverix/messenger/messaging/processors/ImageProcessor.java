/*
 * Maps a picture attachment onto the outgoing request and its chat event, passing through the
 * attachment's MIME type and analytics label.
 */
package co.draverix.messenger.messaging.processors;

import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.messaging.MessageAttachment;
import co.draverix.messenger.messaging.MessageProcessor;
import co.draverix.messenger.messaging.Request;

public class ImageProcessor implements MessageProcessor {

    @Override
    public void process(Request request, ChatEvent chatEvent, MessageAttachment attachment) {
        request.eventType = EventType.MESSAGE_PICTURE;
        request.localFile = attachment.isLocal;
        request.params.put("media_key", attachment.path);
        request.mimeType = attachment.mimeType;
        // Extras go in last, so any media_key among them replaces the path; media_width,
        // media_height and size are read back from params below and are set by nothing else here.
        request.params.putAll(attachment.extras);
        request.analyticsLabel = attachment.analyticsData;

        chatEvent.type = EventType.MESSAGE_PICTURE;
        // A local path is stored with a localfile: prefix, and a non-local one as is.
        chatEvent.data = (attachment.isLocal ? "localfile:" : "") + attachment.path;
        chatEvent.width = (Integer) request.params.get("media_width");
        chatEvent.height = (Integer) request.params.get("media_height");
        chatEvent.size = (Long) request.params.get("size");
    }
}
