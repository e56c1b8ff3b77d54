/*
 * Fills a message request and its chat event from one attachment, with one implementation per kind
 * of content.
 */
package unnamed;

import co.draverix.messenger.data.entity.ChatEvent;

public interface ContentHandler {
    void fillInRequest(MessageRequest messageRequest, ChatEvent chatEvent, MessageAttachment messageAttachment);
}
