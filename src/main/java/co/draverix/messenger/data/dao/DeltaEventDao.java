/*
 * Extends EventDao with reads of a page of events starting at a given event, and a count of events
 * after one event up to a timestamp.
 */
package co.draverix.messenger.data.dao;

import co.draverix.messenger.data.entity.ChatEvent;

import java.util.List;

public interface DeltaEventDao extends EventDao {
    List<ChatEvent> getPage(String chatId, String startEventId, long pageSize);

    int getEventCount(String chatId, String afterEventId, long untilTimestamp);
}
