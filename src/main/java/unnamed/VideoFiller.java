/*
 * Maps a video attachment onto a request and a chat event, both typed MESSAGE_VIDEO, linked by the
 * new attachment's id. The event then takes its width, height and size from the same map the
 * request carries.
 */
package unnamed;

import timber.log.Timber;

import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.entity.FileUpload;

import java.util.HashMap;
import java.util.Map;

public final class VideoFiller implements ContentHandler {
    @Override
    public final void fillInRequest(MessageRequest messageRequest, ChatEvent chatEvent, MessageAttachment messageAttachment) {
        Timber.d("fillInRequest() called with: request = [" + messageRequest + "], tempEvent = [" + chatEvent + "], msgAttachment = [" + messageAttachment + "]", new Object[0]);
        // The event attachment's MIME type is fixed to "video/mp4", while the request and the
        // upload keep the caller's mimeType.
        ChatMessageAttachment chatMessageAttachment = new ChatMessageAttachment("video/mp4");
        ChatEventMapper.applyMedia(chatMessageAttachment, messageAttachment);
        chatEvent.addAttachment(chatMessageAttachment);
        messageRequest.type = EventType.MESSAGE_VIDEO;
        messageRequest.mimeType = messageAttachment.mimeType;
        messageRequest.propString = messageAttachment.propString;
        String attachmentId = chatMessageAttachment.id;
        Map hashMap = new HashMap();
        messageRequest.attachments.put(attachmentId, hashMap);
        hashMap.put("media_key", messageAttachment.data);
        // metaData is copied after media_key, so a "media_key" entry in metaData overrides the
        // data value.
        hashMap.putAll(messageAttachment.metaData);
        // An upload is queued only for local content, keyed by the same id as the request's
        // attachments entry.
        if (messageAttachment.isLocal) {
            messageRequest.uploads.add(new FileUpload(attachmentId, messageAttachment.data, messageAttachment.mimeType));
        }
        chatEvent.type = EventType.MESSAGE_VIDEO;
        StringBuilder stringBuilder = new StringBuilder();
        // The prefix is added only to local data that lacks it, so local "v.mp4" becomes
        // "localfile:v.mp4" and a remote key stays unchanged.
        chatEvent.data = stringBuilder.append(messageAttachment.isLocal && !messageAttachment.data.startsWith("localfile:") ? "localfile:" : "").append(messageAttachment.data).toString();
        // Width and height must be stored as Integer and size as Long. Other types throw
        // ClassCastException.
        chatEvent.width = (Integer) hashMap.get("media_width");
        chatEvent.height = (Integer) hashMap.get("media_height");
        chatEvent.size = (Long) hashMap.get("size");
    }
}
