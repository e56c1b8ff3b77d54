/*
 * Manages the activity book: delta objects of type "activityBook", grouped by book key, where the
 * current user's id is the key of their own book. Reads go through DeltaEngine, and writes are
 * queued as DeltaMutations. The key-value store holds a last-pull time shared by all books, plus a
 * new-element flag. fetchActivityBook uses that time to decide whether to force its fetch. The
 * recent-item methods read the lastUsed values that createActivityElement and updateLastUsed
 * write.
 */
package co.draverix.messenger.activityBook;

import bolts.Continuation;
import bolts.Task;

import co.draverix.delta.DeltaEngine;
import co.draverix.delta.DeltaException;
import co.draverix.delta.DeltaMutation;
import co.draverix.delta.DeltaObject;
import co.draverix.delta.DeltaUUID;
import co.draverix.inbox_config.Config;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.entity.EventType;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public class ActivityBookManager {

    private static final String ACTIVITY_BOOK_TYPE = "activityBook";
    private static final String ACTIVITY_BOOK_LAST_PULL_TIME = "abm:lastPullTime";
    private static final String ACTIVITY_BOOK_REFRESH_TIME = "abRefreshTime";
    private static final String ACTIVITY_BOOK_NEW_ELEMENT_FLAG = "abm:newElement";
    /**
     * 86,400,000 ms is 24 hours. The Config value abRefreshTime, read in fetchActivityBook, takes
     * its place.
     */
    private static final int REFRESH_TIME_DEFAULT = 86400000; //24h;
    KeyValueStore keyValueStore;
    private EventBus eventBus;
    DeltaEngine deltaEngine;
    CurrentUser currentUser;

    public ActivityBookManager(KeyValueStore keyValueStore, DeltaEngine deltaEngine, CurrentUser currentUser, EventBus eventBus) {
        this.keyValueStore = keyValueStore;
        this.deltaEngine = deltaEngine;
        this.currentUser = currentUser;
        this.eventBus = eventBus;
    }

    public Task<DeltaObject> fetchActivityObject(String bookKey, String objectKey) {
        // Passes false as the force flag, whereas fetchActivityBook may force.
        return deltaEngine.fetchObjectTask(false, ACTIVITY_BOOK_TYPE, bookKey, objectKey);
    }

    public Task<DeltaObject> fetchObjectByKey(String objectKey) {
        return deltaEngine.fetchObjectTask(false, objectKey);
    }

    public Task<List<DeltaObject>> fetchActivityBook(final String bookKey) {
        // One timestamp covers every bookKey, so a pull of any book restarts the refresh window
        // for all of them.
        long lastFetched = keyValueStore.getLong(ACTIVITY_BOOK_LAST_PULL_TIME, 0);
        long refreshTime = Config.getInt(ACTIVITY_BOOK_REFRESH_TIME, REFRESH_TIME_DEFAULT);
        // Forces once more than refreshTime ms have passed since the last pull. With the default
        // of 86,400,000, a pull 90,000,000 ms ago forces and one 3,600,000 ms ago does not. A
        // stored 0 makes the gap the whole current time, so the fetch forces.
        boolean shouldForce = new Date().getTime() - lastFetched > refreshTime;

        return deltaEngine.fetchObjectTask(shouldForce, ACTIVITY_BOOK_TYPE, bookKey).c(new Continuation<DeltaObject, List<DeltaObject>>() {
            @Override
            public List<DeltaObject> then(Task<DeltaObject> task) throws Exception {
                // The pull time is written only in the continuation, after the fetch task. The
                // returned list is then read from the engine's objects for this book, not taken
                // from the task's result.
                keyValueStore.putLong(ACTIVITY_BOOK_LAST_PULL_TIME, new Date().getTime());
                return deltaEngine.getObjects(ACTIVITY_BOOK_TYPE, bookKey);
            }
        });
    }

    /**
     * Looks only at the current user's book. Returns true at the first element with a positive
     * lastUsed, and false when the engine returns null or nothing qualifies.
     */
    public boolean hasRecentElements() {
        List<DeltaObject> recentItems = deltaEngine.getObjects(ACTIVITY_BOOK_TYPE, currentUser.getUserId());
        if (recentItems != null) {
            for (DeltaObject deltaObject : recentItems) {
                if (ActivityElement.getLastUsed(deltaObject) > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public Task<List<DeltaObject>> fetchRecentItems() {
        return Task.a(new Callable<List<DeltaObject>>() {
            @Override
            public List<DeltaObject> call() throws Exception {
                List<DeltaObject> recentItems = deltaEngine.getObjects(ACTIVITY_BOOK_TYPE, currentUser.getUserId());
                if (recentItems == null) {
                    // A null result from the engine yields an empty list rather than null.
                    return new ArrayList<>();
                }
                List<RecentItem> sortedItems = new ArrayList<>();
                for (DeltaObject deltaObject : recentItems) {
                    long lastUsed = ActivityElement.getLastUsed(deltaObject);
                    // Only elements with a positive lastUsed are kept. Each one's path is paired
                    // with its time so it can be sorted and then re-read by path.
                    if (lastUsed > 0) {
                        sortedItems.add(new RecentItem(deltaObject.getPath(), lastUsed));
                    }
                }
                // Newest first: lastUsed values 100, 300 and 200 come out as 300, 200, 100.
                Collections.sort(sortedItems);
                List<DeltaObject> objects = new ArrayList<>();
                for (RecentItem recentItem : sortedItems) {
                    objects.add(deltaEngine.getObject(recentItem.key));
                }
                return objects;
            }
        });
    }

    public Task<DeltaObject> createActivityElement(EventType eventType, String mediaKey, long length, int width, int height, long lastUsed) {
        try {
            // A new reverse id keys the element in the current user's book. The same key is used
            // to fetch it back below.
            String itemKey = DeltaUUID.newReverseId();
            DeltaMutation mutation = new DeltaMutation(ACTIVITY_BOOK_TYPE, currentUser.getUserId(), itemKey);
            // One lastUsed value is written as both lastUsed and createdAt, so a new element
            // counts as recent at once. length is stored as fileSize.
            mutation
                .putValue(eventType.getValue(), "type")
                .putValue(mediaKey, "mediaKey")
                .putValue(length, "fileSize")
                .putValue(width, "width")
                .putValue(height, "height")
                .putValue(lastUsed, "lastUsed")
                .putValue(lastUsed, "createdAt");
            // The mutation is queued before the returned task fetches the element without forcing.
            deltaEngine.enqueueMutation(mutation);
            return deltaEngine.fetchObjectTask(false, ACTIVITY_BOOK_TYPE, currentUser.getUserId(), itemKey);
        } catch (DeltaException e) {
            // Errors building or queueing the mutation come back as a failed task instead of being
            // thrown.
            return Task.forError(e);
        }
    }

    public Task<Void> updateLastUsed(String itemKey) {
        try {
            DeltaMutation mutation = new DeltaMutation(ACTIVITY_BOOK_TYPE, currentUser.getUserId(), itemKey);
            mutation.putValue(new Date().getTime(), "lastUsed");
            deltaEngine.enqueueMutation(mutation);
            // The returned task is already complete once the mutation is queued.
            return Task.forResult((Void) null);
        } catch (DeltaException e) {
            e.printStackTrace();
            return Task.forError(e);
        }
    }

    public Task<Void> deleteElement(String element, String key) {
        try {
            // Built from the type and element alone, unlike the other mutations, which name the
            // current user's book. deleteKey then removes key from it.
            DeltaMutation mutation = new DeltaMutation(ACTIVITY_BOOK_TYPE, element);
            mutation.deleteKey(key);
            deltaEngine.enqueueMutation(mutation);
            return Task.forResult((Void) null);
        } catch (DeltaException e) {
            e.printStackTrace();
            return Task.forError(e);
        }
    }

    public void setNewElementFlag() {
        // The flag is stored before the event goes to the bus, so a listener reading the store
        // sees true.
        keyValueStore.putBoolean(ACTIVITY_BOOK_NEW_ELEMENT_FLAG, true);
        eventBus.e(new NewElementFlagUpdated());
    }

    /**
     * Sort record for fetchRecentItems, where key holds the object's path.
     */
    static class RecentItem implements Comparable {
        String key;
        long lastUsed;

        public RecentItem(String key, long lastUsed) {
            this.key = key;
            this.lastUsed = lastUsed;
        }

        @Override
        public int compareTo(Object o) {
            return compareByLastUsed((RecentItem) o);
        }

        // Most recently used first
        public int compareByLastUsed(RecentItem that) {
            // The arguments are reversed so a larger lastUsed sorts first. Long.compare avoids the
            // overflow that subtracting two longs could cause.
            return Long.compare(that.lastUsed, this.lastUsed);
        }

        @Override
        public boolean equals(Object that) {
            if (this == that) return true;
            if (that == null || getClass() != that.getClass()) return false;
            RecentItem recentItem = (RecentItem) that;
            // Equality and hash use key only, so two records for the same path are equal whatever
            // their lastUsed.
            return this.key.equals(recentItem.key);
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }
    }

    public class NewElementFlagUpdated {}
}
