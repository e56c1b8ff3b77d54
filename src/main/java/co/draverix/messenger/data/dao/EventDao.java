/*
 * Declares the event store: ChatEvent lookup, update, status change and deletion, each keyed by
 * chat id and message id. It also has ordered reads after a given event and reconciliation of one
 * user's read timestamps within a chat.
 */
package co.draverix.messenger.data.dao;

import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;

import java.util.List;

public interface EventDao {
    ChatEvent getEvent(String chatId, String messageId);

    boolean delete(String chatId, String messageId);

    void deleteAllEvents();

    /**
     * eventTypes is varargs, so callers may pass any number of types or an array, and limit caps
     * the size of the returned list.
     */
    List<ChatEvent> getEventsByTypeForChat(String chatId, int limit, EventType... eventTypes);

    ChatEvent getLastEventForChat(String chatId);

    String getLastMessageIdForChat(String chatId);

    boolean update(ChatEvent event);

    boolean updateStatus(String chatId, String messageId, int status);

    List<ChatEvent> getPageAfter(ChatEvent fromMessage, long numEvents);

    public List<ChatEvent> getEventsAfter(ChatEvent firstEvent);

    List<ChatEvent> getEventsAfter(String chatId, String eventId);

    void reconcileRemoteReadStatus(String chatId, String userId, long eventTimestamp, long readTimestamp);
}
