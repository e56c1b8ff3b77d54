/*
 * Runs one OkHttp websocket at a time and records its progress in connectionState, from
 * DISCONNECTED up to SUBSCRIBED. connect opens the socket. onOpen marks it connected and starts
 * the authenticate-then-subscribe chain. send stores keyed ack callbacks, which onMessage later
 * resolves by response key, and sends operations that need authentication through that chain.
 * onClosed and onFailure both lead to disconnectSocket, which resets the tasks, fails pending
 * callbacks and schedules a reconnect unless the close was manual. Event bus handlers react to
 * ActivityTracker values, user clearing and network status changes.
 */
package unnamed;

import timber.log.Timber;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.data.AuthTokenProvider;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Manages the actual websocket connection and authentication. It also takes care of reconnecting, if needed.
 */
public final class WebSocketClient extends WebSocketListener implements SocketClient {

    /**
     * Null while disconnected. disconnectSocket compares a closing socket against this field, so
     * events from an older socket are ignored.
     */
    private WebSocket socket;
    /**
     * Non-null only while a connect attempt is in flight. connect and whenConnected hand out its
     * task, so concurrent callers share one attempt. setConnectionSuccessful or
     * setConnectionFailed completes it and then clears it.
     */
    private TaskCompletionSource<Void> connectTask;

    /**
     * Delayed-disconnect thread, started when the ActivityTracker value turns false. It is
     * interrupted and cleared when the value turns true.
     */
    private Thread socketKillThread;

    /**
     * The authentication in flight, shared by callers. Its continuation sets this field back to
     * null when the request ends, so a later call starts a new request.
     */
    private Task<String> authTask;
    /**
     * The subscription in flight, shared by callers. It is cleared the same way when its request
     * ends.
     */
    private Task<Void> subscribeTask;

    /**
     * When true, a close schedules no reconnect and connect refuses to open a socket;
     * reconnect() clears it.
     */
    private boolean manualDisconnect;

    private UnhandledMessageListener unhandledListener;
    /**
     * Looked up once from the application instance. connect uses it to skip attempts while no
     * network is active.
     */
    private ConnectivityManager connectivityManager;

    /**
     * Ack callbacks keyed by operation key; each one is removed on its first response or failed
     * when the socket disconnects.
     */
    private Map<String, AckCallback> ackHandlers;

    /**
     * Background handler on which pingRunnable runs.
     */
    private Handler handler;
    /**
     * Milliseconds between a ping and the next one, so one ping every 30 seconds while the state
     * allows.
     */
    private static final int PING_DELAY = 30000;

    /**
     * The states below are ordered numbers. Checks such as > CONNECTING and >= CONNECTED depend on
     * that order, so any new state must keep it.
     */
    private int connectionState;
    private static final int DISCONNECTED = -1;
    private static final int CONNECTING = 0;
    private static final int CONNECTED = 1;
    private static final int AUTHENTICATED = 2;
    private static final int SUBSCRIBED = 3;

    /**
     * Runs the delayed reconnect. cancelPendingReconnect removes it from this handler.
     */
    private final Handler reconnectHandler;

    private final Runnable reconnectRunnable;
    /**
     * Only its user field is read here, to decide whether a reconnect should be tried.
     */
    private ChatSyncDependencies currentUser;
    /**
     * onMessage changes this holder when a FORCE_UPGRADE error arrives.
     */
    private ChatEventHolder appState;
    private EventBus eventBus;
    private AuthTokenProvider tokenProvider;

    /**
     * Reads socket and connectionState when it runs, not when it is scheduled.
     */
    private Runnable pingRunnable;

    public WebSocketClient(AuthTokenProvider tokenProvider, EventBus eventBus, ChatSyncDependencies currentUser,
                           ChatEventHolder appState) {
        this.currentUser = currentUser;
        this.appState = appState;
        // The field is set directly, not through setConnectionState, so no ConnectionStatus event
        // is posted for the initial state.
        connectionState = DISCONNECTED;
        handler = Handlers.getBackgroundHandler("websocket");
        // send can run on caller threads while OkHttp delivers onMessage on its own thread, so the
        // map is synchronized. Iterating over it still needs the explicit lock taken in
        // disconnectSocket.
        ackHandlers = Collections.synchronizedMap(new HashMap<String, AckCallback>());
        this.tokenProvider = tokenProvider;
        this.eventBus = eventBus;
        // Registering lets the onEventBackgroundThread methods below receive bus events.
        this.eventBus.register(this);
        reconnectHandler = Handlers.getBackgroundHandler("websocketReconnect");
        connectivityManager =
                (ConnectivityManager) InboxApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // connect is the path that opens a new socket when none is connected.
        reconnectRunnable = new Runnable() {
            @Override
            public void run() {
                logConnectionState("Reconnecting now...");
                connect();
            }
        };

        pingRunnable = new Runnable() {
            @Override
            public void run() {
                // Pings go out only while CONNECTED or beyond; in any other state the runnable
                // returns without rescheduling.
                if (socket != null && connectionState >= CONNECTED) {
                    try {
                        PingRequest ping = new PingRequest();
                        logInfo("Sending ping...");
                        final long sentAt = System.currentTimeMillis();
                        send(ping, new AckCallback() {
                            @Override
                            public void onError(InboxError error) {
                                Timber.e(error, "Ping Error: ");
                            }

                            @Override
                            public void onAck(Object[] args) throws Exception {
                                logInfo("Ping Response: " + args);
                                long received = System.currentTimeMillis();
                                // Worked example: with sentAt 1000, received 1200 and a body of
                                // 5000, the result is 5000 - 1000 - 100 = 3900. That is the body
                                // value minus the local send time and half the round trip.
                                Counter.serverTime = ((JsonObject) args[0]).getLong("body") - sentAt -
                                        (received - sentAt) / 2;
                            }
                        });

                        // The next ping is scheduled right after sending, without waiting for the
                        // ack. If send throws a DeltaException, this call is skipped and no
                        // further ping is queued until schedulePing runs again, as it does in
                        // onOpen.
                        schedulePing();
                    } catch (DeltaException e) {
                        Timber.e(e, "Exception when trying to send DeltaPing...");
                    }
                }
            }
        };
    }

    @Override
    public boolean isConnected() {
        // True from CONNECTED upward; a socket that is still CONNECTING does not count.
        return socket != null && connectionState > CONNECTING;
    }

    @Override
    public boolean isSubscribed() {
        // Only SUBSCRIBED counts; AUTHENTICATED alone does not.
        return isConnected() && connectionState == SUBSCRIBED;
    }

    @Override
    public synchronized Task<Void> whenConnected() {
        Task<Void> task;
        // Never starts a connection. It joins an attempt in flight, succeeds at once if connected,
        // and otherwise fails at once with error -4000.
        if (connectTask != null) {
            logConnectionState("Already connecting, returning existing task!");
            task = connectTask.getTask();
        } else if (isConnected()) {
            task = Task.forResult(null);
        } else {
            logConnectionState("Not connected :(");
            task = Task.forError(InboxError.create(-4000, "Not connected"));
        }
        return task;
    }

    @Override
    public synchronized Task<Void> connect() {
        Task<Void> taskRef;
        // The order of checks matters. An open socket succeeds at once and an attempt in flight is
        // shared; only after that does the manual block refuse. A manual disconnect therefore does
        // not stop an attempt that is already running.
        if (isConnected()) {
            taskRef = Task.forResult(null);
        } else if (connectTask != null) {
            taskRef = connectTask.getTask();
        } else if (manualDisconnect) {
            taskRef = Task.forError(new IllegalStateException("Reconnection disabled"));
        } else {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no network is active, and that case is
            // handled like a network that is not connected.
            if (info == null || !info.isConnected()) {
                logConnectionState("connect(): No network available");
                taskRef = Task.forError(InboxError.create(-4000, null));
            } else {
                setConnectionState(CONNECTING);
                // From here until onOpen or a failure, connectTask marks the attempt as in flight.
                // Other synchronized callers of connect and whenConnected then share it.
                connectTask = new TaskCompletionSource<>();
                // Each attempt builds a new OkHttpClient with 5-second read and write timeouts.
                // The 5-second pingInterval is OkHttp's own frame-level ping, separate from the
                // 30-second application ping that pingRunnable sends.
                OkHttpClient client = new OkHttpClient.Builder()
                        .readTimeout(5, TimeUnit.SECONDS)
                        .writeTimeout(5, TimeUnit.SECONDS)
                        .pingInterval(5, TimeUnit.SECONDS)
                        .build();

                String host = ConfigRegistry.getString("deltaWsUrl");
                Request request = new Request.Builder().url(host).build();
                // This object is the listener, so onOpen, onMessage, onClosed and onFailure below
                // receive the new socket's events.
                socket = client.newWebSocket(request, this);
                taskRef = connectTask.getTask();
            }
        }
        return taskRef;
    }


    @Override
    public void disconnect(boolean manual) {
        logConnectionState("disconnect() called with: manual = [" + manual + "]");
        if (socket != null) {
            // 1000 is the normal-closure status from the WebSocket standard. The close is
            // asynchronous, and the state is reset only when onClosed or onFailure reports it.
            socket.close(1000, "Disconnecting");
        }
        // disconnectSocket reads this flag when the close callback arrives, and it decides whether
        // a reconnect is scheduled.
        manualDisconnect = manual;
    }

    @Override
    public void send(final KeyedOperation operation, AckCallback callback) {
        // With no connected socket, the callback fails at once and nothing is tracked or sent.
        if (!isConnected()) {
            callback.onError(InboxError.create(-4000, "NO SOCKET CONNECTION"));
        } else {
            String key = operation.getKey();
            // An operation with an empty key is sent without a stored callback, so no response can
            // reach that callback. A second operation with the same key replaces the earlier
            // callback, and the earlier one then gets neither an ack nor a disconnect error.
            if (!TextUtils.isEmpty(key)) {
                AckTracker.track(operation);
                ackHandlers.put(key, callback);
            }

            Task<Void> authTask;
            // Once SUBSCRIBED, the auth chain is skipped. Otherwise, operations that need
            // authentication wait on ensureAuthenticatedAndSubscribed, which reuses any task
            // already running.
            if (!isSubscribed() && operation.doesRequireAuthentication()) {
                Timber.i("We are connected but not authenticated! Authenticating now...");
                authTask = ensureAuthenticatedAndSubscribed();
            } else {
                authTask = Task.forResult(null);
            }

            // continueWith runs whether the preceding task succeeded or failed, so the message is
            // still sent after a failed authentication or subscription.
            authTask.continueWith(new Continuation<Void, Object>() {
                @Override
                public Object then(Task<Void> task) throws Exception {
                    if (operation != null && operation.getJSONOperation() != null) {
                        String msg = operation.getJSONOperation().toString();
                        logSocketData("Sending %s", msg);
                        // Read once: a close on another thread may clear the field meanwhile.
                        WebSocket current = socket;
                        if (current == null) {
                            // A keyed callback that the disconnect has already failed is not failed twice.
                            if (TextUtils.isEmpty(operation.getKey()) || ackHandlers.remove(operation.getKey()) != null) {
                                callback.onError(InboxError.create(-4000, "NO SOCKET CONNECTION"));
                            }
                            return null;
                        }
                        // OkHttp's send returns false when it will not enqueue, for example once a
                        // close has begun or the outgoing queue is full. The non-manual disconnect
                        // that follows lets disconnectSocket schedule a reconnect.
                        boolean sent = current.send(msg);
                        logSocketData("Was message enqueued: %b", sent);
                        if (!sent) {
                            disconnect(false);
                        }
                    }

                    return null;
                }
            });
        }
    }

    @Override
    public void setUnhandledListener(UnhandledMessageListener listener) {
        unhandledListener = listener;
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        try {
            JsonObject message = new JsonObject(text);
            // A missing key or action is read as an empty string.
            String responseKey = message.getString("key", "");
            String action = message.getString("action", "");
            logSocketData("onMessage(): Response for %s: %s", responseKey, message);
            if (responseKey == null) {
                handleUnhandledMessage(message);
            } else {
                // The callback is removed rather than read, so each one fires at most once even if
                // the server answers the same key twice.
                AckCallback caller = ackHandlers.remove(responseKey);
                // The tracker entry is released for every response key, whether or not a callback
                // was waiting.
                AckTracker.release(responseKey);
                if (caller != null) {
                    if (DeltaEngine.isErrorResponse(message)) {
                        DeltaServerException localException = DeltaEngine.parseServerError(message);
                        // For a FORCE_UPGRADE error, a ChatEventHolder.Scope event is posted
                        // through the holder's dependency before the callback is failed.
                        if (TextUtils.equals("FORCE_UPGRADE", localException.errorCode)) {
                            ChatEventHolder state = appState;
                            state.enabled = true;
                            if (state.enabled) {
                                state.dependency.post(new ChatEventHolder.Scope());
                            }
                        }
                        InboxError error = InboxError.fromLocalException(localException);
                        Timber.e("Socket Error Ack:\n%s", message.toString(2));
                        // Integer division matches any code from 40100 to 40109. Those codes, or
                        // an invalid_token error code, post a LogoutEvent before the raw exception
                        // and the callback error are delivered.
                        if (error.errorCode / 10 == 4010 ||
                                TextUtils.equals("invalid_token", localException.errorCode)) {
                            eventBus.post(new ProfileDependencies.LogoutEvent());
                        }
                        eventBus.post(localException);
                        caller.onError(error);
                    } else {
                        caller.onAck(new Object[]{message});
                    }
                } else {
                    // Unmatched delta.mutation messages are expected and not logged as errors.
                    // Every unmatched message still goes to the unhandled listener, whether logged
                    // or not.
                    if (!TextUtils.equals(action, "delta.mutation"))
                        Timber.e("onMessage(): No ackHandler for %s", responseKey);
                    handleUnhandledMessage(message);
                }
            }
        } catch (Exception e) {
            // Any exception here, including one thrown by a callback, is logged and not rethrown
            // to OkHttp.
            Timber.e(e, "onMessage(): Oops");
        }
    }

    private void handleUnhandledMessage(JsonObject message) {
        logInfo("onUnhandledMessage(): o = [" + message + "]");
        // With no listener set, the message is dropped.
        if (unhandledListener != null) {
            unhandledListener.handleUnhandledMessage(message);
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        logConnectionState("onOpen() called with: webSocket = [" + webSocket + "], response = [" + response + "]");
        // Cancels a reconnect that an earlier close may have scheduled, since a socket is now
        // open.
        cancelPendingReconnect();
        schedulePing();
        setConnectionSuccessful();
    }

    private synchronized void setConnectionFailed(Throwable tr) {
        logConnectionState("setConnectionFailed() called with: tr = [" + tr + "]");
        if (connectTask != null) {
            // A null or non-Exception Throwable cancels the task instead of faulting it. onClosed
            // passes null, so a clean close shows up to waiters as a cancellation.
            if (tr == null || !(tr instanceof Exception)) {
                connectTask.setCancelled();
            } else {
                connectTask.setError((Exception) tr);
            }
        }
        // Cleared even when no task was pending, so the next connect starts a fresh attempt.
        connectTask = null;
    }

    private synchronized void setConnectionSuccessful() {
        logConnectionState("setConnectionSuccessful() called");
        // The state is set before the task completes, so continuations of connect already see
        // isConnected as true.
        setConnectionState(CONNECTED);
        if (connectTask != null) {
            connectTask.setResult(null);
        }
        connectTask = null;
        // Every successful open starts the authenticate-then-subscribe chain without waiting for
        // it. Callers of connect are released before the chain finishes.
        ensureAuthenticatedAndSubscribed();
    }


    private synchronized Task<Void> ensureAuthenticatedAndSubscribed() {
        logInfo("ensureAuthenticationAndSubscription() called");
        // Reuses work in this order: a running subscription first; otherwise a running
        // authentication, returned as a void task that does not go on to subscribe; otherwise a
        // new authenticate followed by subscribe.
        return subscribeTask != null
                ? subscribeTask
                : (authTask != null
                ? authTask.makeVoid()
                : authenticate().continueWithTask(new Continuation<String, Task<Void>>() {
            @Override
            public Task<Void> then(Task<String> task) throws Exception {
                // A failed or cancelled authentication is passed through as is, and no subscribe
                // request is sent.
                if (task.isFaulted() || task.isCancelled()) {
                    return task.makeVoid();
                }
                return subscribe();
            }
        }));
    }

    private synchronized Task<Void> subscribe() {
        // Concurrent callers share one subscribe request until it completes.
        if (subscribeTask == null) {
            final TaskCompletionSource<Void> completion = new TaskCompletionSource<>();
            try {
                send(new DeltaSubscribe(), new AckCallback() {
                    @Override
                    public void onError(InboxError error) {
                        Timber.e(error, "Subscribe error: ");
                        completion.setError(error);
                    }

                    @Override
                    public void onAck(Object[] args) throws Exception {
                        logInfo("Subscribe response: " + args);
                        // SUBSCRIBED is set before the completion resolves, so isSubscribed is
                        // already true when continuations run.
                        setConnectionState(SUBSCRIBED);
                        completion.setResult(null);
                    }
                });
            } catch (DeltaException e) {
                completion.setError(e);
            }

            // The field is cleared when the request ends, on success or failure, so a later call
            // to subscribe sends a new request.
            subscribeTask = completion.getTask().continueWith(new Continuation<Void, Void>() {
                @Override
                public Void then(Task<Void> task) throws Exception {
                    subscribeTask = null;
                    return null;
                }
            });
        }

        return subscribeTask;
    }

    @Override
    public synchronized Task<String> authenticate() {
        logInfo("authenticate() called");
        // A completion is created on every call but is used only when a new request starts.
        final TaskCompletionSource<String> completion = new TaskCompletionSource<>();
        if (authTask == null) {
            logInfo("authenticate(): mAuthTask is null! Starting authentication!");
            // With no token the call fails at once and authTask stays null, so the next call
            // checks the token again.
            if (TextUtils.isEmpty(tokenProvider.getToken())) {
                return Task.forError(new RuntimeException("Authentication token unavailable, not even trying"));
            }

            // authTask is assigned before the request is sent. Other callers that take this lock
            // in the meantime therefore get the same task.
            authTask = completion.getTask().continueWithTask(new Continuation<String, Task<String>>() {
                @Override
                public Task<String> then(Task<String> task) throws Exception {
                    logInfo("Resetting mAuthTask");
                    authTask = null;
                    return task;
                }
            });
            try {
                AuthUpgradeRequest requestBody =
                        new AuthUpgradeRequest(tokenProvider.getToken(), UserDataStore.session);
                send(requestBody, new AckCallback() {
                    @Override
                    public void onError(InboxError error) {
                        Timber.e(error, "Authentication error: ");
                        completion.setError(error);
                    }

                    @Override
                    public void onAck(Object[] args) throws Exception {
                        logInfo("Authentication response: " + args);
                        // The user id comes from body.user of the first ack argument and becomes
                        // the task's result.
                        String userId = ((JsonObject) args[0]).getJsonObject("body").getString("user");
                        // AUTHENTICATED is set before the completion resolves, so continuations
                        // already see the new state.
                        setConnectionState(AUTHENTICATED);
                        completion.setResult(userId);
                    }
                });
            } catch (DeltaException e) {
                Timber.e(e, "authenticate(): ");
                completion.setError(e);
            }
        } else {
            logInfo("authenticate(): Auth task is not null! Value: " + authTask);
        }

        // Returns the shared task rather than the local completion. The reset continuation
        // therefore runs before callers see the result.
        return authTask;
    }

    private void setConnectionState(int newState) {
        String stateName;
        // The name is used only for the log. An unknown value is still stored and posted.
        switch (newState) {
            case DISCONNECTED:
                stateName = "DISCONNECTED";
                break;
            case CONNECTING:
                stateName = "CONNECTING";
                break;
            case CONNECTED:
                stateName = "CONNECTED";
                break;
            case AUTHENTICATED:
                stateName = "AUTHENTICATED";
                break;
            case SUBSCRIBED:
                stateName = "SUBSCRIBED";
                break;
            default:
                stateName = "UNKNOWN STATE";
                break;
        }
        logConnectionState("setConnectionState() called with: newState = [" + stateName + "]");
        connectionState = newState;
        // A sticky post, so subscribers that register later still receive the latest
        // ConnectionStatus.
        eventBus.postSticky(new ConnectionStatus(newState));
    }

    private void schedulePing() {
        logInfo("schedulePing() called");
        // Removing any pending ping first keeps at most one queued. Repeated calls restart the
        // 30-second delay instead of stacking pings.
        handler.removeCallbacks(pingRunnable);
        handler.postDelayed(pingRunnable, PING_DELAY);
    }


    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        logConnectionState("onClosed() called with: webSocket = [" + webSocket + "], " +
                "code = [" + code + "], reason = [" + reason + "]");
        disconnectSocket(webSocket, reason, null);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        logConnectionState("onFailure() called with: webSocket = [" + webSocket + "], " +
                "t = [" + t.toString() + "], response = [" + response + "]");
        // Both close paths lead to disconnectSocket. Only this one passes a Throwable, which
        // faults a pending connect task when it is an Exception.
        disconnectSocket(webSocket, null, t);
    }

    private void disconnectSocket(WebSocket disconnectedSocket, final String reason,
                                  final Throwable throwable) {
        // Events from a socket that was already replaced or cleared are ignored, so a late
        // callback from an old socket cannot tear down the current one.
        if (disconnectedSocket == socket) {
            logConnectionState(String.format("Disconnecting websocket: %s / Reason: %s / Throwable: %s",
                    disconnectedSocket, reason, throwable));
            setConnectionState(DISCONNECTED);
            socket = null;
            // Both tasks are dropped so the next open authenticates and subscribes afresh. Their
            // pending callbacks are failed just below, along with every other one.
            authTask = null;
            subscribeTask = null;

            setConnectionFailed(throwable);
            Map<String, AckCallback> pending;
            // The map is copied and cleared under its own lock, and the callbacks run afterwards
            // outside it. A callback that sends again therefore runs without the lock held and is
            // not failed in this pass.
            synchronized (ackHandlers) {
                pending = new HashMap<>(ackHandlers);
                ackHandlers.clear();
            }
            for (Map.Entry<String, AckCallback> entry : pending.entrySet()) {
                AckTracker.release(entry.getKey());
                if (entry.getValue() != null) {
                    entry.getValue().onError(InboxError.create(-4000, "Socket disconnected"));
                }
            }
            if (!manualDisconnect) {
                logConnectionState("Reconnecting delayed");
                logConnectionState("reconnectDelayed invoked.");
                // Any earlier pending reconnect is removed first, so at most one is ever queued.
                // It fires after 2000 ms and calls connect.
                cancelPendingReconnect();
                reconnectHandler.postDelayed(reconnectRunnable, 2000);
            } else {
                logConnectionState("Not reconnecting, since this one was manual...");
            }
        }
    }

    private void cancelPendingReconnect() {
        logConnectionState("cancelPendingReconnect()");
        reconnectHandler.removeCallbacks(reconnectRunnable);
    }

    @SuppressWarnings("unused")
    public void onEventBackgroundThread(ActivityTracker.BooleanValue val) {
        // When the value is true, a pending delayed disconnect is cancelled and, if there is a
        // user and no connection, reconnect runs. When the value is false, the socket is closed
        // manually, either at once or after a delay.
        if (val.get()) {
            if (socketKillThread != null) {
                logConnectionState("canceling socket kill task");
                socketKillThread.interrupt();
                socketKillThread = null;
            }

            if (!isConnected() && currentUser.user != null) {
                // reconnect also clears the manual block that an earlier immediate or delayed
                // disconnect set.
                reconnect();
            }
        } else {
            // With socket_close_on_bg set, the socket closes at once as a manual disconnect.
            // Otherwise a single delay thread starts, and another false value while that thread is
            // pending starts no second one.
            if (PrefsStore.getBoolean("socket_close_on_bg")) {
                disconnect(true);
            } else if (socketKillThread == null) {
                logConnectionState("setting socket kill task");
                socketKillThread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            // The config value is multiplied by 1000 for sleep, so 300 gives
                            // 300000 ms. The disconnect afterwards is manual, so no automatic
                            // reconnect follows.
                            sleep(ConfigRegistry.getInt("timeoutSocketDisconnect", 300) * 1000);
                            disconnect(true);
                        } catch (InterruptedException e) {
                            logConnectionState("kill-task > interrupted");
                            // Only the true branch interrupts this thread, and that branch clears
                            // the field as well.
                            socketKillThread = null;
                        }
                    }
                };
                socketKillThread.start();
            }
        }
    }

    @Override
    public Task<Void> reconnect() {
        // Clears the manual block so connect may open a socket again.
        manualDisconnect = false;
        return connect();
    }

    @SuppressWarnings("unused")
    public void onEventBackgroundThread(ProfileDependencies.UserClearedEvent event) {
        // A cleared user closes the socket manually, which blocks automatic reconnects until
        // reconnect is called.
        disconnect(true);
    }

    /**
     * Listen to network status changes, on status change, try to reconnect if the network has become available again.
     */
    @SuppressWarnings("unused")
    public void onEventBackgroundThread(NetworkStatus.StatusEvent event) {
        // Like the ActivityTracker path, this needs a current user. Calling reconnect here also
        // overrides an earlier manual disconnect.
        if (event.connected && !isConnected() && currentUser.user != null) {
            reconnect();
        }
    }

    private static void logInfo(String message) {
        Timber.i(message);
    }


    private static void logSocketData(String message, Object... args) {
        // Logs of message payloads appear only when socket_data_debug is on, with false as the
        // fallback passed in.
        if (ConfigRegistry.getBoolean("socket_data_debug", false)) {
            Timber.i(message, args);
        }
    }

    private static void logConnectionState(String message) {
        // Connection-state logs go to the CONNSTATE tag, and only when log_connection_state is on,
        // with false as the fallback passed in.
        if (ConfigRegistry.getBoolean("log_connection_state", false)) {
            Timber.tag("CONNSTATE").i(message);
        }
    }
}
