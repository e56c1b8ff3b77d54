/*
 * Maps leave metaData onto a request and a chat event, both typed CHAT_LEAVE, keyed by the new
 * LeaveAttachment's id.
 */
package unnamed;

import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;

import java.util.HashMap;
import java.util.Map;

public final class LeaveFiller implements ContentHandler {
    @Override
    public final void fillInRequest(MessageRequest messageRequest, ChatEvent chatEvent, MessageAttachment messageAttachment) {
        ChatMessageAttachment leaveAttachment = new LeaveAttachment();
        // Replaces the data map holding the users map. The event attachment now shares the
        // caller's metaData map, so users added through addUser no longer appear in data.
        leaveAttachment.data = messageAttachment.metaData;
        chatEvent.addAttachment(leaveAttachment);
        messageRequest.type = EventType.CHAT_LEAVE;
        messageRequest.mimeType = "leave";
        chatEvent.type = EventType.CHAT_LEAVE;
        String attachmentId = leaveAttachment.id;
        Map hashMap = new HashMap();
        messageRequest.attachments.put(attachmentId, hashMap);
        // The request gets a copy of the metaData entries, unlike the event attachment, which
        // holds the map itself.
        hashMap.putAll(messageAttachment.metaData);
    }
}
