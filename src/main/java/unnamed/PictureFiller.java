/*
 * Maps an image attachment onto a request and a chat event, both typed MESSAGE_PICTURE, linked by
 * the new attachment's id.
 */
package unnamed;

import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.entity.FileUpload;

import java.util.HashMap;
import java.util.Map;

public final class PictureFiller implements ContentHandler {
    @Override
    public final void fillInRequest(MessageRequest messageRequest, ChatEvent chatEvent, MessageAttachment messageAttachment) {
        ChatMessageAttachment chatMessageAttachment = new ChatMessageAttachment("image/jpeg");
        ChatEventMapper.applyMedia(chatMessageAttachment, messageAttachment);
        chatEvent.addAttachment(chatMessageAttachment);
        messageRequest.type = EventType.MESSAGE_PICTURE;
        // The request's MIME type is fixed to "image/jpeg", but the queued upload keeps the
        // attachment's own mimeType, which for a GIF from forImage is "image/gif".
        messageRequest.mimeType = "image/jpeg";
        messageRequest.propString = messageAttachment.propString;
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
        chatEvent.type = EventType.MESSAGE_PICTURE;
        StringBuilder stringBuilder = new StringBuilder();
        // The prefix is added only to local data lacking it. forImage output already carries it
        // and stays unchanged.
        stringBuilder.append(messageAttachment.isLocal && !messageAttachment.data.startsWith("localfile:") ? "localfile:" : "").append(messageAttachment.data);
        chatEvent.data = stringBuilder.toString();
        // Width and height must be stored as Integer and size as Long, as forImage stores them.
        // Other types throw ClassCastException.
        chatEvent.width = (Integer) hashMap.get("media_width");
        chatEvent.height = (Integer) hashMap.get("media_height");
        chatEvent.size = (Long) hashMap.get("size");
    }
}
