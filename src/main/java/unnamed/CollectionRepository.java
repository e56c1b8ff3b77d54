/*
 * Loads collection summaries from the DeltaEngine store. loadCollections makes sure each id's info
 * and content nodes are present, then builds one CollectionSummary per id. loadTrendingCollections
 * fetches the trending node, orders its children by rank, refetches only collections whose
 * updatedAt is newer than the sync time saved in the KeyValueStore, and records new sync times. It
 * then hands the full id list to loadCollections. Each step is a Bolts continuation, and a failure
 * in one step skips the onSuccess steps after it.
 */
package unnamed;

import co.draverix.messenger.data.KeyValueStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import bolts.Continuation;
import bolts.Task;

public final class CollectionRepository {
    KeyValueStore keyValueStore;
    DeltaEngine engine;

    @Inject
    public CollectionRepository(DeltaEngine engine, KeyValueStore keyValueStore) {
        this.engine = engine;
        this.keyValueStore = keyValueStore;
    }

    public Task<List<CollectionSummary>> loadCollections(final List<String> ids) {
        final List<String> keys = new ArrayList<>();

        // Requests two keys per id, so ids ["a", "b"] give info a, content a, info b, content b.
        for (String id : ids) {
            keys.add(AtomKeys.key("collectionsInfo", id));
            keys.add(AtomKeys.key("collectionsContent", id));
        }

        // The fetched node list is not used directly. The continuation reads the store again per
        // id, so the output has one summary per id, in the order of ids.
        return engine.getNodesOrFetch(keys).onSuccess(new Continuation<List<SettingsNode>, List<CollectionSummary>>() {
            @Override
            public List<CollectionSummary> then(Task<List<SettingsNode>> task) throws Exception {
                List<CollectionSummary> collections = new ArrayList<>();

                for (String id : ids) {
                    SettingsNode infoNode = engine.getNode("collectionsInfo", id);
                    List<SettingsNode> contents = engine.getChildren("collectionsContent", id);
                    collections.add(new CollectionSummary(infoNode, contents));
                }

                return collections;
            }
        }, Task.BACKGROUND_EXECUTOR);
    }

    public Task<List<CollectionSummary>> loadTrendingCollections() {
        // continueWith runs even when the fetch fails. An exception thrown here faults the task,
        // and the onSuccessTask steps below then pass that fault on without running.
        return engine.fetchNode("collections", "trending").continueWith(new Continuation<SettingsNode, List<String>>() {
            @Override
            public List<String> then(Task<SettingsNode> task) throws Exception {
                SettingsNode trendingNode = task.getResult();
                List<SettingsNode> trendingIds = engine.getChildren(trendingNode.getPath());

                // Sorts ascending by rank, so ranks 3, 1, 2 come out as 1, 2, 3. Ties keep their
                // relative order, since Collections.sort is stable.
                Collections.sort(trendingIds, new Comparator<SettingsNode>() {
                    @Override
                    public int compare(SettingsNode lhs, SettingsNode rhs) {
                        Long lhsRank = 0L, rhsRank = 0L;

                        try {
                            lhsRank = lhs.getLong(0l, "rank");
                        } catch (NumberFormatException ignored) {
                        }
                        try {
                            rhsRank = rhs.getLong(0l, "rank");
                        } catch (NumberFormatException ignored) {
                            // an unparsable rank counts as 0
                        }

                        return lhsRank.compareTo(rhsRank);
                    }
                });

                List<String> trendingCollections = new ArrayList<>();

                for (SettingsNode collection : trendingIds) {
                    trendingCollections.add(collection.getName());
                }

                return trendingCollections;
            }
        }, Task.BACKGROUND_EXECUTOR).onSuccessTask(new Continuation<List<String>, Task<List<String>>>() {
            @Override
            public Task<List<String>> then(final Task<List<String>> task) throws Exception {
                List<String> ids = task.getResult();
                List<String> fetchKeys = new ArrayList<>();

                // only collections updated since their last sync are fetched again
                for (String id : ids) {
                    // With the defaults passed here, updatedAt falls back to 0 and lastSyncAt to
                    // -1. An id never synced before (-1 < 0) is therefore refetched even when it
                    // has no updatedAt. The trending node is looked up again for each id.
                    long updatedAt = engine.getNode("collections", "trending").getLong(0, id, "updatedAt");
                    long lastSyncAt = keyValueStore.getLong("collections:collectionLastSync:" + id, -1);

                    if(lastSyncAt < updatedAt) {
                        fetchKeys.add(AtomKeys.key("collectionsInfo", id));
                        fetchKeys.add(AtomKeys.key("collectionsContent", id));
                    }
                }

                // When nothing is stale, no fetch is made and the ids pass straight through.
                if(fetchKeys.size() > 0) {
                    return engine.fetchNodes(fetchKeys, true).onSuccess(new Continuation<List<SettingsNode>, List<String>>() {
                        @Override
                        public List<String> then(Task<List<SettingsNode>> fetchTask) throws Exception {
                            List<SettingsNode> syncNodes = fetchTask.getResult();

                            for(SettingsNode node : syncNodes) {
                                // Only content nodes whose name is one of the trending ids get a
                                // stamp. Each refetched collection thus gets one sync time, even
                                // though two keys were fetched for it.
                                if (node.getPath().startsWith("collectionsContent") && task.getResult().indexOf(node.getName()) >= 0) {
                                    // The next call compares this stored value against updatedAt,
                                    // and a collection is skipped while the value is at least
                                    // updatedAt.
                                    keyValueStore.putLong("collections:collectionLastSync:" + node.getName(), System.currentTimeMillis() + Counter.count);
                                }
                            }

                            // Returns the full id list, not only the refetched ids, so
                            // loadCollections covers every trending collection.
                            return task.getResult();
                        }
                    });
                } else {
                    return Task.forResult(task.getResult());
                }
            }
        }, Task.BACKGROUND_EXECUTOR).onSuccessTask(new Continuation<List<String>, Task<List<CollectionSummary>>>() {
            @Override
            public Task<List<CollectionSummary>> then(Task<List<String>> task) throws Exception {
                return loadCollections(task.getResult());
            }
        });
    }
}
