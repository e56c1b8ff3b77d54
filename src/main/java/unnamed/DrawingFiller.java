/*
 * Maps a drawing attachment onto a request and a chat event, both typed MESSAGE_DRAWING. The new
 * attachment's id links the request entry and any upload. The event takes its width, height and
 * size from the same map the request carries.
 */
package unnamed;

import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.entity.FileUpload;

import java.util.HashMap;
import java.util.Map;

public final class DrawingFiller implements ContentHandler {
    @Override
    public final void fillInRequest(MessageRequest messageRequest, ChatEvent chatEvent, MessageAttachment messageAttachment) {
        messageRequest.type = EventType.MESSAGE_DRAWING;
        messageRequest.mimeType = messageAttachment.mimeType;
        messageRequest.propString = messageAttachment.propString;
        // The event attachment's MIME type is fixed to "draw/txt", while the request and the
        // upload keep the caller's mimeType.
        ChatMessageAttachment chatMessageAttachment = new ChatMessageAttachment("draw/txt");
        ChatEventMapper.applyMedia(chatMessageAttachment, messageAttachment);
        chatEvent.addAttachment(chatMessageAttachment);
        chatEvent.type = EventType.MESSAGE_DRAWING;
        StringBuilder stringBuilder = new StringBuilder();
        // The prefix is added only to local data lacking it, so "a.png" becomes "localfile:a.png"
        // and "localfile:a.png" stays unchanged.
        stringBuilder.append(messageAttachment.isLocal && !messageAttachment.data.startsWith("localfile:") ? "localfile:" : "").append(messageAttachment.data);
        chatEvent.data = stringBuilder.toString();
        String attachmentId = chatMessageAttachment.id;
        Map hashMap = new HashMap();
        messageRequest.attachments.put(attachmentId, hashMap);
        hashMap.put("media_key", messageAttachment.data);
        // metaData is copied after media_key, so a "media_key" entry in metaData replaces the data
        // value.
        hashMap.putAll(messageAttachment.metaData);
        if (messageAttachment.isLocal) {
            messageRequest.uploads.add(new FileUpload(attachmentId, messageAttachment.data, messageAttachment.mimeType));
        }
        // These casts need media_width and media_height stored as Integer and size as Long, as
        // forImage stores them. Other types throw ClassCastException.
        chatEvent.width = (Integer) hashMap.get("media_width");
        chatEvent.height = (Integer) hashMap.get("media_height");
        chatEvent.size = (Long) hashMap.get("size");
    }
}
