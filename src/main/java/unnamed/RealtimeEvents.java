package unnamed;

import java.util.List;
import java.util.concurrent.TimeoutException;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;
import de.greenrobot.event.EventBus;

/**
 * The delta engine's transport over the socket: requests go out through SocketClient and their
 * acks complete the returned tasks; pushes that match no request are applied by the engine.
 */
public final class RealtimeEvents extends RequestSender implements UnhandledMessageListener {

    private final SocketClient client;
    private final EventBus eventBus;

    public RealtimeEvents(SocketClient client, EventBus eventBus) {
        this.client = client;
        this.eventBus = eventBus;
        client.setUnhandledListener(this);
    }

    /**
     * Completes once the socket is connected, opening it if needed.
     */
    @Override
    public Task<Object> connect() {
        return client.connect().cast();
    }

    @Override
    public boolean isConnected() {
        return client.isConnected();
    }

    @Override
    public Task<JsonObject> query(String... path) {
        try {
            return send(new DeltaQuery().withPath(path));
        } catch (DeltaException e) {
            return Task.forError(e);
        }
    }

    /**
     * One query for all paths, each given as a key joined by AtomKeys.
     */
    @Override
    public Task<JsonObject> queryPaths(List<String> paths) {
        try {
            DeltaQuery query = new DeltaQuery();
            for (String path : paths) {
                query.withPath(AtomKeys.split(path));
            }
            return send(query);
        } catch (DeltaException e) {
            return Task.forError(e);
        }
    }

    /**
     * A page of the children of path: at most limit of them, from startId on (from the first when
     * startId is null).
     */
    @Override
    public Task<JsonObject> queryPage(String startId, long limit, String... path) {
        try {
            DeltaQuery query = new DeltaQuery();
            if (startId != null) {
                query.setMin(startId, path);
            }
            query.setLimit(limit, path);
            return send(query);
        } catch (DeltaException e) {
            return Task.forError(e);
        }
    }

    /**
     * The reply frame, or the error the server answered with. Unless the operation ignores
     * timeouts, the task fails after the operation's timeout.
     */
    @Override
    public Task<JsonObject> send(final KeyedOperation request) {
        final TaskCompletionSource<JsonObject> completion = new TaskCompletionSource<JsonObject>();
        client.send(request, new AckCallback() {
            @Override
            public void onAck(Object[] args) throws Exception {
                completion.trySetResult((JsonObject) args[0]);
            }

            @Override
            public void onError(InboxError error) {
                completion.trySetError(error);
            }
        });
        if (!request.doesIgnoreTimeout()) {
            Task.delay(request.getTimeout()).continueWith(new Continuation<Void, Void>() {
                @Override
                public Void then(Task<Void> task) throws Exception {
                    completion.trySetError(new TimeoutException(request.getAction() + " timed out"));
                    return null;
                }
            });
        }
        return completion.getTask();
    }

    @Override
    public void handleUnhandledMessage(JsonObject message) {
        if (engine != null) {
            engine.processCommand(message, true);
        }
    }
}
