/*
 * Maps add-user metaData onto a request and a chat event, both typed USER_ADDED, keyed by the new
 * AddUserAttachment's id.
 */
package unnamed;

import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;

import java.util.HashMap;
import java.util.Map;

public final class UserAddedFiller implements ContentHandler {
    @Override
    public final void fillInRequest(MessageRequest messageRequest, ChatEvent chatEvent, MessageAttachment messageAttachment) {
        ChatMessageAttachment addUserAttachment = new AddUserAttachment();
        // Replaces the data map holding the users map. The event attachment now shares the
        // caller's metaData map.
        addUserAttachment.data = messageAttachment.metaData;
        chatEvent.addAttachment(addUserAttachment);
        messageRequest.type = EventType.USER_ADDED;
        messageRequest.mimeType = "add";
        chatEvent.type = EventType.USER_ADDED;
        String attachmentId = addUserAttachment.id;
        Map hashMap = new HashMap();
        messageRequest.attachments.put(attachmentId, hashMap);
        // The request gets a copy of the metaData entries, while the event attachment holds the
        // map itself.
        hashMap.putAll(messageAttachment.metaData);
    }
}
