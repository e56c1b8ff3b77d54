/*
 * Stores and reads chat events in a DeltaEngine tree, where each chat's events are children of
 * chatMessages/chatId and are keyed by event id. Writes turn a ChatEvent into a DeltaMutation
 * through ChatEventMapper2 and apply it with the engine. Boolean-returning writes report a
 * DeltaException as false. Reads fetch SettingsNode lists and map them back to ChatEvent. Type
 * lookups first read the per-type index paths under chatMessageIndex/chatId, then resolve each
 * indexed name back to its event node.
 */
package co.draverix.messenger.data.dao._impl;

import android.text.TextUtils;

import co.draverix.messenger.data.dao.DeltaEventDao;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AtomKeys;
import unnamed.ChatEventMapper2;
import unnamed.ChatIds;
import unnamed.DeltaEngine;
import unnamed.DeltaException;
import unnamed.DeltaMutation;
import timber.log.Timber;
import unnamed.SettingsNode;

public class ConcreteDeltaEventDao implements DeltaEventDao {
    private static final int LOCAL_PAGE_SIZE = 100;
    /**
     * Supplied by injection; every read and write in this class goes through this engine.
     */
    private DeltaEngine mDeltaEngine;

    @Inject
    public ConcreteDeltaEventDao(DeltaEngine engine) {
        mDeltaEngine = engine;
    }

    @Override
    public boolean update(ChatEvent event) {
        boolean success = true;
        try {
            // A DeltaException from either mapping or applying lands in the catch, so the result
            // is false only when one was thrown.
            DeltaMutation mutation = ChatEventMapper2.eventToMutationWithMeta(event);
            mDeltaEngine.applyMutation(mutation, true);
        } catch (DeltaException e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    @Override
    public boolean updateStatus(String chatId, String eventId, int status) {
        boolean success = false;
        // Loads the stored event first so the new status is written on top of its current fields;
        // if the event is absent nothing is written and false is returned.
        ChatEvent event = getEvent(chatId, eventId);
        if (event != null) {
            event.status = status;
            try {
                // Only the metaToMutation mapping is applied here, built from the loaded event
                // after its status was replaced.
                DeltaMutation mutation = ChatEventMapper2.metaToMutation(event);
                mDeltaEngine.applyMutation(mutation, true);
                // Set only after applyMutation returns without throwing.
                success = true;
            } catch (DeltaException e) {
                e.printStackTrace();
            }
        }

        return success;
    }

    @Override
    public boolean delete(String chatId, String eventId) {
        boolean success = true;
        try {
            // The mutation is rooted at chatMessages/chatId, so deleting the eventId child removes
            // just that one event.
            DeltaMutation mutation = new DeltaMutation("chatMessages", chatId);
            mutation.delete(eventId);
            mDeltaEngine.applyMutation(mutation, true);
        } catch (DeltaException e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    @Override
    public void reconcileRemoteReadStatus(String chatId, String userId, long startFrom, long endAt) {
        // Only logs the call; nothing is read or written.
        Timber.d("reconcileRemoteReadStatus() called with: chatId = [" + chatId + "], userId = [" + userId + "], newLine = [" + startFrom + "], oldLine = [" + endAt + "]");
    }

    @Override
    public List<ChatEvent> getEventsAfter(ChatEvent last) {
        // Delegates with the event's chatId and id, so last must not be null.
        return getEventsAfter(last.chatId, last.id);
    }

    @Override
    public List<ChatEvent> getEventsAfter(String chatId, String eventId) {
        // Long.MAX_VALUE is passed as the count limit, so no page cap applies to the events
        // returned after eventId.
        List<SettingsNode> nodes = mDeltaEngine.getChildrenAfter(eventId, Long.MAX_VALUE, true,
                "chatMessages", chatId);

        return ChatEventMapper2.toChatEvents(nodes);
    }

    @Override
    public List<ChatEvent> getPageAfter(ChatEvent from, long pageSize) {
        return getPage(from.chatId, from.id, pageSize);
    }

    @Override
    public List<ChatEvent> getPage(String chatId, String startEventId, long pageSize) {
        // Returns at most pageSize events starting from startEventId; the last-message lookups
        // below pass a null start and a size of 1 and use the first node returned.
        List<SettingsNode> nodes = mDeltaEngine.getChildrenFrom(startEventId, pageSize, "chatMessages", chatId);
        return ChatEventMapper2.toChatEvents(nodes);
    }

    @Override
    public int getEventCount(String chatId, String startEventId, long pageSize) {
        // A non-empty start id makes the count exclusive; for example, "e5" gives exclusive true,
        // while null or "" counts from the beginning with exclusive false.
        boolean exclusive = !TextUtils.isEmpty(startEventId);
        // The cast narrows the engine's long count to int.
        return (int)mDeltaEngine.countChildren(startEventId, pageSize, exclusive, "chatMessages",
                chatId);
    }

    @Override
    public ChatEvent getEvent(String chatId, String messageId) {
        SettingsNode eventNode = mDeltaEngine.getNode("chatMessages", chatId, messageId);
        // A missing node yields null rather than being passed to the mapper.
        return (eventNode != null) ? ChatEventMapper2.toChatEvent(eventNode) : null;
    }

    @Override
    public String getLastMessageIdForChat(String chatId) {
        // Requests one child from a null start; the node's name is the event id, or null when the
        // chat has no events.
        List<SettingsNode> nodes = mDeltaEngine.getChildrenFrom(null, 1, "chatMessages", chatId);
        return (nodes != null && nodes.size() > 0) ? nodes.get(0).getName() : null;
    }

    @Override
    public ChatEvent getLastEventForChat(String chatId) {
        List<ChatEvent> page = getPage(chatId, null, 1);
        return (page != null && page.size() > 0) ? page.get(0) : null;
    }

    private List<SettingsNode> getDeltaObjectsForTypes(String chatId, int maxResults, EventType ... types) {
        List<SettingsNode> objects = new ArrayList<>();
        // Builds one index path per requested type as chatMessageIndex/chatId/TYPE from the enum's
        // name(); with no types the list stays empty.
        List<String> pathsToQuery = new ArrayList<>();
        for (EventType type : types) {
            pathsToQuery.add(
                    AtomKeys.key("chatMessageIndex", chatId, type.name()));
        }

        Timber.d("getDeltaObjectsForTypes(): pathsToQuery = [%s]", pathsToQuery);

        List<SettingsNode> nodes = mDeltaEngine.getNodes(pathsToQuery);
        // Stop collecting across all type indexes once maxResults objects are gathered
        outer:
        for (SettingsNode n : nodes) {
            // Null entries and index nodes without children are skipped, so a type with no index
            // contributes nothing.
            if (n == null) continue;
            List<SettingsNode> indexesNode = n.getChildren();
            if (indexesNode == null) continue;
            for (SettingsNode n1 : indexesNode) {
                // Each index child's name is used as the event id under chatMessages/chatId; the
                // result of getNode is added even when it is null, and it still counts toward
                // maxResults.
                objects.add(mDeltaEngine.getNode("chatMessages", chatId, n1.getName()));
                // Because the check uses ==, a maxResults of 0 or less never matches and all
                // indexed events are gathered. For example, maxResults 3 with indexes of 2 and 5
                // entries stops after the first entry of the second index.
                if (objects.size() == maxResults) {
                    break outer;
                }
            }
        }

        return objects;
    }

    @Override
    public List<ChatEvent> getEventsByTypeForChat(String chatId, int maxResults, EventType... types) {
        List<ChatEvent> events = new ArrayList<>();
        List<SettingsNode> nodes = getDeltaObjectsForTypes(chatId, maxResults, types);
        if (nodes != null) {
            for (SettingsNode n : nodes) {
                if (n == null) continue;
                // Each node is mapped by re-reading it through getEvent by its name.
                ChatEvent event = getEvent(chatId, n.getName());
                // Only events that pass ChatIds.hasType are kept, so the result can hold fewer
                // than maxResults.
                if (ChatIds.hasType(event)) {
                    events.add(event);
                }
            }
        }

        return events;
    }

    @Override
    public void deleteAllEvents() {
        try {
            // The mutation has no root path and deletes the whole chatMessages subtree, which
            // removes the events of every chat; a failure is only printed.
            DeltaMutation mutation = new DeltaMutation();
            mutation.delete("chatMessages");
            mDeltaEngine.applyMutation(mutation, true);
        } catch (DeltaException e) {
            e.printStackTrace();
        }
    }
}
