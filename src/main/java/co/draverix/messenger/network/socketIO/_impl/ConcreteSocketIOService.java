/*
 * Keeps one Socket.IO connection to the configured "serverUrl" for the current user and routes its
 * traffic. connect builds a socket whose requests carry the user's token, device id and UserData
 * entries as headers. It registers lifecycle listeners and binds a LocalEventCallback for every
 * event name in eventHandlers. connectTask is shared by callers while an attempt is pending and is
 * settled by completeConnect, failConnect or setConnectionEnabled under connectLock. Disconnects
 * and errors that are not manual lead to scheduleReconnect, which runs reconnect after 2000 ms,
 * while emit sends JSON and turns acks into AckHandler calls.
 */
package co.draverix.messenger.network.socketIO._impl;

import android.os.Handler;
import android.util.Log;

import bolts.Task;
import bolts.TaskCompletionSource;

import co.draverix.inbox_config.Config;
import co.draverix.inbox_config.debug.DebugProperties;
import co.draverix.messenger.InboxError;
import co.draverix.messenger.analytics.InboxAnalytics;
import co.draverix.messenger.analytics.UserData;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.app.manager.SessionManager;
import co.draverix.messenger.app.manager.VisibilityManager;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.network.NetworkStatusService;
import co.draverix.messenger.network.socketIO.AckHandler;
import co.draverix.messenger.network.socketIO.EventHandler;
import co.draverix.messenger.network.socketIO.JsonEncodable;
import co.draverix.messenger.network.socketIO.SocketIOService;

import de.greenrobot.event.EventBus;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import io.socket.engineio.client.Transport;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ConcreteSocketIOService implements SocketIOService
{
    EventBus eventBus;

    private CurrentUser currentUser;
    private NetworkStatusService networkStatus;

    private Socket socket;
    /**
     * Handler lists keyed by event name. They outlive any one socket, so connect can bind every
     * known event again on each new socket, and LocalEventCallback reads the list at call time.
     * Not guarded by connectLock.
     */
    private Map<String, List<EventHandler>> eventHandlers;
    /**
     * Non-null only while a connection attempt is pending. Concurrent connect calls return its
     * task, and completeConnect, failConnect and setConnectionEnabled settle it and set it back to
     * null, all under connectLock.
     */
    private TaskCompletionSource<Void> connectTask;
    /**
     * Reentrant because connect holds it while calling setConnectionEnabled, which takes it again.
     */
    private final ReentrantLock connectLock = new ReentrantLock();
    /**
     * Set by scheduleReconnect and cleared only at the end of reconnect, so disconnect and error
     * events for the same drop queue a single reconnect.
     */
    private boolean reconnectScheduled;
    /**
     * Created with new Handler() in the constructor, so it posts to the Looper of the constructing
     * thread.
     */
    private final Handler handler;
    private Runnable reconnectRunnable;

    /**
     * True after a close through setConnectionEnabled(true); the disconnect and error listeners
     * then skip scheduleReconnect. connect sets it back to false for each new socket.
     */
    boolean manualDisconnect;

    public ConcreteSocketIOService(EventBus eventBus, CurrentUser currentUser, NetworkStatusService networkStatus)
    {
        this.currentUser = currentUser;
        this.networkStatus = networkStatus;
        this.eventBus = eventBus;
        this.eventBus.a(this);
        eventHandlers = new HashMap<>();
        handler = new Handler();
        // Kept as one instance so scheduleReconnect can drop an earlier pending post with
        // removeCallbacks before posting it again.
        reconnectRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                Timber.b("reconnecting...");
                reconnect();
            }
        };
    }

    @Override
    public boolean isConnected()
    {
        return socket != null && socket.f();
    }

    /**
     * Thread started when the app leaves the foreground; it sleeps and then closes the socket
     * unless it is interrupted when the app becomes visible again.
     */
    Thread killTask;

    /**
     * Open the socket connection using the given authorization token of the current user.
     *
     * @param token     auth token
     * @return task to connection status
     */
    @Override
    public Task<Void> connect(final String token)
    {
        // The whole setup runs under connectLock so two callers cannot both build a socket.
        connectLock.lock();

        try
        {
            final LocalUser user = currentUser.getUser();
            // Without a logged-in user there is no token or device id for the headers, so the call
            // returns at once with a task built from InboxError code -200.
            if(user == null)
            {
                Timber.b("connect > session not valid");
                return Task.a(new InboxError(-200));
            }

            // A pending attempt is shared rather than duplicated: a second caller gets the same
            // task as the first.
            if(isConnected())
            {
                Timber.b("CONNECTION-STATUS > connection already established");
                return Task.a((Void)null);
            }
            else if(connectTask != null)
            {
                Timber.b("CONNECTION-STATUS > currently connecting");
                return connectTask.a();
            }

            //we have a socket, but not connected. close the socket, so we establish a new one
            if(socket != null)
            {
                // The stale socket is closed through setConnectionEnabled, which also ends any
                // pending connectTask; that marks the close as manual, and manualDisconnect is set
                // back to false further down for the new socket.
                setConnectionEnabled(true);
            }

            InboxAnalytics.logEvent("Number of Times Opening the App");

            // socket is nulled before the new one is built, so if IO rejects the URL it stays null
            // and isConnected and emit see no connection.
            socket = null;
            connectTask = new TaskCompletionSource<>();

            Timber.b("CONNECTION-STATUS > establishing connection");
            manualDisconnect = false;

            IO.Options options = new IO.Options();
            options.c = true;
            options.a = true;
            options.i = new String[]{"websocket"};

            try
            {
                socket = IO.a(Config.getString("serverUrl"), options);

                // The listener is added to every transport and, on each requestHeaders event,
                // writes the auth headers into the map it receives, using the token and user
                // captured by this connect call.
                socket.e().a("transport", new Emitter.Listener()
                {
                    @Override
                    public void call(Object... args)
                    {
                        Transport transport = (Transport) args[0];

                        transport.a("requestHeaders", new Emitter.Listener()
                        {
                            @Override
                            public void call(Object... args)
                            {
                                @SuppressWarnings("unchecked")
                                Map<String, List<String>> headers = (Map<String, List<String>>) args[0];
                                // set header
                                headers.put("Authorization", Collections.singletonList("bearer " + token));
                                headers.put("x-device-id", Collections.singletonList(user.deviceId));
                                // UserData entries are written after the two fixed headers, so an
                                // entry keyed "Authorization" or "x-device-id" would replace them;
                                // each value becomes a one-element list.
                                for(Map.Entry<String, String> entry : UserData.getUserData().entrySet())
                                {
                                    headers.put(entry.getKey(), Collections.singletonList(entry.getValue()));
                                }
                            }
                        });
                    }
                });

                // Both connect and reconnect settle the pending task with a null result and post
                // StatusChanged(true) to the event bus; completeConnect tolerates a null task when
                // no attempt is pending.
                socket.a("connect", new Emitter.Listener()
                {
                    @Override
                    public void call(Object... objects)
                    {
                        Timber.b("CONNECTION-STATUS > Connected");
                        completeConnect();
                        eventBus.f(new SocketIOService.StatusChanged(true));
                    }
                }).a("connect_error", new Emitter.Listener()
                {
                    @Override
                    public void call(Object... args)
                    {
                        Timber.b("CONNECTION-STATUS > Connect Error");
                        // args[0] is cast to Throwable; failConnect passes it on as the cause only
                        // if it is an Exception.
                        Throwable e = (Throwable) args[0];
                        failConnect(e);
                        Timber.c(Log.getStackTraceString(e));
                    }
                }).a("connect_timeout", new Emitter.Listener()
                {
                    @Override
                    public void call(Object... objects)
                    {
                        Timber.b("CONNECTION-STATUS > Connect Timeout");
                        // A timeout carries no cause, so the pending attempt is ended through the
                        // no-cause branch of failConnect.
                        failConnect(null);
                    }
                }).a("reconnect", new Emitter.Listener()
                {
                    @Override
                    public void call(Object... args)
                    {
                        completeConnect();
                        Timber.b("CONNECTION-STATUS > Reconnected");
                        eventBus.f(new SocketIOService.StatusChanged(true));
                    }
                }).a("reconnect_attempt", new Emitter.Listener()
                {
                    @Override
                    public void call(Object... args)
                    {
                        Timber.b("CONNECTION-STATUS > Attempting reconnect");
                    }
                }).a("reconnect_failed", new Emitter.Listener()
                {
                    @Override
                    public void call(Object... args)
                    {
                        Timber.b("CONNECTION-STATUS > Reconnect failed");
                    }
                }).a("reconnect_error", new Emitter.Listener()
                {
                    @Override
                    public void call(Object... args)
                    {
                        Timber.b("CONNECTION-STATUS > Reconnect error: %s", Arrays.toString(args));
                    }
                }).a("reconnecting", new Emitter.Listener()
                {
                    @Override
                    public void call(Object... args)
                    {
                        Timber.b("CONNECTION-STATUS > Reconnecting...");
                    }
                }).a("disconnect", new Emitter.Listener()
                {
                    @Override
                    public void call(Object... args)
                    {
                        Timber.b("CONNECTION-STATUS > Disconnected. Reason: %s", args[0].toString());
                        eventBus.f(new SocketIOService.StatusChanged(false));

                        // Only disconnects not marked manual schedule a reconnect; closes through
                        // setConnectionEnabled(true), used for backgrounding, session end and
                        // stale sockets, suppress it.
                        if(!manualDisconnect)
                        {
                            scheduleReconnect();
                        }
                        else
                            Timber.b("Not reconnecting, since this one was manual...");
                    }
                }).a("error", new Emitter.Listener()
                {
                    @Override
                    public void call(Object... args)
                    {
                        Timber.c("CONNECTION-STATUS > Error");
                        //disconnect/reconnect

                        boolean tryReconnect = true;
                        // tryReconnect starts true, so every error except the "UNAUTHORIZED"
                        // string reconnects unless the close was manual. For example,
                        // "INTERNAL_FAILURE" or any other string keeps it true without touching
                        // the pending task, while a Throwable ends the task with that cause.
                        if(args[0] instanceof Throwable)
                        {
                            Throwable e = (Throwable) args[0];
                            Timber.c(Log.getStackTraceString(e));
                            failConnect(e);
                        }
                        else if(args[0] instanceof String)
                        {
                            // An unauthorized answer posts UserNotAuthorized and turns off the
                            // automatic reconnect for this error.
                            if("UNAUTHORIZED".equals(args[0])) {
                                Timber.b("Unauthorized response!!!");
                                tryReconnect = false;
                                eventBus.e(new SessionManager.UserNotAuthorized());
                            }
                            else if("INTERNAL_FAILURE".equals(args[0])) {
                                Timber.b("Internal failure! Oh-oh!");
                                tryReconnect = true;
                            }
                        }
                        else if(args[0] != null)
                        {
                            Timber.c(args[0].toString());
                            failConnect(null);
                        }

                        Timber.b("tryReconnect: %s", tryReconnect);
                        Timber.b("manualDisconnect: %s", manualDisconnect);
                        if(tryReconnect && !manualDisconnect)
                            scheduleReconnect();
                        else
                            Timber.b("Not reconnecting. Sorray!");
                    }
                });


                //just log and notify our handlers for now
                for(String event : eventHandlers.keySet())
                {
                    // Handlers added before this socket existed are bound here, one listener per
                    // event name; "delta" is bound with logging off, while addEventHandler always
                    // binds with logging on.
                    socket.a(event, new LocalEventCallback(event, !"delta".equals(event)));
                }

                // This call comes only after every listener and event binding above is in place on
                // the new socket.
                socket.b();

            }
            catch (URISyntaxException e)
            {
                e.printStackTrace();
            }

            // The returned task is settled later by the connect, reconnect, connect_error,
            // connect_timeout or error listeners, or by setConnectionEnabled.
            return connectTask.a();
        }
        finally
        {
            connectLock.unlock();
        }
    }

    /**
     * Ends the pending attempt: an Exception is passed on as the cause, while null and Throwables
     * that are not Exceptions, such as an Error, take the other branch. connectTask is cleared
     * even when already null, so the next connect starts a fresh attempt.
     */
    private void failConnect(Throwable error)
    {
        connectLock.lock();
        try
        {
            if(connectTask != null)
            {
                if (error != null && (error instanceof Exception))
                    connectTask.a((Exception) error);
                else
                    connectTask.b();
            }
            connectTask = null;
        }
        finally
        {
            connectLock.unlock();
        }
    }

    /**
     * Settles the pending task with a null result and clears it, so later connect calls either see
     * a live connection or start anew.
     */
    final void completeConnect()
    {
        connectLock.lock();
        try
        {
            if(connectTask != null)
                connectTask.a((Void)null);

            connectTask = null;
        }
        finally
        {
            connectLock.unlock();
        }
    }

    /**
     * Collapses repeated requests into one delayed run: while reconnectScheduled is true, further
     * calls do nothing. A disconnect at t=0 reconnects at about t=2 s. The flag is read and
     * written outside connectLock.
     */
    final void scheduleReconnect()
    {
        if(!reconnectScheduled)
        {
            reconnectScheduled = true;
            Timber.b("reconnectDelayed invoked.");
            handler.removeCallbacks(reconnectRunnable);
            handler.postDelayed(reconnectRunnable, 2000);
        }
    }

    /**
     * Closes the current socket as a non-manual close, then connects again with the stored user's
     * token if a user exists; with no user the socket stays closed. Until reconnectScheduled is
     * cleared at the end, scheduleReconnect ignores new requests, including any raised while
     * connect runs.
     */
    final void reconnect()
    {
        setConnectionEnabled(false);
        if (currentUser.getUser() != null)
        {
            connect(currentUser.getUser().token);
        }
        reconnectScheduled = false;
    }

    /**
     * The argument is stored as manualDisconnect, so true closes with no automatic reconnect and
     * false leaves it on. Any pending attempt is ended and cleared first, and socket is set to
     * null so the next connect builds a new one.
     */
    @Override
    public void setConnectionEnabled(boolean enabled)
    {
        connectLock.lock();
        try
        {
            manualDisconnect = enabled;
            if(connectTask != null)
            {
                connectTask.b();
                connectTask = null;
            }

            Timber.b("socket disconnect requested. Manual: %s", enabled);
            if(socket != null)
            {
                socket.d();
                socket = null;
            }
            else
                Timber.b("no socket initialized");
        }
        finally
        {
            connectLock.unlock();
        }
    }

    /**
     * Registers a handler once per event; duplicates by equals are ignored. A socket listener is
     * bound only when the first handler for an event arrives while a socket exists; later handlers
     * are reached through the shared list, and events added with no socket are bound by the next
     * connect.
     */
    @Override
    public void addEventHandler(String event, EventHandler handler)
    {
        List<EventHandler> handlers = eventHandlers.get(event);
        if(handlers == null)
        {
            handlers = new ArrayList<>();
            eventHandlers.put(event, handlers);
        }

        if(!handlers.contains(handler))
        {
            handlers.add(handler);

            if(socket != null && handlers.size() == 1)
            {
                socket.a(event, new LocalEventCallback(event));
            }
        }
    }

    /**
     * Wraps emit in a task: the ack arguments or the InboxError are handed to source, whose task
     * is returned, so a missing socket or an encoding failure also ends up in the task.
     */
    @Override
    public Task<Object[]> emitForResult(final String event, final JSONObject data)
    {
        final Task.TaskCompletionSource source = Task.b();

        emit(event, data, new AckHandler()
        {
            @Override
            public void onAck(Object[] ackArguments) throws Exception
            {
                Timber.b("onAck on channel %s", event);
                source.b(ackArguments);
            }

            @Override
            public void onError(InboxError error)
            {
                source.b(error);
            }
        });

        return (Task<Object[]>) source.a();
    }

    @Override
    public void emit(final String event, JSONObject data, AckHandler handler)
    {
        // Wraps the JSONObject in JsonEncodable.Raw so both overloads share one send path.
        emit(event, new JsonEncodable.Raw(data), handler);
    }

    @Override
    public void emit(final String event, JsonEncodable data, final AckHandler handler)
    {
        // The field is read into a local once, so a concurrent setConnectionEnabled that nulls
        // this.socket cannot cause a null dereference between the check and the send.
        final Socket socket = this.socket;
        // With no usable socket the call reports code -4000 at once; without a handler the event
        // is dropped with no signal.
        if(socket == null || !socket.f())
        {
            if(handler != null)
                handler.onError(InboxError.withCode(-4000, "NO SOCKET CONNECTION"));
        }
        else
        {
            Object jsonData;
            try
            {
                jsonData = data.encode();
            }
            catch (JSONException e)
            {
                e.printStackTrace();
                // Encoding failures are logged to analytics and reported with code -4000 and the
                // cause, and nothing is sent.
                InboxError error = InboxError.withCodeAndCause(-4000, "Could not encode request: " + data.toString(), e);
                InboxAnalytics.logException(error);
                if(handler != null)
                    handler.onError(error);
                return;
            }

            Object[] eventData = new Object[]{jsonData};

            // An ack callback is attached only when a handler is given; otherwise the event is
            // sent without one.
            if(handler != null)
            {

                socket.a(event, eventData, new Ack()
                {
                    @Override
                    public void call(Object... objects)
                    {
                        try
                        {
                            // An ack counts as success unless its first argument is a JSONObject
                            // holding "error_type" or "error_code", which becomes
                            // InboxError.fromJson. A plain string first argument goes to onAck. A
                            // null array or first argument yields "ACK IS EMPTY", and an empty
                            // array makes objects[0] throw into the catch below.
                            if(objects != null && objects[0] != null)
                            {
                                if(objects[0] instanceof JSONObject)
                                {
                                    JSONObject response = (JSONObject) objects[0];
                                    if(response.has("error_type") || response.has("error_code"))
                                    {
                                        Timber.c("Socket Error Ack {channel: %s}\n%s", event, response.toString(2));
                                        InboxError error = InboxError.fromJson(response);
                                        // Error type 4010 also posts UserNotAuthorized before the
                                        // handler sees the error.
                                        if(error.getErrorType() == 4010)
                                        {
                                            eventBus.e(new SessionManager.UserNotAuthorized());
                                        }
                                        handler.onError(error);
                                    }
                                    else
                                    {
                                        Timber.a("Ack {channel: %s} ", event);
                                        handler.onAck(objects);
                                    }
                                }
                                else
                                {
                                    Timber.a("Ack {channel: %s} %s", event, objects[0].toString());
                                    handler.onAck(objects);
                                }
                            }
                            else
                                handler.onError(InboxError.withCode(-4000, "ACK IS EMPTY"));
                        }
                        catch(Exception e)
                        {
                            // Exceptions from decoding or from the handler's own onAck land here,
                            // so a handler whose onAck throws also receives onError.
                            handler.onError(InboxError.fromException(e));
                        }
                    }
                });
            }
            else
            {
                socket.a(event, eventData);
            }
        }
    }

    /**
     * When visible, cancels the pending background close and connects if needed. When not visible,
     * closes at once if the debug property "socket_close_on_bg" is true, or else starts one
     * killTask that waits timeoutSocketDisconnect seconds (default 300, so 300 * 1000 = 300000 ms)
     * before a manual close.
     */
    public void onEventBackgroundThread(VisibilityManager.VisibilityChanged event)
    {
        if(event.get())
        {
            if(killTask != null)
            {
                Timber.b("canceling socket kill task");
                // Interrupting wakes the sleeping thread, which clears killTask itself; the field
                // is also nulled here so a later backgrounding can start a new one.
                killTask.interrupt();
                killTask = null;
            }

            if (!isConnected() && currentUser.getUser() != null)
            {
                connect(currentUser.getUser().token);
            }
        }
        else
        {
            if(DebugProperties.getBoolean("socket_close_on_bg", false))
                setConnectionEnabled(true);
            else if(killTask == null)
            {
                Timber.b("setting socket kill task");
                killTask = new Thread()
                {
                    @Override
                    public void run()
                    {
                        try
                        {
                            Thread.sleep(Config.getInt("timeoutSocketDisconnect", 300) * 1000);
                            // Closing as manual keeps the disconnect listener from scheduling a
                            // reconnect while the app stays in the background.
                            setConnectionEnabled(true);
                        }
                        catch (InterruptedException e)
                        {
                            Timber.b("kill-task > interupted");
                            killTask = null;
                        }
                    }
                };
                killTask.start();
            }
        }
    }

    public void onEventBackgroundThread(SessionManager.SessionEnded sessionError)
    {
        // A finished session closes the socket as manual, so no reconnect follows.
        setConnectionEnabled(true);
    }

    public void onEventBackgroundThread(NetworkStatusService.StatusChanged event)
    {
        // Coming online reconnects only when not already connected; going offline closes as
        // non-manual, leaving the automatic reconnect on.
        if(networkStatus.isOnline())
        {
            if(!isConnected()) {
                Timber.b("NetworkStatusService.StatusChanged - reconnecting");
                reconnect();
            }
        }
        else
        {
            Timber.b("NetworkStatusService.StatusChanged - no network available, disconnecting");
            setConnectionEnabled(false);
        }
    }

    /**
     * Socket listener bound once per event name; it looks up the current handler list on every
     * event, so handlers added after binding still receive events.
     */
    class LocalEventCallback implements Emitter.Listener
    {
        private String eventName;
        private boolean logEnabled;

        public LocalEventCallback(String eventName)
        {
            this(eventName, true);
        }

        public LocalEventCallback(String eventName, boolean logEnabled)
        {
            this.eventName = eventName;
            this.logEnabled = logEnabled;
        }


        @Override
        public void call(Object... args)
        {
            if(logEnabled)
            {
                Timber.b("Socket Event {channel: %s} - args: %s", eventName, Arrays.toString(args));
            }
            try
            {
                if(logEnabled)
                {
                    String formattedOutput;
                    // JSONObject payloads are pretty-printed with an indent of 2; a JSONException
                    // from toString(2) only skips this log line.
                    if (args[0].getClass() == JSONObject.class)
                        formattedOutput = ((JSONObject) args[0]).toString(2);
                    else
                        formattedOutput = args[0].toString();
                    Timber.a("Socket Event {channel: %s} \n%s", eventName, formattedOutput);
                }
            }
            catch(JSONException e)
            {
                e.printStackTrace();
            }

            List<EventHandler> handlers = eventHandlers.get(eventName);
            if(handlers != null)
            {
                for(EventHandler handler : handlers)
                {
                    // Each handler runs in its own try, so an exception is logged to analytics and
                    // the remaining handlers still get the event.
                    try
                    {
                        handler.processEvent(args);
                    }
                    catch(Exception e)
                    {
                        InboxAnalytics.logException(e);
                    }
                }
            }
        }
    }
}
