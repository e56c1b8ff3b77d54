/*
 * Keeps a local tree of settings nodes, held in DeltaStore instances, in step with a server
 * reached through RequestSender. Incoming commands and server replies go through processCommand or
 * processV1Mutation. These split a mutation into per-path AtomUpdates, merge and delete them in
 * the store, and notify path listeners before and after. Reads go to the store picked by the first
 * path element; the async variants connect, query the server, apply the reply and then read
 * locally. Local changes can be applied only, applied and persisted in a queue that the handler
 * drains one entry at a time, or sent to the server first and applied once it accepts. A timer
 * pings the server every minute and stores a clock offset in Counter.serverTime.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import com.snappydb.SnappydbException;

import bolts.Continuation;
import bolts.Task;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;

public final class DeltaEngine {


    /**
     * Shared empty path that is added to every pathsFor result, so each V1 mutation yields one
     * root atom holding the whole $merge and $delete sections. Nothing may modify it, because
     * every result set holds this same instance.
     */
    private final static List<String> rootPath = new ArrayList<String>();
    /**
     * Fallback store for every root key that has no entry in storesByKey. V1 mutations, getNodes,
     * fetchNodes and getNodesOrFetch use it directly whatever the key.
     */
    public DeltaStore defaultStore;
    /**
     * Per-root-key stores, keyed by the first path element, consulted by storeFor and by the V0
     * branch of processCommand.
     */
    private Map<String, DeltaStore> storesByKey = new HashMap<String, DeltaStore>();
    /**
     * Path-keyed registry; notifyBeforeApply and notifyAfterApply ask it for the listeners of each
     * atom's path.
     */
    private ListenerRegistry listeners = new ListenerRegistry();

    /**
     * Wraps handler; the continuation in processOutgoingQueue is run on it.
     */
    private Executor executor;
    private Handler handler;

    /**
     * True while one queued entry is being sent. It is set and cleared inside
     * processOutgoingQueue, so a pass started meanwhile returns early instead of sending a second
     * entry at the same time.
     */
    private boolean processingQueue;
    /**
     * Retry policy. reset() is called after an entry is sent or dropped; backOff() is called after
     * a send that failed for any other reason.
     */
    private QueueRetryPolicy backoff;
    /**
     * Connection and transport for server traffic; the constructor hands it this engine through
     * setEngine.
     */
    RequestSender remote;
    /**
     * Created once in the constructor and reused for every ping.
     */
    private PingRequest pingOperation;

    /**
     * Wires the handler executor and the remote sender, starts draining any queue entries
     * persisted earlier, then schedules the ping task.
     */
    public DeltaEngine(DeltaStore defaultStore, RequestSender remote, Handler handler) {
        this.handler = handler;
        this.executor = new HandlerExecutor(handler);
        this.defaultStore = defaultStore;
        this.remote = remote;
        this.remote.setEngine(this);
        // processOutgoingQueue drives this BackoffTimer(500, 30000) after each send.
        backoff = new BackoffTimer(500, 30000);

        // Only posts a pass to the handler, so the constructor does not wait for any send.
        processOutgoingQueue();

        // A java.util.Timer runs the ping task on its own named thread, not on the handler thread.
        Timer pingTimer = new Timer("pingTimer");

        // new PingRequest() is the call here that can throw DeltaException. If it does, the task
        // is never scheduled and this engine never updates Counter.serverTime.
        try {
            pingOperation = new PingRequest();
            // First run after 5000 ms, then every 60000 ms at a fixed rate.
            pingTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // The tick is skipped while remote reports no connection, so nothing is sent
                    // while offline.
                    if (DeltaEngine.this.remote.isConnected()) {
                        final long start = System.currentTimeMillis();

                        // The ping goes through execute and bypasses the outgoing queue; when a
                        // ping fails, the onSuccess step simply does not run.
                        DeltaEngine.this
                                .execute(DeltaEngine.this.pingOperation)
                                .onSuccess(
                                        new Continuation<JsonObject, Object>
                                                () {

                                            @Override
                                            public Object then(
                                                    Task<JsonObject> task)
                                                    throws Exception {
                                                final long end = System
                                                        .currentTimeMillis();
                                                JsonObject response = task
                                                        .getResult();
                                                // The reply's body field carries the server clock
                                                // value as a long.
                                                long serverTime = response
                                                        .getLong("body");

                                                // offset between server and local clock, corrected by half the round trip
                                                final long latency = (end - start) / 2;
                                                // Example: start 1000, end 1200 and body 5000 give
                                                // latency 100, so Counter.serverTime becomes 5000 -
                                                // 1000 - 100 = 3900.
                                                Counter.serverTime = serverTime
                                                        - start - latency;

                                                return null;
                                            };
                                        });
                    }

                }
            }, 5000L, 60000L);

        } catch (DeltaException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a full server command. version is read with optInt, so a missing version counts as
     * 0; version 1 takes the V1 path with before and after notifications. Any other version is
     * handled as V0: the store for each top-level key builds AtomUpdates, and listeners get only
     * after-notifications, and only when sendLocalNotification is true.
     */
    public final void processCommand(JsonObject json, boolean sendLocalNotification) {
        switch (json.optInt("version", 0)) {
            case 1: {
                processV1Mutation(json, sendLocalNotification);
                return;
            }
            default: {
                List<AtomUpdate> updates = new ArrayList<AtomUpdate>();

                // An unknown or missing action falls through with no updates, so no listener is
                // called.
                String action = json.optString("action", "");
                if ("delta.mutation".equals(action)) {
                    // V0 mutations nest the per-store data under body.op.
                    JsonObject body = json.getObject("body");
                    debugLog("processCommand V0 - Mutation - body: %s",
                            body.toString());
                    JsonObject mutations = body.getObject("op");

                    if (mutations != null) {
                        for (Iterator<String> ite = mutations.keys(); ite
                                .hasNext(); ) {
                            final String key = ite.next();
                            // $delete and $merge are V1 section names, not store keys, so they are
                            // skipped here.
                            if ("$delete".equals(key)
                                    || "$merge"
                                    .equals(key)) {
                                continue;
                            }
                            // Same fallback as storeFor: a key without its own store goes to
                            // defaultStore.
                            DeltaStore store = storesByKey.get(key);
                            if (store == null) {
                                store = this.defaultStore;
                            }
                            final JsonObject mut = mutations.getObject(key);

                            // The store turns this key's sub-object into AtomUpdates; a null
                            // result adds nothing.
                            final List<AtomUpdate> newUpds = store.mutationsFor(key,
                                    mut);
                            if (newUpds != null) {
                                updates.addAll(newUpds);
                            }
                        }
                    }
                } else if ("delta.query".equals(action)) {
                    JsonObject body = json.getObject("body");
                    if (body != null) {
                        debugLog("processCommand V0 - query - body: %s",
                                body.toString());
                        for (Iterator<String> ite = body.keys(); ite
                                .hasNext(); ) {
                            final String key = ite.next();
                            DeltaStore store = storesByKey.get(key);
                            if (store == null) {
                                store = this.defaultStore;
                            }
                            // Unlike the mutation branch, each store receives the whole body, not
                            // just its own key's sub-object.
                            final List<AtomUpdate> newUpds = store
                                    .queryMutations(key, body);
                            if (newUpds != null) {
                                updates.addAll(newUpds);
                            }
                        }
                    }
                }

                // V0 updates are gathered across all keys and notified only after every key is
                // processed.
                if (sendLocalNotification) {
                    notifyAfterApply(updates);
                }
            }
        }
    }

    /**
     * Handles delta.mutation and drs.response commands and ignores every other action. The body's
     * $merge and $delete sections are split into one AtomUpdate per object path. All merges are
     * written to defaultStore before any delete, and listeners are told before and after when
     * sendLocalNotification is true. A JsonException raised during these steps is printed and
     * swallowed, so the caller sees a normal return.
     */
    private void processV1Mutation(JsonObject json, boolean sendLocalNotification) {
        String action = json.optString("action", "");

        final boolean isDrsResponse = "drs.response".equals(action);
        if ("delta.mutation".equals(action) || isDrsResponse) {
            JsonObject body = json.getObject("body");
            if (body != null) {
                Stopwatch.startNew();
                try {
                    debugLog("processCommand v1 - Mutation - body: %s",
                            body.toString());

                    // Both section names go through pathsFor, so a path that appears only under
                    // $delete still gets its own atom.
                    List<String> opKeys = new ArrayList<String>();
                    opKeys.add("$merge");
                    opKeys.add("$delete");

                    // Atoms follow the HashSet's iteration order, not path depth, so store writes
                    // and listener calls come in that order.
                    List<AtomUpdate> atoms = prepareAtomUpdates(body, pathsFor(body, opKeys));

                    // Before-listeners run ahead of any store write, so they still see the old
                    // values.
                    if (sendLocalNotification) {
                        notifyBeforeApply(atoms);
                    }

                    // Every atom's merge is applied before the first delete of any atom, so
                    // deletes act on the already-merged tree.
                    for (AtomUpdate atom : atoms) {
                        defaultStore.mergeNodes(atom.path, atom.getMerge());
                    }
                    for (AtomUpdate atom : atoms) {
                        defaultStore.deleteNodes(atom.path,
                                atom.getDeletePaths());
                    }

                    if (sendLocalNotification) {
                        notifyAfterApply(atoms);
                    }
                } catch (JsonException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the root path plus every path to a nested object under each named section, with
     * duplicates merged by list equality; a missing section adds nothing. Example: $merge
     * {"a":{"b":{}}} and $delete {"a":{"x":{}}} give [], [a], [a, b] and [a, x].
     */
    private Collection<List<String>> pathsFor(JsonObject json,
                                               List<String> opPaths) {
        Set<List<String>> result = new HashSet<List<String>>();
        result.add(rootPath);
        for (String opKey : opPaths) {
            JsonObject current = json.getObject(opKey);
            if (current == null) {
                continue;
            }
            collectPaths(current, new ArrayList<String>(), result);
        }
        return result;
    }
    /**
     * Depth-first walk. Each key whose getObject is non-null adds prefix plus key and recurses
     * into that object; keys for which getObject returns null add no path. Each path is a fresh
     * copy, so the prefix passed in is never changed.
     */
    private void collectPaths(final JsonObject json, final List<String> prefix, final Set<List<String>> result) {
        for (final Iterator<String> ite = json.keys(); ite.hasNext(); ) {
            final String key = ite.next();
            JsonObject sub = json.getObject(key);
            if (sub == null) {
                continue;
            }
            final List<String> path = new ArrayList<String>(prefix);
            path.add(key);
            // A path the other section already gave is still walked for its own deeper paths.
            result.add(path);
            // recursion
            collectPaths(sub, path, result);
        }
    }

    /**
     * Follows path key by key from json. It returns null as soon as a key yields null, and json
     * itself for an empty path, which is how the root atom gets the whole section.
     */
    private static JsonObject getNestedObject(JsonObject json, List<String> path) {
        JsonObject current = json;
        for (String key : path) {
            current = current.getObject(key);
            if (current == null) {
                break;
            }
        }
        return current;
    }

    /**
     * Builds one AtomUpdate per path, holding the sub-object at that path in $merge and in
     * $delete. If a section exists but lacks the path, the atom gets an empty JsonObject rather
     * than null; if the section itself is missing, that field is left as AtomUpdate sets it.
     * Example: with the pathsFor example, atom [a] gets merge {"b":{}} and delete {"x":{}}.
     */
    private static List<AtomUpdate> prepareAtomUpdates(JsonObject json,
                                                       Collection<List<String>> paths) {
        List<AtomUpdate> result = new ArrayList<AtomUpdate>();
        JsonObject merge = json.getObject("$merge");
        JsonObject delete = json.getObject("$delete");
        for (List<String> path : paths) {
            AtomUpdate atom = new AtomUpdate(path);
            if (merge != null) {
                JsonObject sub = getNestedObject(merge, path);
                atom.merge = (sub == null) ? new JsonObject() : sub;
            }
            if (delete != null) {
                JsonObject sub = getNestedObject(delete, path);
                atom.delete = (sub == null) ? new JsonObject() : sub;
            }
            result.add(atom);
        }

        return result;
    }

    /**
     * True when the store picked by path[0] returns a non-null node. path needs at least one
     * element, or path[0] throws ArrayIndexOutOfBoundsException.
     */
    public final boolean hasValue(String... path) {
        SettingsNode node = getNode(path);
        return node != null;
    }

    /**
     * The store is picked by path[0] but receives the full path, root key included.
     */
    public final SettingsNode getNode(String... path) {
        DeltaStore store = storeFor(path[0]);
        return store.getNode(path);
    }

    /**
     * Waits for remote.connect() to succeed, then queries the server and applies the reply as a V1
     * mutation with notifications. Finally it reads the node from the store selected by path[0].
     */
    public final Task<SettingsNode> getNodeAsync(final String... path) {
        final DeltaStore store = storeFor(path[0]);
        return remote.connect()
                .onSuccessTask(new Continuation<Object, Task<SettingsNode>>() {
                    @Override
                    public Task<SettingsNode> then(Task<Object> task)
                            throws Exception {
                        return remote.query(path).onSuccess(
                                new Continuation<JsonObject, SettingsNode>() {
                                    @Override
                                    public SettingsNode then(
                                            Task<JsonObject> task)
                                            throws Exception {
                                        JsonObject result = task.getResult();
                                        // A reply whose action is neither delta.mutation nor
                                        // drs.response is not applied, and the node is read as it
                                        // already was, possibly null.
                                        processV1Mutation(result, true);
                                        return store
                                                .getNode(path);
                                    }
                                });
                    }
                });
    }

    /**
     * Tries the server path of getNodeAsync. If that task fails, the error is dropped and the
     * locally stored node, possibly null, is returned instead. A cancelled task is not faulted, so
     * its null result is returned.
     */
    public final Task<SettingsNode> fetchNode(final String... path) {
        return getNodeAsync(path).continueWith(
                new Continuation<SettingsNode, SettingsNode>() {
                    @Override
                    public SettingsNode then(Task<SettingsNode> task)
                            throws Exception {
                        boolean fetchNow = false;
                        if (!task.isFaulted() || fetchNow) {
                            return task.getResult();
                        }
                        DeltaStore store = storeFor(path[0]);
                        return store.getNode(path);
                    }

                });
    }

    /**
     * Any local node, even a stale one, is returned without contacting the server. Only a miss
     * goes through getNodeAsync, whose errors reach the caller.
     */
    public final Task<SettingsNode> getNodeOrFetch(final String... path) {
        DeltaStore store = storeFor(path[0]);
        SettingsNode node = store.getNode(path);
        if (node != null) {
            return Task.forResult(node);
        }

        return getNodeAsync(path);
    }

    /**
     * Reads each id from defaultStore only, as a one-element path. The result has one entry per
     * id, in the collection's iteration order, including whatever the store returns for a missing
     * id.
     */
    public final List<SettingsNode> getNodes(Collection<String> ids) {
        DeltaStore store = this.defaultStore;
        List<SettingsNode> result = new ArrayList<SettingsNode>();
        for (String id : ids) {
            result.add(store.getNode(id));
        }
        return result;
    }

    /**
     * A query without entries completes at once with a null result and never connects. Otherwise
     * the reply is applied as a V1 mutation and then returned unchanged, so the caller gets the
     * raw JSON while the store already holds its data.
     */
    public final Task<JsonObject> query(final DeltaQuery query,
                                            final boolean sendLocalNotification) {
        if (query.hasEntries()) {
            return remote.connect().onSuccessTask(
                    new Continuation<Object, Task<JsonObject>>() {
                        @Override
                        public Task<JsonObject> then(Task<Object> task)
                                throws Exception {
                            return execute(query).onSuccess(
                                    new Continuation<JsonObject, JsonObject>() {
                                        @Override
                                        public JsonObject then(
                                                Task<JsonObject> task)
                                                throws Exception {
                                            JsonObject result = task.getResult();
                                            processV1Mutation(result,
                                                    sendLocalNotification);
                                            return result;
                                        }
                                    });
                        }
                    });
        }
        return Task.forResult(null);
    }

    /**
     * Connects, asks the server for all ids in one queryPaths call, applies the reply, then reads
     * each id back from defaultStore. The list given to queryPaths is a copy made before any async
     * step.
     */
    public final Task<List<SettingsNode>> fetchNodes(
            final Collection<String> ids_, final boolean sendLocalNotification) {
        final List<String> ids = new ArrayList<String>(ids_);
        return remote.connect().onSuccessTask(
                new Continuation<Object, Task<List<SettingsNode>>>() {
                    @Override
                    public Task<List<SettingsNode>> then(Task<Object> task)
                            throws Exception {
                        return remote.queryPaths(ids).onSuccess(
                                new Continuation<JsonObject, List<SettingsNode>>() {
                                    @Override
                                    public List<SettingsNode> then(
                                            Task<JsonObject> task)
                                            throws Exception {
                                        JsonObject result = task.getResult();
                                        processV1Mutation(result,
                                                sendLocalNotification);
                                        List<SettingsNode> localResult = new ArrayList<SettingsNode>();
                                        for (String path : ids_) {
                                            localResult
                                                    .add(defaultStore
                                                            .getNode(path));
                                        }
                                        return localResult;
                                    }
                                });
                    }
                });
    }

    /**
     * Nodes already present locally come first and fetched ones are appended, so the result order
     * can differ from ids. Fetched replies are applied with notifications.
     */
    public final Task<List<SettingsNode>> getNodesOrFetch(
            Collection<String> ids) {
        List<String> remoteQueries = new ArrayList<String>();
        DeltaStore store = this.defaultStore;
        final List<SettingsNode> result = new ArrayList<SettingsNode>();
        // Example: ids [a, b, c] with only b stored give result [b] and remoteQueries [a, c]; the
        // final list is [b, a, c].
        for (String id : ids) {
            if (!store.hasNode(id)) {
                remoteQueries.add(id);
            } else {
                result.add(store.getNode(id));
            }
        }

        // When every id is already stored, no connection is made.
        if (remoteQueries.isEmpty()) {
            return Task.forResult(result);
        }

        Task<List<SettingsNode>> remoteTask = fetchNodes(remoteQueries, true);
        // onSuccessTask lets a fetch failure fail the whole task, so the locally found nodes are
        // not returned in that case.
        return remoteTask.onSuccessTask(
                new Continuation<List<SettingsNode>, Task<List<SettingsNode>>>() {
                    @Override
                    public Task<List<SettingsNode>> then(
                            Task<List<SettingsNode>> task) throws Exception {
                        List<SettingsNode> additional = task.getResult();
                        if (additional != null) {
                            result.addAll(additional);
                        }
                        return Task.forResult(result);
                    }
                });
    }

    public final List<SettingsNode> getChildren(String... path) {
        DeltaStore store = storeFor(path[0]);
        return store.getChildren(path);
    }

    /**
     * Same as the overload below with withData false.
     */
    public final List<SettingsNode> getChildrenFrom(String startId, long limit,
                                              String... path) {
        return getChildrenFrom(startId, limit, false, path);
    }

    public final List<SettingsNode> getChildrenFrom(String startId, long limit,
                                              boolean withData, String... path) {

        DeltaStore store = storeFor(path[0]);
        return store.getChildrenFrom(startId, limit, withData, path);
    }

    /**
     * Unlike getNodeAsync, this sends queryPage without waiting for remote.connect(). After the
     * reply is applied with notifications, the result is the local page re-read with the same
     * startId and limit, not the raw reply.
     */
    public final Task<List<SettingsNode>> fetchChildren(final String startId,
                                                  final long limit, final String... path) {
        return remote.queryPage(startId, limit, path).onSuccess(
                new Continuation<JsonObject, List<SettingsNode>>() {
                    @Override
                    public List<SettingsNode> then(
                            Task<JsonObject> task) throws Exception {
                        JsonObject result = task.getResult();
                        processV1Mutation(result, true);

                        return getChildrenFrom(startId, limit, path);
                    }
                });
    }

    /**
     * Serves a page from the store and tops it up from the server only when the local page is
     * short. Example: limit 20 with 12 local children gives remoteLimit 8 and remoteStartId set to
     * the 12th child's name; the result is those 12 followed by whatever fetchChildren returns. A
     * full local page comes back as a completed task with no server call.
     */
    public final Task<List<SettingsNode>> getChildrenPaged(String startId,
                                                           long limit, String... path) {
        // The Stopwatch covers only the synchronous part; the finally block stops it before any
        // fetch completes.
        Stopwatch sw = Stopwatch.startNew();
        try {
            // Logged through Timber directly, so this line is not gated by delta_debug.
            Timber.d("getChildrenPaged() called with: startId = [" + startId
                    + "], limit = [" + limit + "], path = ["
                    + Arrays.toString(path) + "]");
            List<SettingsNode> localResult = getChildrenFrom(startId, limit, path);
            // A null local page counts as empty, which sends the whole limit to the server with a
            // null start.
            if (localResult == null) {
                localResult = new ArrayList<SettingsNode>();
            }
            if (localResult.size() < limit) {
                // load the missing rest from the server, starting after the last local child
                String remoteStartId = null;
                long remoteLimit = limit - localResult.size();
                if (localResult.size() > 0) {
                    remoteStartId = localResult.get(localResult.size() - 1).getName();
                }
                final List<SettingsNode> result = new ArrayList<SettingsNode>();
                result.addAll(localResult);
                Timber.d("getChildrenPaged() - trying to get more events: finalStartId: %s / finalRemoteLoadAmount: %d",
                        remoteStartId, remoteLimit);
                // continueWith turns a failed or null fetch into just the local part, so the page
                // shrinks to what the store had instead of failing.
                return fetchChildren(remoteStartId, remoteLimit, path).continueWith(
                        new Continuation<List<SettingsNode>, List<SettingsNode>>() {
                            @Override
                            public List<SettingsNode> then(
                                    Task<List<SettingsNode>> task) throws Exception {
                                if (!task.isFaulted() && task.getResult() != null) {
                                    result.addAll(task.getResult());
                                }
                                return result;
                            }
                        });
            }
            return Task.forResult(localResult);
        } finally {
            sw.stop();
        }
    }

    /**
     * Counts with no startId and withData false, up to limit.
     */
    public final long getCount(long limit, String... path) {
        return getCountFrom(null, limit, false, path);
    }

    public final long getCountFrom(String startId, long limit, boolean withData,
                             String... path) {
        DeltaStore store = storeFor(path[0]);
        return store.getCountFrom(startId, limit, withData, path);
    }

    /**
     * The store registered for the root key, or defaultStore when there is none.
     */
    private DeltaStore storeFor(String rootKey) {
        DeltaStore result = storesByKey.get(rootKey);
        if (result == null) {
            result = defaultStore;
        }
        return result;
    }

    /**
     * Listeners fire only for atoms with a non-empty path; see notifyBeforeApply.
     */
    public final void addListener(AtomListener listener, String... path) {
        listeners.addListener(listener, path);
    }


    public final void removeListener(AtomListener listener, String... path) {
        listeners.removeListener(listener, path);
    }


    /**
     * Calls onBeforeApplyAtom on every listener the registry returns for each atom's path. The
     * root atom's empty path is skipped, so listeners never receive the combined whole-body atom.
     */
    private void notifyBeforeApply(List<AtomUpdate> updates) {
        for (AtomUpdate update : updates) {
            List<String> path = update.path;
            if (path.size() <= 0) {
                continue;
            }
            for (AtomListener listener : listeners.getListeners(path)) {
                listener.onBeforeApplyAtom(update);
            }
        }
    }

    /**
     * Same dispatch as notifyBeforeApply, run after all merges and deletes; V0 commands reach only
     * this one.
     */
    private void notifyAfterApply(List<AtomUpdate> updates) {
        for (AtomUpdate update : updates) {
            List<String> path = update.path;

            if (path.size() <= 0) {
                continue;
            }
            for (AtomListener listener : listeners.getListeners(path)) {
                listener.onAfterApplyAtom(update);
            }
        }
    }

    /**
     * Applies the mutation's JSON to the local store only, through the V1 path; nothing is sent or
     * queued.
     */
    public final void applyMutation(DeltaMutation mutation, boolean sendLocalNotification)
            throws DeltaException {
        processV1Mutation(mutation.getJSONOperation(), sendLocalNotification);
    }

    public final void applyLocally(DeltaMutation mutation) throws DeltaException {
        applyMutation(mutation, true);
    }

    /**
     * The operation is persisted before sending is triggered, so it outlives a restart. The store
     * key is the prefix plus operation.getKey(), and the same prefix is used by
     * processOutgoingQueue and clearQueue. A storage failure is rethrown as DeltaException.
     */
    public final void queueOperation(KeyedOperation operation) throws DeltaException {
        try {
            // Writing to a key that is already queued replaces the earlier entry, so each key
            // keeps only its latest operation.
            SnappyDb.openDatabase().put("delta_engine:internal:queue:" + operation.getKey(), operation.getJSONOperation().toString());
            // Only posts a pass to the handler; the send happens later, and a failure there does
            // not reach this caller.
            processOutgoingQueue();
        } catch (SnappydbException e) {
            e.printStackTrace();
            throw new DeltaException(e);
        }
    }

    /**
     * The local change comes first. If queueing then throws, the change stays applied locally
     * while the caller gets the DeltaException.
     */
    public final void applyAndQueue(DeltaMutation mutation) throws DeltaException {
        applyMutation(mutation, true);
        queueOperation(mutation);
    }

    /**
     * Sends first and touches the store only after the server accepts. On success the mutation's
     * own JSON, not the server reply, is applied locally with notifications, and the reply is
     * returned. On failure nothing is applied or queued, and the error reaches the caller.
     */
    public final Task<JsonObject> applyRemote(final DeltaMutation mutation) {
        debugLog("applyRemote() called with: update = [%s]",
                mutation.getJSONOperation());
        return execute(mutation).onSuccessTask(
                new Continuation<JsonObject, Task<JsonObject>>() {
                    @Override
                    public Task<JsonObject> then(Task<JsonObject> response)
                            throws Exception {
                        debugLog("applyRemote successful");
                        processV1Mutation(mutation.getJSONOperation(), true);
                        return response;
                    }
                }).continueWithTask(new Continuation<JsonObject, Task<JsonObject>>() {
            @Override
            public Task<JsonObject> then(Task<JsonObject> task) throws Exception {
                // This step only logs a failure when delta_debug is on and passes the task through
                // unchanged.
                if (task.isFaulted()) {
                    debugError(task.getError(),
                            "applyRemote failed:");
                }
                return task;
            }
        });

    }

    /**
     * Sends the persisted queue one entry per pass. Each pass is posted to the handler and sends
     * the first key listKeys returns. When the send completes, it clears processingQueue and posts
     * the next pass, so entries go out one after another until listKeys finds none.
     */
    public final void processOutgoingQueue() {
        debugLog("processOutgoingQueue() called");
        handler.post(new Runnable() {
            @Override
            public void run() {
                debugLog(
                        "processOutgoingQueue: mProcessingQueue: %s",
                        DeltaEngine.this.processingQueue);

                // A pass posted while another entry is in flight returns at once; the running pass
                // posts the next one when it finishes.
                if (DeltaEngine.this.processingQueue) {
                    return;
                }

                DeltaEngine.this.processingQueue = true;

                final String[] keys = SnappyDb.listKeys("delta_engine:internal:queue:");
                if (keys.length == 0) {
                    debugLog("No more queued delta operations, shutting down for now");
                    DeltaEngine.this.processingQueue = false;
                    return;
                }

                try {
                    // Only one entry is sent per pass.
                    final String key = keys[0];
                    String jsonString = SnappyDb.getValue(key);
                    JsonObject json = new JsonObject(jsonString);

                    debugLog("Sending delta: %s", json.toString());
                    // The stored JSON is resent as is, wrapped in a GenericRequest and passed
                    // through execute.
                    DeltaEngine.this
                            .execute(new GenericRequest(json))
                            .continueWith(
                                    new Continuation<JsonObject, Object>() {

                                        @Override
                                        public Object then(
                                                Task<JsonObject> task)
                                                throws Exception {
                                            if (task.isFaulted()) {
                                                debugError(
                                                        task.getError(),
                                                        "Sending queued delta operation failed");
                                                DeltaServerException e = null;
                                                // The server error may be the task error itself or
                                                // its direct cause; deeper causes are not checked.
                                                if (task.getError() instanceof DeltaServerException) {
                                                    e = (DeltaServerException) task
                                                            .getError();
                                                } else if (task.getError()
                                                        .getCause() instanceof DeltaServerException) {
                                                    e = (DeltaServerException) task
                                                            .getError()
                                                            .getCause();
                                                }

                                                // A DeltaServerException with exceptionType 0 drops
                                                // the entry and resets backoff. Any other failure
                                                // keeps the entry and calls backoff.backOff() before
                                                // the next pass is posted.
                                                if (e != null
                                                        && e.exceptionType == 0) {
                                                    debugLog("Error is an actual server error. Removing it, as subsequent requests will fail as well.");
                                                    SnappyDb.deleteKey(key);
                                                    backoff.reset();
                                                } else {
                                                    backoff.backOff();
                                                }
                                            } else {
                                                debugLog("Sending delta operation succeeded");
                                                SnappyDb.deleteKey(key);
                                                backoff.reset();
                                            }
                                            // Cleared before reposting, or the next pass would see
                                            // the flag still set and return.
                                            DeltaEngine.this.processingQueue = false;
                                            processOutgoingQueue();
                                            return null;
                                        }
                                    }, executor);
                } catch (JsonException e) {
                    // The stored text did not parse. The flag is cleared so a later call can start
                    // a pass, the entry stays in storage, and no next pass is posted from here.
                    e.printStackTrace();
                    DeltaEngine.this.processingQueue = false;
                }
            }
        });
    }

    /**
     * Logs only while the delta_debug preference is true, which is read on each call. Arguments
     * such as body.toString() are still built by the caller when logging is off.
     */
    private static void debugLog(String msg, Object... args) {
        if (PrefsStore.getBoolean("delta_debug")) {
            Timber.d(msg, args);
        }
    }

    private static void debugError(Throwable error, String msg, Object... args) {
        if (PrefsStore.getBoolean("delta_debug")) {
            Timber.e(error, msg, args);
        }
    }

    /**
     * Logs the operation and hands it to remote.send. Pings, queued entries, query and applyRemote
     * go through here, while the path, page and id queries call remote directly.
     */
    public final Task<JsonObject> execute(
            KeyedOperation operation) {
        debugLog("Sending delta operation: %s", operation.getJSONOperation());
        return remote.send(operation);
    }

    /**
     * True for the actions drs.error and drs.exception; false for a null json.
     */
    public static boolean isErrorResponse(JsonObject json) {

        return hasAction(json, "drs.error") ||
                hasAction(json, "drs.exception");
    }

    /**
     * With a body, a missing type or message defaults to unknown and Unknown Delta error; without
     * a body, both stay null.
     */
    public static DeltaServerException parseServerError(final JsonObject json) {
        final String action = json.optString("action", "");
        final JsonObject body = json.getObject("body");
        String type = null;
        String message = null;
        if (body != null) {
            type = body.optString("type", "unknown");
            message = body.optString("message", "Unknown Delta error");
        }

        boolean actual = TextUtils.equals(action, "drs.error");
        return new DeltaServerException(type, message);
    }


    /**
     * Splits path into a parent path and a last key, then merges value under that key. Example:
     * (user, prefs, theme) builds a mutation on [user, prefs] that merges value as theme. Returns
     * false only after a logged DeltaException; an empty path makes Arrays.copyOfRange throw
     * IllegalArgumentException, which is not caught.
     */
    public final boolean mergeValue(boolean localOnly, Object value, String... path) {
        String[] parentPath = Arrays.copyOfRange(path, 0, path.length - 1);
        String lastKey = path[path.length - 1];
        boolean result = false;
        try {
            DeltaMutation mutation = new DeltaMutation(parentPath);
            mutation.merge(value, lastKey);
            applyChange(localOnly, mutation);
            result = true;
        } catch (DeltaException e) {
            Timber.e(e,
                    "Error in mergeInternal() called with: localOnly = ["
                            + localOnly + "], value = [" + value
                            + "], path = [" + Arrays.toString(path) + "]");
            result = false;
        }
        return result;
    }

    /**
     * Builds a root-level mutation deleting path, then applies it locally and, unless localOnly,
     * also queues it; returns false only after a logged DeltaException.
     */
    public final boolean deletePath(boolean localOnly, String... path) {
        boolean result = false;
        try {
            DeltaMutation mutation = new DeltaMutation();
            mutation.delete(path);
            applyChange(localOnly, mutation);
            result = true;
        } catch (DeltaException e) {
            result = false;
            Timber.e(e,
                    "Error in deletePathInternal() called with: localOnly = ["
                            + localOnly + "], path = [" + Arrays.toString(path) + "]");
        }

        return result;
    }

    /**
     * localOnly applies without queueing; otherwise applyAndQueue applies the change and then
     * persists it for the server.
     */
    private void applyChange(boolean localOnly, DeltaMutation mutation) throws DeltaException {
        if (localOnly) {
            applyMutation(mutation, true);
        } else {
            applyAndQueue(mutation);
        }
    }

    /**
     * Null for a null node; otherwise an object built from the node's children by fillJson.
     */
    public static JsonObject toJson(SettingsNode node) {
        if (node == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        fillJson(json, node);
        return json;
    }

    /**
     * The node's tree as JSON text, for logs; "null" for a null node.
     */
    public static String toDebugString(SettingsNode node) {
        return String.valueOf(toJson(node));
    }

    /**
     * A child with a child count above 0 becomes a nested object. Any other child is written as
     * its string value.
     */
    private static void fillJson(JsonObject json, SettingsNode node) {
        List<SettingsNode> children = node.getChildren();

        // A node without children leaves json empty, so toJson on a leaf yields {}.
        if (children == null || children.size() <= 0) {
            return;
        }
        // Example: children a with value 1, and b holding c with value x, give
        // {"a":"1","b":{"c":"x"}}.
        for (SettingsNode child : children) {
            if (child.getChildCount() > 0) {
                JsonObject childJson = new JsonObject();
                json.put(child.getName(), childJson);
                fillJson(childJson, child);
            } else {
                final String value = child.getValue();
                json.put(child.getName(), value);
            }
        }
    }

    /**
     * Compares the action field. If getString throws JsonException, the trace is printed and the
     * result is false.
     */
    private static boolean hasAction(JsonObject json, String action) {
        try {
            return (json != null) && TextUtils.equals(action, json.getString("action"));
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return false;
    }

    // The names callers use for the members above.

    public final void addAtomListener(AtomListener listener, String... path) {
        addListener(listener, path);
    }

    /**
     * addAtomListener and subscribe both register exactly like addListener.
     */
    public final void subscribe(AtomListener listener, String... path) {
        addListener(listener, path);
    }

    public final void removeAtomListener(AtomListener listener, String... path) {
        removeListener(listener, path);
    }

    public final boolean exists(String... path) {
        return hasValue(path);
    }

    /**
     * Takes a full path and checks it through getNode, unlike DeltaStore.hasNode, which takes one
     * path string.
     */
    public final boolean hasNode(String... path) {
        return hasValue(path);
    }

    public final SettingsNode get(String... path) {
        return getNode(path);
    }

    public final List<SettingsNode> listChildren(String... path) {
        return getChildren(path);
    }

    public final List<SettingsNode> getChildrenAfter(String startId, long limit, boolean withData,
                                                     String... path) {
        return getChildrenFrom(startId, limit, withData, path);
    }

    public final long countChildren(String startId, long limit, boolean withData, String... path) {
        return getCountFrom(startId, limit, withData, path);
    }

    /** Local only, with notifications. */
    public final void apply(DeltaMutation mutation) throws DeltaException {
        applyMutation(mutation, true);
    }

    /** Local only. */
    public final void apply(DeltaMutation mutation, boolean sendLocalNotification) throws DeltaException {
        applyMutation(mutation, sendLocalNotification);
    }

    /** A whole delta command, e.g. one read from a file, applied locally. */
    public final void apply(JsonObject command, boolean sendLocalNotification) {
        processCommand(command, sendLocalNotification);
    }

    /** Local change plus persisted queue entry, see applyAndQueue. */
    public final void commit(DeltaMutation mutation) throws DeltaException {
        applyAndQueue(mutation);
    }

    /** With localOnly false the change is also queued for the server, see applyChange. */
    public final void enqueue(DeltaMutation mutation, boolean localOnly) throws DeltaException {
        applyChange(localOnly, mutation);
    }

    /**
     * Persists the operation without applying anything locally, unlike enqueue(DeltaMutation,
     * false).
     */
    public final void enqueue(KeyedOperation operation) throws DeltaException {
        queueOperation(operation);
    }

    /** Server first, local store after it accepts, see applyRemote. */
    public final Task<JsonObject> applyMutation(DeltaMutation mutation) {
        return applyRemote(mutation);
    }

    /**
     * applyMutationAsync, commitAsync, commitMutation, submitMutation and sendMutation all send
     * first through applyRemote; the two-argument applyMutation is local only.
     */
    public final Task<JsonObject> applyMutationAsync(DeltaMutation mutation) {
        return applyRemote(mutation);
    }

    public final Task<JsonObject> commitAsync(DeltaMutation mutation) {
        return applyRemote(mutation);
    }

    public final Task<JsonObject> commitMutation(DeltaMutation mutation) {
        return applyRemote(mutation);
    }

    public final Task<JsonObject> submitMutation(DeltaMutation mutation) {
        return applyRemote(mutation);
    }

    public final Task<JsonObject> sendMutation(DeltaMutation mutation) {
        return applyRemote(mutation);
    }

    /**
     * sync, submitStats and reportShareComplete send directly through execute. The reply is not
     * applied and nothing is persisted, so a failed send is reported only through the task.
     */
    public final Task<JsonObject> sync(DeltaSync sync) {
        return execute(sync);
    }

    public final Task<JsonObject> submitStats(StatsUpload upload) {
        return execute(upload);
    }

    public final Task<JsonObject> reportShareComplete(ShareCompleteRequest request) {
        return execute(request);
    }

    /**
     * Deletes every persisted queue entry without sending it; a null key array is tolerated. It
     * does not touch processingQueue, so an entry already in flight still completes its send.
     */
    public static void clearQueue() {
        String[] keys = SnappyDb.listKeys("delta_engine:internal:queue:");
        if (keys != null) {
            for (String key : keys) {
                SnappyDb.deleteKey(key);
            }
        }
    }
}
