/*
 * Loads the trending collections from the delta engine and turns each into a Collection.
 * fetchTrendingIds reads the children of the trending node and orders their names by ascending
 * rank. fetchTrendingCollections re-fetches info and content only for ids whose stored sync time
 * is older than their updatedAt in the trending node, and records a new sync time for each content
 * object returned. It then passes all ids to fetchCollections, which builds one Collection per id.
 * The KeyValueStore is shared state: keys of the form collections:collectionLastSync:<id> hold the
 * time each collection's content was last fetched.
 */
package co.draverix.messenger.collections;

import bolts.Continuation;
import bolts.Task;

import co.draverix.delta.Delta;
import co.draverix.delta.DeltaEngine;
import co.draverix.delta.DeltaObject;
import co.draverix.delta.DeltaTime;
import co.draverix.messenger.data.KeyValueStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CollectionManager {

    DeltaEngine engine;
    KeyValueStore store;

    public CollectionManager(DeltaEngine engine, KeyValueStore store) {
        this.engine = engine;
        this.store = store;
    }

    /**
     * The result is sorted by ascending rank, so rank 1 comes before rank 5; entries with equal
     * rank keep their relative order because Collections.sort is stable.
     */
    public Task<List<String>> fetchTrendingIds() {
        return engine.fetchObjectWithFallback(true, true, "collections", "trending")
        .a(new Continuation<DeltaObject, List<String>>() {
            @Override
            public List<String> then(Task<DeltaObject> task) throws Exception {
                DeltaObject node = task.getResult();
                // The ranked entries are the trending node's children, not the node itself, and
                // their names become the returned ids.
                List<DeltaObject> objects = engine.getObjects(node.getPath());

                // Rank defaults to 0. Each rank is read on its own, so a rank that fails to parse
                // counts as 0 without affecting the other.
                Collections.sort(objects, new Comparator<DeltaObject>() {

                    @Override
                    public int compare(DeltaObject lhs, DeltaObject rhs) {
                        Long rankLhs = 0L;
                        Long rankRhs = 0L;
                        try {
                            rankLhs = lhs.getLong(0, "rank");
                        } catch (NumberFormatException e) {

                        }
                        try {
                            rankRhs = rhs.getLong(0, "rank");
                        } catch (NumberFormatException e) {

                        }

                        // Example: with ranks 3 and an unparseable value, the comparison is 3
                        // against 0, so the unparseable entry sorts first.
                        return rankLhs.compareTo(rankRhs);
                    }
                });

                List<String> ids = new ArrayList<>();
                for (DeltaObject obj : objects) {
                    ids.add(obj.getName());
                }
                return ids;
            }
        }, Task.a);
    }

    /**
     * Returns the ranked trending collections, first fetching only those whose content is out of
     * date.
     */
    public Task<List<Collection>> fetchTrendingCollections() {
        return fetchTrendingIds().d(new Continuation<List<String>, Task<List<String>>>() {
            @Override
            public Task<List<String>> then(Task<List<String>> task) throws Exception {
                final List<String> ids = task.getResult();
                final List<String> knownIds = new ArrayList<>();

                for (String id : ids) {
                    // If the data we have is stale, go fetch it, otherwise
                    // keep using what we have and skip the id.
                    long last = engine.getObject("collections", "trending")
                            .getLong(0, id, "updatedAt");

                    // A missing sync record reads as -1, so an id that was never synced is queued
                    // whenever updatedAt is 0 or more. Example: stored 1000 and updatedAt 1500
                    // queues both paths, while stored 1500 skips the id.
                    if (store.getLong("collections:collectionLastSync:" + id, -1) < last) {
                        knownIds.add(Delta.buildPath("collectionsInfo", id));
                        knownIds.add(Delta.buildPath("collectionsContent", id));
                    }
                }

                // knownIds holds paths rather than ids, two per stale collection: its info and its
                // content.
                return engine.fetchObjects(true, knownIds).c(new Continuation<List<DeltaObject>, List<String>>() {

                    @Override
                    public List<String> then(Task<List<DeltaObject>> task) throws Exception {
                        for (DeltaObject item : task.getResult()) {
                            // Only content objects advance the sync time. The info object fetched
                            // alongside does not, and a returned item whose name isn't a trending
                            // id is ignored.
                            if (item.getPath().startsWith("collectionsContent")) {
                                if (ids.indexOf(item.getName()) > -1) {
                                    // The stored value is the current time, not updatedAt, so the
                                    // next staleness check compares updatedAt against the moment
                                    // of this fetch.
                                    store.putLong("collections:collectionLastSync:" + item.getName(), DeltaTime.getCurrentTime());
                                }
                            }
                        }

                        // Returns every trending id, including those skipped as current, so all of
                        // them are still built into collections.
                        return ids;
                    }
                });
            }
        }, Task.a).d(new Continuation<List<String>, Task<List<Collection>>>() {
            @Override
            public Task<List<Collection>> then(Task<List<String>> task) throws Exception {
                return fetchCollections(task.getResult());
            }
        });
    }

    /**
     * Requests the info and content paths for all ids, two per id. When the fetch completes, it
     * reads each one back from the engine by id. The result holds one Collection per id in input
     * order, and a repeated id yields a repeated Collection.
     */
    public Task<List<Collection>> fetchCollections(final List<String> ids) {
        List<String> objectIds = new ArrayList<>();
        for (String id : ids) {
            objectIds.add(Delta.buildPath("collectionsInfo", id));
            objectIds.add(Delta.buildPath("collectionsContent", id));
        }

        return engine.fetchObjects(false, objectIds).c(new Continuation<List<DeltaObject>, List<Collection>>() {

            @Override
            public List<Collection> then(Task<List<DeltaObject>> task) throws Exception {
                List<Collection> collections = new ArrayList<>();

                for (String id : ids) {
                    // Info and content are read from the engine by id, not taken from the fetch
                    // result.
                    DeltaObject collectionInfo = engine.getObject("collectionsInfo", id);
                    List<DeltaObject> collectionContent = engine.getObjects("collectionsContent", id);
                    collections.add(new Collection(collectionInfo, collectionContent));
                }

                return collections;
            }
        }, Task.a);
    }
}
