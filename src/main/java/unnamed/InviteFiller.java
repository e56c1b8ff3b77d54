/*
 * Maps invite metaData onto a request and a chat event, both typed USER_INVITE, keyed by the new
 * InviteAttachment's id.
 */
package unnamed;

import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;

import java.util.HashMap;
import java.util.Map;

public final class InviteFiller implements ContentHandler {
    @Override
    public final void fillInRequest(MessageRequest messageRequest, ChatEvent chatEvent, MessageAttachment messageAttachment) {
        ChatMessageAttachment inviteAttachment = new InviteAttachment();
        // Replaces the data map set up by InviteAttachment. The event attachment now shares the
        // caller's metaData map, and its users and phonebook fields are no longer in data.
        inviteAttachment.data = messageAttachment.metaData;
        chatEvent.addAttachment(inviteAttachment);
        messageRequest.type = EventType.USER_INVITE;
        messageRequest.mimeType = "invite";
        chatEvent.type = EventType.USER_INVITE;
        String attachmentId = inviteAttachment.id;
        Map hashMap = new HashMap();
        messageRequest.attachments.put(attachmentId, hashMap);
        // The request gets its own copy of the metaData entries, while the event attachment holds
        // the map itself.
        hashMap.putAll(messageAttachment.metaData);
    }
}
