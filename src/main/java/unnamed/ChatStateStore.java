/*
 * Reads and writes the current user's book of media items through the delta engine, and records in
 * the key-value store when the book was last pulled. fetchEntries uses that time to choose between
 * a forced fetch and getNodeOrFetch. saveEvent and delete apply mutations, and ReadRecentItems
 * reads only the local copy to list items by last use.
 */
package unnamed;

import bolts.Continuation;
import bolts.Task;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.entity.EventType;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * The user's "activity book": media items (drawings, GIFs, pictures) kept under
 * activityBook/<user>/<item> with their type, media key, size and last use.
 */
public final class ChatStateStore {
    static final String ACTIVITY_BOOK_TYPE = "activityBook";
    private static final String ACTIVITY_BOOK_LAST_PULL_TIME = "abm:lastPullTime";
    private static final String ACTIVITY_BOOK_REFRESH_TIME = "abRefreshTime";
    /**
     * Default pull interval in milliseconds, used when the config has no abRefreshTime value.
     */
    private static final int REFRESH_TIME_DEFAULT = 86400000; // 24h

    public final KeyValueStore store;
    public final EventBus eventBus;
    public final DeltaEngine deltaEngine;
    public final ChatSyncDependencies currentUser;

    @Inject
    public ChatStateStore(KeyValueStore store, DeltaEngine deltaEngine, ChatSyncDependencies currentUser, EventBus eventBus) {
        this.store = store;
        this.deltaEngine = deltaEngine;
        this.currentUser = currentUser;
        this.eventBus = eventBus;
    }

    /**
     * The entries of a user's book. The server is asked again once the refresh time has passed
     * since the last pull; otherwise the local copy is read.
     */
    public Task<List<SettingsNode>> fetchEntries(final String userId) {
        long lastFetched = store.getLong(ACTIVITY_BOOK_LAST_PULL_TIME, 0);
        long refreshTime = ConfigRegistry.getInt(ACTIVITY_BOOK_REFRESH_TIME, REFRESH_TIME_DEFAULT);
        // With no stored time the default 0 makes the first call force a fetch. With the last pull
        // at 1,000,000 and a refresh of 86,400,000, a fetch is forced once the current time passes
        // 87,400,000.
        boolean shouldForce = new Date().getTime() - lastFetched > refreshTime;

        Task<SettingsNode> fetch = shouldForce
                ? deltaEngine.fetchNode(ACTIVITY_BOOK_TYPE, userId)
                : deltaEngine.getNodeOrFetch(ACTIVITY_BOOK_TYPE, userId);
        return fetch.onSuccess(new Continuation<SettingsNode, List<SettingsNode>>() {
            @Override
            public List<SettingsNode> then(Task<SettingsNode> task) throws Exception {
                // Stored only when the fetch succeeds, so a failed fetch leaves the next call
                // forcing again. It is written after either path, so the interval counts from the
                // last successful call, forced or not.
                store.putLong(ACTIVITY_BOOK_LAST_PULL_TIME, new Date().getTime());
                // Callers get whatever getChildren returns; ReadRecentItems treats that result as
                // possibly null.
                return deltaEngine.getChildren(ACTIVITY_BOOK_TYPE, userId);
            }
        });
    }

    public Task<SettingsNode> loadNode(String userId, String itemKey) {
        return deltaEngine.getNodeOrFetch(ACTIVITY_BOOK_TYPE, userId, itemKey);
    }

    /**
     * loadItem and load are aliases of loadNode.
     */
    public Task<SettingsNode> loadItem(String userId, String itemKey) {
        return loadNode(userId, itemKey);
    }

    public Task<SettingsNode> load(String userId, String itemKey) {
        return loadNode(userId, itemKey);
    }

    /**
     * Adds an item to the current user's book under a new id; createdAt and lastUsed get the same
     * value.
     */
    public Task<Void> saveEvent(EventType eventType, String mediaKey, long length, int width, int height, long lastUsed) {
        try {
            // Each call makes a fresh id, so saving the same media twice creates two items.
            DeltaMutation mutation = new DeltaMutation(ACTIVITY_BOOK_TYPE, currentUser.getUserId(), IdGenerator.generateId());
            mutation.merge(eventType.getValue(), "type")
                    .merge(mediaKey, "mediaKey")
                    .merge(length, "fileSize")
                    .merge(width, "width")
                    .merge(height, "height")
                    .merge(lastUsed, "lastUsed")
                    .merge(lastUsed, "createdAt");
            return deltaEngine.applyMutation(mutation).makeVoid();
        } catch (DeltaException e) {
            // An error while building the mutation comes back as a failed task rather than a
            // thrown exception.
            return Task.forError(e);
        }
    }

    public Task<Void> delete(String userId, String itemKey) {
        try {
            // Targets the book of the given user, not necessarily the current one, and removes the
            // item key from it.
            DeltaMutation mutation = new DeltaMutation(ACTIVITY_BOOK_TYPE, userId);
            mutation.delete(itemKey);
            return deltaEngine.applyMutation(mutation).makeVoid();
        } catch (DeltaException e) {
            return Task.forError(e);
        }
    }

    /**
     * Inner, so an instance needs its store.
     */
    public class NewElementEvent {
    }

    /**
     * Reads the current user's used activity-book items from the local store, most recently used
     * first. Items never used (lastUsed 0) are left out.
     */
    public static final class ReadRecentItems implements Callable<List<SettingsNode>> {
        private final ChatStateStore chatStateStore;

        public ReadRecentItems(ChatStateStore chatStateStore) {
            this.chatStateStore = chatStateStore;
        }

        @Override
        public List<SettingsNode> call() throws Exception {
            // Reads the local store only and fetches nothing, so items show up here only after
            // they have been stored locally, for example by fetchEntries.
            List<SettingsNode> items = chatStateStore.deltaEngine.getChildren(ChatStateStore.ACTIVITY_BOOK_TYPE, chatStateStore.currentUser.getUserId());
            List<SettingsNode> recent = new ArrayList<>();
            if (items == null) {
                return recent;
            }
            for (SettingsNode item : items) {
                // getLong falls back to 0, so items with no lastUsed value are dropped as well.
                if (item.getLong(0, "lastUsed") > 0) {
                    recent.add(item);
                }
            }
            Collections.sort(recent, new Comparator<SettingsNode>() {
                @Override
                public int compare(SettingsNode lhs, SettingsNode rhs) {
                    // The arguments are swapped to sort in descending order: lastUsed values 100,
                    // 300 and 200 sort to 300, 200, 100. Long.compare avoids the overflow that a
                    // subtraction could hit.
                    return Long.compare(rhs.getLong(0, "lastUsed"), lhs.getLong(0, "lastUsed"));
                }
            });
            return recent;
        }
    }
}
