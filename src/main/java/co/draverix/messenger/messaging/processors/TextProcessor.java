/*
 * Turns a text attachment into a text request and chat event; the attachment's path field carries
 * the message text itself, which is sent as the text param and stored as the event data.
 */
package co.draverix.messenger.messaging.processors;

import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.messaging.MessageAttachment;
import co.draverix.messenger.messaging.MessageProcessor;
import co.draverix.messenger.messaging.Request;

public class TextProcessor implements MessageProcessor {


    @Override
    public void process(Request request, ChatEvent chatEvent, MessageAttachment attachment) {
        request.eventType = EventType.MESSAGE_TEXT;

        request.params.put("text", attachment.path);
        request.localFile = false;

        chatEvent.type = EventType.MESSAGE_TEXT;
        chatEvent.data = attachment.path;
    }
}
