/*
 * Keeps a JSON document tree in sync between a server and local modules. Incoming envelopes,
 * legacy or version 1, are broken into per-path Atoms, applied to the default module as deletes
 * and then merges, and reported to listeners held in a trie. Outgoing mutations are applied
 * locally, persisted in SnappyDB under a queue prefix, and sent one at a time on the handler
 * thread, with backoff after retryable failures. A timer pings the server to estimate the clock
 * offset, and reads go through the module cache, falling back to transport fetches.
 */
package co.draverix.delta;

import android.os.Handler;
import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;

import co.draverix.delta.snappy.SnappyWrapper;
import co.draverix.inbox_config.debug.DebugProperties;
import co.draverix.inbox_utils.BackoffStrategy;
import co.draverix.inbox_utils.ExponentialBackoff;
import co.draverix.inbox_utils.StopWatch;
import co.draverix.inbox_utils.Utils;

import com.snappydb.SnappydbException;

import java.io.OutputStream;
import java.util.ArrayList;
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

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class DeltaEngine {

    /**
     * Path of the root object; findPaths always adds it so that root-level merge and delete values
     * form an atom, and it is shared, so it must not be mutated.
     */
    private static final List<String> EMPTY_PATH = new ArrayList<String>();

    /**
     * Modules keyed by first path segment; getModule and processLegacy fall back to defaultModule
     * when a key has no entry.
     */
    private Map<String, DeltaModule> modules;
    private DeltaModule defaultModule;
    private Handler handler;
    private DeltaTransport transport;
    /**
     * True while one queued envelope is in flight, which keeps at most one send from the queue
     * outstanding at a time.
     */
    boolean processingQueue;
    /**
     * backoff() is called after a retryable send failure and reset() after a success or a dropped
     * operation.
     */
    BackoffStrategy backoff;
    Executor executor;
    private DeltaTrie listenerTrie;
    /**
     * Supplies the ping envelope; if DeltaPing construction throws, no ping task is scheduled at
     * all.
     */
    DeltaPing ping;

    public DeltaEngine(DeltaModule defaultModule, DeltaTransport transport, Handler handler) {

        modules = new HashMap<>();
        listenerTrie = new DeltaTrie();

        this.handler = handler;
        this.executor = Utils.handlerExecutor(handler);
        this.defaultModule = defaultModule;
        this.transport = transport;
        // The transport gets its engine back-reference before processOutgoingQueue posts any work,
        // so envelopes already stored in the database start sending straight away.
        this.transport.setEngine(this);
        this.backoff = new ExponentialBackoff(500, 2, 30000);

        processOutgoingQueue();
        startPing();
    }

    private void startPing() {
        Timer t = new Timer("pingTimer");
        try {
            ping = new DeltaPing();
            // Runs on the Timer's own thread, not the handler: first after 5000 ms, then every
            // 60000 ms.
            t.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    final long start = System.currentTimeMillis();
                    sendRequest(ping.getEnvelope()).onSuccess(new Continuation<JSONObject, Void>() {
                        @Override
                        public Void then(Task<JSONObject> task) throws Exception {
                            final long end = System.currentTimeMillis();
                            // Server time minus the midpoint of the round trip: start=1000,
                            // end=1200, body=5000 gives 5000 - 1000 - 100 = 3900.
                            long offset = task.getResult().getLong("body") - start - ((end - start) / 2);
                            DeltaTime.setOffset(offset);
                            return null;
                        }
                    });
                }
            }, 5000, 60000);
        } catch (DeltaException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses version 0 envelopes. Each top-level key of a mutation's op object, or of a query
     * body, is handed to its module, which returns atoms. This method itself applies nothing; it
     * only collects the atoms and optionally notifies listeners.
     */
    public void processLegacy(JSONObject envelope, boolean notifyListeners) {
        List<Atom> atoms = new ArrayList<>();

        String action = envelope.optString("action");
        if ("delta.mutation".equals(action)) {
            // Incoming mutation
            JSONObject mutationBody = envelope.optJSONObject("body");
            debugLog("processCommand V0 - Mutation - body: %s", mutationBody.toString());
            JSONObject opBody = mutationBody.optJSONObject("op");

            if (opBody != null) {
                Iterator<String> keys = opBody.keys();

                while (keys.hasNext()) {
                    String key = keys.next();

                    // $delete and $merge at this level are skipped; only module keys are
                    // dispatched.
                    if (!"$delete".equals(key) && !"$merge".equals(key)) {
                        DeltaModule module = modules.get(key);

                        if (module == null) {
                            module = defaultModule;
                        }

                        // opValue is null when the value under key is not an object, and the
                        // module receives it as is.
                        JSONObject opValue = opBody.optJSONObject(key);
                        List<Atom> moduleAtoms = module.getMutationAtoms(key, opValue);

                        if (moduleAtoms != null) {
                            atoms.addAll(moduleAtoms);
                        }
                    }
                }
            }
        } else if ("delta.query".equals(action)) {
            JSONObject queryBody = envelope.optJSONObject("body");

            if (queryBody != null) {
                debugLog("processCommand V0 - query - body: %s", queryBody.toString());

                Iterator<String> keys = queryBody.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    DeltaModule module = modules.get(key);

                    if (module == null) {
                        module = defaultModule;
                    }

                    // Unlike the mutation branch, the whole query body is passed rather than the
                    // value under key.
                    List<Atom> moduleAtoms = module.getQueryAtoms(key, queryBody);

                    if (moduleAtoms != null) {
                        atoms.addAll(moduleAtoms);
                    }
                }
            }
        }

        if (notifyListeners) {
            notifyListeners(atoms);
        }
    }

    /**
     * Handles version 1 mutations and drs.response envelopes alike. Their body holds $merge and
     * $delete trees, and every nested object path in either tree becomes one Atom.
     */
    final void processV1(JSONObject envelope, boolean notifyListeners) {
        String action = envelope.optString("action");

        List<Atom> atoms = new ArrayList<>();

        if ("delta.mutation".equals(action) || "drs.response".equals(action)) {
            // Incoming mutation
            JSONObject mutationBody = envelope.optJSONObject("body");
            if (mutationBody != null) {
                StopWatch watch = StopWatch.startNew();
                try {
                    // toString(2) can throw JSONException, which skips all applying below; atoms
                    // is then still the empty list that listeners receive.
                    debugLog("processCommand v1 - Mutation - body: %s", mutationBody.toString(2));

                    List<String> specialKeys = new ArrayList<>();
                    specialKeys.add("$merge");
                    specialKeys.add("$delete");

                    debugLog("Finding paths from keys");
                    // Example: {"$merge":{"a":{"b":{"x":1}},"y":2},"$delete":{"a":{"z":true}}}
                    // yields paths [], [a] and [a,b]. The atoms get merge {y:2} at the root,
                    // delete key z at [a], and merge {x:1} at [a,b].
                    Collection<List<String>> paths = findPaths(mutationBody, specialKeys);
                    debugLog("Time taken: %dms, Number of paths: %d", watch.lap(), paths.size());
                    debugLog("Generating atoms");
                    atoms = buildAtoms(mutationBody, paths);
                    debugLog("Time taken: %dms, Number of atoms: %d", watch.lap(), atoms.size());

                    // Apply deletes before applying merges
                    debugLog("Applying deletes from atoms");
                    // Every delete across all atoms runs before any merge, so a key both deleted
                    // and set in one mutation ends up set.
                    for (Atom atom : atoms) {
                        defaultModule.applyDeletes(atom.getPath(), atom.getDeleteKeys());
                    }
                    debugLog("Time taken: %dms", watch.lap());


                    // Applies merges in the corresponding paths
                    debugLog("Applying merges from atoms");
                    for (Atom atom : atoms) {
                        defaultModule.applyMerge(atom.getPath(), atom.getMergeValues());
                    }
                    debugLog("Time taken: %dms", watch.lap());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        if (notifyListeners) {
            notifyListeners(atoms);
        }
    }

    private Collection<List<String>> findPaths(JSONObject obj, List<String> specialKeys) {
        // A HashSet of lists merges a path found in both trees into one, since List equality
        // compares elements.
        Set<List<String>> paths = new HashSet<>();
        paths.add(EMPTY_PATH); // Add the empty path by default for the root object
        for (String key : specialKeys) {
            JSONObject specialObj = obj.optJSONObject(key);
            if (specialObj != null) {
                collectPaths(specialObj, new ArrayList<String>(), paths);
            }
        }

        return paths;
    }

    private void collectPaths(JSONObject obj, List<String> prefix, Set<List<String>> dest) {
        /*
         * Collect all paths to nested objects in obj and store them in dest
         */
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject innerObj = obj.optJSONObject(key);
            if (innerObj != null) {
                // Each branch gets its own copy of the prefix so sibling keys don't share one
                // list; only object values extend a path, while arrays and scalars are leaves.
                List<String> newPathInPlace = new ArrayList<String>(prefix);
                newPathInPlace.add(key);

                if (!dest.contains(newPathInPlace)) {
                    dest.add(newPathInPlace);
                }
                collectPaths(innerObj, newPathInPlace, dest);
            }
        }
    }

    /**
     * An empty path returns obj itself; a missing or non-object segment yields null.
     */
    private JSONObject getNestedObject(JSONObject obj, List<String> path) {
        JSONObject result = obj;
        for (String key : path) {
            result = result.optJSONObject(key);
            if (result == null) {
                // Prevent NPE for missing fields
                break;
            }
        }

        return result;
    }

    /**
     * A path found in only one tree gets null from the other tree, which Atom turns into an empty
     * object, so that side contributes nothing at that path.
     */
    private List<Atom> buildAtoms(JSONObject obj, Collection<List<String>> paths) {
        List<Atom> result = new ArrayList<>();

        JSONObject merges = obj.optJSONObject("$merge");
        JSONObject deletes = obj.optJSONObject("$delete");

        for (List<String> path : paths) {
            Atom atom = new Atom(path);
            if (merges != null) {
                atom.setMergeObject(getNestedObject(merges, path));
            }

            if (deletes != null) {
                atom.setDeleteObject(getNestedObject(deletes, path));
            }

            result.add(atom);
        }
        return result;
    }


    public void processDelta(JSONObject envelope, boolean notifyListeners) {
        // A missing version defaults to 0, and any value other than 1 (0, 2, ...) goes to the
        // legacy parser.
        int version = envelope.optInt("version", 0);

        switch (version) {
            case 1:
                processV1(envelope, notifyListeners);
                break;
            default:
                processLegacy(envelope, notifyListeners);
                break;
        }
    }

    /**
     * Directly apply a delta operation for json data and convert it to Atoms delta engine
     */
    public void applyMutation(DeltaMutation mutation) throws DeltaException {
        // Applies locally and notifies listeners but sends nothing to the server.
        processV1(mutation.getEnvelope(), true);
    }

    public void enqueueMutation(DeltaMutation mutation) throws DeltaException {
        try {
            // The local apply happens before the write, so a database failure is rethrown as
            // DeltaException after the change is already visible locally.
            applyMutation(mutation);
            // Keyed by mutation key, so a second mutation with the same key replaces a pending one
            // that hasn't been sent yet.
            SnappyWrapper.getDatabase()
                    .put("delta_engine:internal:queue:" + mutation.getKey(),
                            mutation.getEnvelope().toString());

            processOutgoingQueue();
        } catch (SnappydbException e) {
            e.printStackTrace();
            throw new DeltaException(e);
        }
    }

    /**
     * Apply a delta operation to remote and local data and convert it to Atoms for Delta engine
     */
    public Task<JSONObject> applyRemote(final DeltaMutation mutation) {
        // Persists nothing: the local apply happens only after the server accepts, and a failure
        // is logged and left in the returned task without retry.
        debugLog("applyRemote() called with: update = [%s]", mutation);

        // onSuccessTask skips the local apply on failure, while continueWithTask runs either way
        // and passes the task through unchanged.
        return sendRequest(mutation.getEnvelope()).onSuccessTask(
                new Continuation<JSONObject, Task<JSONObject>>() {
                    @Override
                    public Task<JSONObject> then(Task<JSONObject> task)
                            throws Exception {
                        debugLog("applyRemote successful");
                        processV1(mutation.getEnvelope(), true);
                        return task;
                    }
                }).continueWithTask(new Continuation<JSONObject, Task<JSONObject>>() {
            @Override public Task<JSONObject> then(Task<JSONObject> task)
                    throws Exception {
                if (task.isFaulted()) {
                    debugLogException(task.getError(), "applyRemote failed:");
                }
                return task;
            }
        });
    }

    public void processOutgoingQueue() {
        debugLog("processOutgoingQueue() called");

        // Posting to the handler serializes the flag check and queue read with other work on that
        // thread.
        handler.post(new Runnable() {
            @Override public void run() {
                debugLog("processOutgoingQueue: mProcessingQueue: %s", processingQueue);

                // If a send is in flight, this call does nothing; the completion of that send
                // calls back here to pick up the next key.
                if (!processingQueue) {
                    processingQueue = true;

                    String[] keys =
                            SnappyWrapper.listKeys("delta_engine:internal:queue:");

                    if (keys.length == 0) {
                        debugLog(
                                "No more queued delta operations, shutting down for now");
                        processingQueue = false;
                    } else {
                        try {
                            // Only the first key returned is sent per round.
                            final String key = keys[0];
                            String jsonString = SnappyWrapper.getValue(key);
                            JSONObject envelope = new JSONObject(jsonString);

                            debugLog("Sending delta: %s",
                                    envelope.toString(2));

                            sendRequest(envelope).continueWith(
                                    new Continuation<JSONObject, Object>() {
                                        @Override
                                        public Object then(
                                                Task<JSONObject> task)
                                                throws Exception {
                                            if (!task.isFaulted()) {
                                                // No exception occurred
                                                debugLog(
                                                        "Sending delta operation succeeded");
                                                SnappyWrapper.deleteKey(key);
                                                backoff.reset();
                                            } else {
                                                // Some kind of exception happened
                                                debugLogException(
                                                        task.getError(),
                                                        "Sending delta operation failed");
                                                // A server error would fail again, so the operation is dropped;
                                                // other errors are retried after backing off.
                                                if (task.getError() instanceof DeltaServerException) {
                                                    debugLog(
                                                            "Error is an actual server error. Removing it, as subsequent requests will fail as well.");
                                                    SnappyWrapper.deleteKey(key);
                                                    backoff.reset();
                                                } else {
                                                    // The key stays in the database, so the next round
                                                    // resends the same envelope.
                                                    backoff.backoff();
                                                }
                                            }
                                            // The flag is cleared before re-posting so that the
                                            // next round can start; the chain ends when listKeys
                                            // returns no keys.
                                            processingQueue = false;
                                            processOutgoingQueue();
                                            return null;
                                        }
                                    }, executor);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Clears the flag so that a later call can try the queue again.
                            processingQueue = false;
                        }
                    }
                }
            }
        });
    }

    /**
     * Never returns null as long as defaultModule isn't null.
     */
    private DeltaModule getModule(String rootPath) {
        DeltaModule result = modules.get(rootPath);
        if (result == null) {
            result = defaultModule;
        }
        return result;
    }

    public void addListener(DeltaListener listener, String... path) {
        // Registered by path in the trie; notifyListeners looks listeners up by each atom's path.
        listenerTrie.addListener(listener, path);
    }

    public void removeListener(DeltaListener listener, String... path) {
        listenerTrie.removeListener(listener, path);
    }

    private void notifyListeners(List<Atom> atoms) {
        for (Atom atom : atoms) {
            List<String> path = atom.getPath();
            // Root atoms with an empty path are never reported to listeners.
            if (path.size() > 0) {
                for (DeltaListener listener : listenerTrie.getListeners(path)) {
                    listener.onAtomChanged(atom);
                }
            }
        }
    }

    /**
     * Callers still build the format arguments, such as the JSON dumps, even when the delta_debug
     * flag is off.
     */
    private void debugLog(String format, Object... values) {
        if(DebugProperties.getBoolean("delta_debug", false)) {
            Timber.d(format, values);
        }
    }

    private void debugLogException(Throwable throwable, String format, Object... values) {
        if(DebugProperties.getBoolean("delta_debug", false)) {
            Timber.e(throwable, format, values);
        }
    }



    public DeltaObject getObject(String... path) {
        // Needs at least one path segment; the first segment picks the module.
        return getModule(path[0]).getObject(path);
    }

    public Task<DeltaObject> fetchObjectWithFallback(
            final boolean forceFetch, final boolean fallbackToLocal,
            final String... path) {
        // Runs on Task.BACKGROUND_EXECUTOR. On failure with fallbackToLocal set, the local object
        // (possibly null) is returned; otherwise rethrowing faults the returned task.
        return fetchObjectTask(forceFetch, path).continueWith(
                new Continuation<DeltaObject, DeltaObject>() {
                    @Override
                    public DeltaObject then(Task<DeltaObject> task)
                            throws Exception {
                        if (task.isFaulted() && fallbackToLocal) {
                            return getModule(path[0]).getObject(path);
                        } else if (task.isFaulted()) {
                            throw task.getError();
                        } else {
                            return task.getResult();
                        }
                    }
                }, Task.BACKGROUND_EXECUTOR);
    }


    public Task<DeltaObject> fetchObjectTask(final boolean forceFetch, final String... path) {
        final DeltaModule module = getModule(path[0]);

        // Without forceFetch, a non-null cached object comes back at once with no network call.
        if (!forceFetch) {
            DeltaObject result = module.getObject(path);
            if (result != null) {
                return Task.forResult(result);
            }
        }

        return transport.fetch(path).onSuccess(new Continuation<JSONObject, DeltaObject>() {
            @Override
            public DeltaObject then(Task<JSONObject> task) throws Exception {
                final JSONObject res = task.getResult();

                // Runs on Task.BACKGROUND_EXECUTOR, so processV1 and the listener callbacks run
                // off the handler thread here before the object is read back.
                processV1(res, true);
                return module.getObject(path);
            }
        }, Task.BACKGROUND_EXECUTOR);
    }

    /**
     * Always uses defaultModule whatever the paths. Example: paths [a, b] with only a cached
     * fetches just [b], then returns [object(a), object(b)] in input order.
     */
    public Task<List<DeltaObject>> fetchObjects(final boolean forceFetch, final Collection<String> paths) {
        final List<String> pathsToFetch = new ArrayList<>();
        final DeltaModule module = defaultModule;
        for (String path : paths) {
            if (forceFetch || !module.isCached(path)) {
                // This is a path we need to fetch.
                pathsToFetch.add(path);
            }
        }

        Task<List<DeltaObject>> t;
        if(pathsToFetch.isEmpty()) {
            // All paths are available locally; no need to do a network request at all

            List<DeltaObject> list = new ArrayList<>();
            for (String path : paths) {
                list.add(module.getObject(path));
            }
            t = Task.forResult(list);
        } else {
            // some of the paths was not locally available. Fetch the things we need, then return all paths.
            t = transport.fetchPaths(pathsToFetch).onSuccess(new Continuation<JSONObject, List<DeltaObject>>() {
                @Override
                public List<DeltaObject> then(Task<JSONObject> task) throws Exception {
                    JSONObject res = task.getResult();

                    // Applies the fetched data without notifying listeners.
                    processV1(res, false);

                    List<DeltaObject> list = new ArrayList<>();
                    for (String path : paths) {
                        list.add(module.getObject(path));
                    }
                    return list;
                }
            }, Task.BACKGROUND_EXECUTOR);
        }


        return t;
    }

    public List<DeltaObject> getObjects(String... paths) {
        return getModule(paths[0]).getObjects(paths);
    }

    public List<DeltaObject> getObjectsAtUrn(String urn) {
        // The URN is split by Delta.splitPath, and its first segment picks the module.
        return getObjects(Delta.splitPath(urn));
    }

    public Task<JSONObject> sendRequest(JSONObject json) {
        // Shared by the ping timer, the outgoing queue and applyRemote.
        return transport.sendBody(json);
    }

    /**
     * See if this JSON object represents either an error or exception response
     *
     * @return true if the envelope contains either
     */
    public static boolean isErrorResponse(JSONObject response) {
        return isError(response) || isException(response);
    }

    public static boolean isError(JSONObject response) {
        return hasAction(response, "drs.error");
    }

    public static boolean isException(JSONObject response) {
        return hasAction(response, "drs.exception");
    }

    public static DeltaServerException parseServerException(JSONObject json) {
        String message = "Unknown Delta error";
        // A missing body keeps the default message and code 0; a body without a code also gives 0.
        int code = 0;

        JSONObject body = json.optJSONObject("body");
        if (body != null) {
            message = body.optString("message", message);
            code = body.optInt("code");
        }

        return new DeltaServerException(message, code);
    }

    public DeltaTransport getTransport() {
        return transport;
    }

    /**
     * Convenience method to see if an JSONObject have a specific 'action' value
     *
     * @param json   {@link JSONObject} read DRS message
     * @param action {@link String} to compare against
     * @return {@code true} if json contains an "action" attribute that has the exact value as the action parameter
     */
    private static boolean hasAction(JSONObject json, String action) {
        if (json != null) {
            try {
                // getString throws JSONException when action is absent; that is caught and treated
                // as no match.
                return TextUtils.equals(action, json.getString("action"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    public void dumpState(OutputStream os) {
        // Writes only the default module's state.
        defaultModule.dumpState(os);
    }
}
