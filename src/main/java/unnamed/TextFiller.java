/*
 * Maps text content and its optional mentions onto a request and a chat event, both typed
 * MESSAGE_TEXT, keyed by the new attachment's id.
 */
package unnamed;

import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;

import java.util.HashMap;
import java.util.Map;

public final class TextFiller implements ContentHandler {
    @Override
    public final void fillInRequest(MessageRequest messageRequest, ChatEvent chatEvent, MessageAttachment messageAttachment) {
        String text = messageAttachment.data;
        ChatMessageAttachment chatMessageAttachment = new ChatMessageAttachment("text/plain");
        chatMessageAttachment.data.put("text", text);
        if (messageAttachment.metaData.containsKey("mentions")) {
            // The cast needs "mentions" to be a JsonObject, as fromText stores it. Any other type
            // throws ClassCastException.
            JsonObject jsonValue = (JsonObject) messageAttachment.metaData.get("mentions");
            chatMessageAttachment.data.put("mentions", jsonValue);
        }
        chatEvent.addAttachment(chatMessageAttachment);
        messageRequest.type = EventType.MESSAGE_TEXT;
        messageRequest.mimeType = "text/plain";
        String attachmentId = chatMessageAttachment.id;
        Map hashMap = new HashMap();
        messageRequest.attachments.put(attachmentId, hashMap);
        hashMap.put("text", messageAttachment.data);
        if (messageAttachment.metaData.containsKey("mentions")) {
            JsonObject jsonValue = (JsonObject) messageAttachment.metaData.get("mentions");
            // The same JsonObject instance goes into both the event attachment and the request
            // map, so a change to one shows in the other.
            hashMap.put("mentions", jsonValue);
        }
        chatEvent.type = EventType.MESSAGE_TEXT;
        // The event data is the raw text, with no localfile prefix handling.
        chatEvent.data = messageAttachment.data;
    }
}
