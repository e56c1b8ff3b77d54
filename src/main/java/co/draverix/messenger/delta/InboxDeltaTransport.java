/*
 * Carries delta sync traffic over a socket.io service. sendBody emits a JSON body on the "delta"
 * event and settles a task source from the ack, the error callback, or a 20-second timeout posted
 * on a private handler thread. fetch and fetchPaths build a DeltaQuery from dotted paths and send
 * it through sendBody. Incoming "delta" events reach processEvent, and network StatusChanged
 * events reach onEvent; both forward to the engine obtained through getEngine(), which setEngine
 * supplies before handing this transport to eventBus.b.
 */
package co.draverix.messenger.delta;

import android.os.Handler;
import android.util.Log;

import bolts.Task;

import co.draverix.delta.Delta;
import co.draverix.delta.DeltaEngine;
import co.draverix.delta.DeltaQuery;
import co.draverix.delta.DeltaServerException;
import co.draverix.delta.DeltaTransport;
import co.draverix.inbox_config.debug.DebugProperties;
import co.draverix.messenger.HandlerThreadManager;
import co.draverix.messenger.InboxError;
import co.draverix.messenger.network.NetworkStatusService;
import co.draverix.messenger.network.socketIO.AckHandler;
import co.draverix.messenger.network.socketIO.EventHandler;
import co.draverix.messenger.network.socketIO.SocketIOService;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import timber.log.Timber;

public class InboxDeltaTransport extends DeltaTransport implements EventHandler {

    private SocketIOService  socketIOService;
    private EventBus         eventBus;
    /**
     * Handler of the thread started in the constructor; it is used only to post and remove the
     * timeout task.
     */
    final   Handler   handler;

    public InboxDeltaTransport(SocketIOService socketIOService, EventBus eventBus) {

        this.socketIOService = socketIOService;
        // From construction on, socket "delta" events for this instance arrive through
        // processEvent.
        this.socketIOService.addEventHandler("delta", this);
        this.eventBus = eventBus;

        HandlerThreadManager mgr = new HandlerThreadManager("inbox:delta_transport:handler");
        mgr.start();

        handler = mgr.getHandler();
    }

    @Override
    public void setEngine(DeltaEngine deltaEngine) {
        super.setEngine(deltaEngine);
        // super.setEngine runs first, so the engine is stored before this transport is handed to
        // eventBus.b.
        eventBus.b(this);
    }

    @Override
    public Task<JSONObject> sendBody(JSONObject body) {

        // The ack, error and timeout paths all settle this same source through its a(...)
        // overloads.
        final Task<JSONObject>.TaskCompletionSource source = Task.b();

        final DeltaUploadCancel cancel = new DeltaUploadCancel(source);

        // 1000 ms times 20 gives a 20-second timeout for each send.
        int timeoutMillis = 1000 * 20;
        handler.postDelayed(cancel, timeoutMillis);

        socketIOService.emit("delta", body, new AckHandler() {
            @Override public void onAck(Object[] args) throws Exception {

                // Removing the pending cancel keeps the timeout from running once a reply has
                // arrived.
                handler.removeCallbacks(cancel);

                logDebug("Delta.sendUpOperation.onAck");
                // Only args[0] is read, cast to JSONObject; a null args array settles the source
                // with an empty JSONObject instead.
                if (args != null) {
                    JSONObject response = (JSONObject) args[0];
                    logDebug("Delta response: " + response.toString());
                    // Error responses are turned into a DeltaServerException and passed to
                    // source.a in place of the response.
                    if (DeltaEngine.isErrorResponse(response)) {
                        DeltaServerException e = DeltaEngine.parseServerException(response);
                        source.a(e);
                    } else {
                        source.a(response);
                    }
                } else {
                    source.a(new JSONObject());
                    logDebug("onAck: args is null!!!");
                }
            }

            @Override public void onError(InboxError error) {

                handler.removeCallbacks(cancel);

                logDebug("Delta.sendUpOperation.onError: ", error);
                source.a(error);
            }
        });

        // The task is returned at once; it is completed later by one of the callbacks above.
        return source.a();
    }

    @Override
    public Task<JSONObject> fetch(String... path) {
        // The varargs segments are joined into one path, which then goes through the multi-path
        // query.
        return fetchPaths(Collections.singletonList(Delta.joinPath(path)));
    }

    @Override
    public Task<JSONObject> fetchPaths(List<String> paths) {

        Task<JSONObject> task;

        // Any exception while building the query or sending it is returned as the task from
        // Task.a(e) instead of being thrown.
        try {
            DeltaQuery query = new DeltaQuery();

            for (String path : paths) {
                query.addDottedPath(path);
            }

            logDebug("queryMultiple: Querying paths: " + paths.toString());

            task = sendBody(query.toJson());
        } catch (Exception e) {
            logDebug("queryMultiple: Exception:", e);
            task = Task.a(e);
        }

        return task;
    }

    private void logDebug(String msg, Throwable z) {
        // Logging happens only when the delta_debug debug property is true; it defaults to false.
        if (DebugProperties.getBoolean("delta_debug", false)) {
            if (z == null)
                Log.d("InboxDeltaTransport", msg);
            else
                Log.d("InboxDeltaTransport", msg, z);
        }
    }

    private void logDebug(String msg) {
        logDebug(msg, null);
    }

    /**
     * Posted with the timeout delay; when it runs, it settles the source with an
     * IllegalStateException carrying "Request Timed Out".
     */
    static class DeltaUploadCancel implements Runnable {

        private Task<JSONObject>.TaskCompletionSource source;

        private DeltaUploadCancel(Task<JSONObject>.TaskCompletionSource source) {
            this.source = source;
        }

        @Override public void run() {
            Timber.a("InboxDeltaTransport").b("Cancelling Send Task!");
            source.a(new IllegalStateException("Request Timed Out"));
        }
    }

    /**
     * Only connected events start the engine's outgoing queue; disconnect events do nothing.
     */
    public void onEvent(NetworkStatusService.StatusChanged event) {
        if (event.getConnected()) {
            getEngine().processOutgoingQueue();
        }
    }

    /**
     * Each incoming delta payload is taken from args[0] and passed to the engine with true as the
     * second argument.
     */
    @Override public void processEvent(Object[] args) throws Exception {
        JSONObject object = (JSONObject) args[0];
        getEngine().processDelta(object, true);
    }
}
