/*
 * Tracks who is present in one conversation at a time and publishes this device's own presence
 * through the Delta engine. checkIn stores the context, creates a ChatPresenceManager bound to the
 * caller's listener, subscribes to presenceUser and presenceContext changes, loads current
 * presences and starts a 30-second resend timer. checkOut undoes this and sends the exited state
 * (6). Engine changes flow through the helper continuations in this package, which resolve users,
 * build UserActivity objects and feed them to ChatPresenceManager. contextId and
 * chatPresenceManager are null outside a checkIn/checkOut pair.
 */
package co.draverix.messenger.activity.presence;

import android.os.Handler;
import android.util.Log;

import bolts.Task;

import co.draverix.delta.Atom;
import co.draverix.delta.Delta;
import co.draverix.delta.DeltaEngine;
import co.draverix.delta.DeltaException;
import co.draverix.delta.DeltaListener;
import co.draverix.delta.DeltaMutation;
import co.draverix.delta.DeltaObject;
import co.draverix.messenger.activity.UserActivity;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.loader.DataListener;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.network.NetworkStatusService;
import co.draverix.messenger.utils.ChatUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class DeltaPresenceManager implements DeltaListener {

    /**
     * Package-private so the helper continuations can reach the engine and the current user.
     */
    DeltaEngine deltaEngine;
    CurrentUser currentUser;
    private PeopleManager peopleManager;

    /** Handler used for asynchronous tasks */
    private Handler handler;

    /** This object is used to manage the state of the conversation */
    ChatPresenceManager chatPresenceManager;

    /**
     * This timer is run to provide presence updates
     */
    private Timer refreshTimer;

    /**
     * Context for presence activity
     */
    String contextId;

    /**
     * Used to send this device's presence
     */
    int presenceState;

    /** Message bus reference */
    private EventBus eventBus;

    public DeltaPresenceManager(DeltaEngine deltaEngine,
                                PeopleManager peopleManager,
                                CurrentUser currentUser,
                                Handler handler,
                                EventBus eventBus) {
        this.deltaEngine = deltaEngine;
        this.peopleManager = peopleManager;
        this.currentUser = currentUser;
        this.handler = handler;
        this.eventBus = eventBus;
        this.eventBus.a(this);
    }

    /**
     * Resolves each object stored under presenceContext/context to its user and builds a
     * UserActivity for it. PresenceListFilter then receives the whole list. When the engine
     * returns null, no resolution tasks are created.
     */
    protected void fetchPresences(final String context) {
        List<DeltaObject> presenceObjects =
                deltaEngine.getObjects("presenceContext", context);

        List<Task<UserActivity>> userActivityResolution = new ArrayList<>();

        if (presenceObjects != null) {
            for (final DeltaObject po : presenceObjects) {
                Task<UserActivity> userPresence =
                        peopleManager.resolveUser(po.getName(), false).c(new ResolvedUserActivity(this, po));
                userActivityResolution.add(userPresence);
            }
        }

        Task.a(userActivityResolution).c(new PresenceListFilter(this), Task.a);
    }

    /**
     * Requests an update from the server for user presence in the current context
     */
    void requestServerUpdate() {
        // Runs only while checked in. The URN query exists just for the log line, and the fetch
        // itself uses the path array.
        if (contextId != null) {
            String query = Delta.toUrn("presenceContext", contextId);
            Log.d(TAG, "Requesting presence update from server on chat level: " + query);
            deltaEngine.fetchObjectWithFallback(true, false, new String[]{"presenceContext", contextId});
        }
    }

    /**
     * An activity goes on only if its context key equals the checked-in contextId and it belongs
     * to someone other than the current user. forceUpdate is true, so listeners hear about it even
     * when the state is unchanged.
     */
    protected void processUserActivity(UserActivity userActivity) {
        //discard updates from other contexts and from the current user
        if (userActivity.getContextKey() != null &&
                (contextId != null &&
                        userActivity.getContextKey().equals(contextId) &&
                        !currentUser.getUserId().equals(userActivity.getUserId()))) {
            Log.d(TAG, "processUserActivity: Processing " + userActivity);
            chatPresenceManager.updateUserPresence(userActivity, true);
        }
    }

    /**
     * Stores the state so PresenceRefreshTask can resend it on each timer run, then sends it at
     * once.
     */
    public void setPresenceState(String contextId, EventType eventType) {
        presenceState = UserActivity.activityTypeFromEvent(eventType);
        sendPresence(contextId, presenceState);
    }

    void sendPresence(String contextId, int presenceState) {
        Log.d(TAG, "sendPresence() called with: " + "contextId = [" + contextId + "],"
                + " presenceState = [" + UserActivity.activityTypeName(presenceState) + "]");

        try {
            // Writes, under presenceUser/<current user id>, the activity name at activity, the
            // kind chat at context/kind and the context id at context/key.
            DeltaMutation mutation =
                    new DeltaMutation("presenceUser", currentUser.getUserId())
                            .putValue(UserActivity.activityTypeName(presenceState), new String[]{"activity"})
                            .putValue("chat", new String[]{"context", "kind"})
                            .putValue(contextId, new String[]{"context", "key"});

            // Make all presence online
            mutation.setOnline(true);

            // Exited state (6) is enqueued, any other state is applied remotely
            if (presenceState == 6) {
                deltaEngine.enqueueMutation(mutation);
            } else {
                deltaEngine.applyRemote(mutation);
            }
        } catch (DeltaException e) {
            Log.e(TAG, "sendPresence: unable to send presence", e);
            e.printStackTrace();
        }
    }

    /**
     * contextId must be set and the ChatPresenceManager created before listeners are added and
     * fetchPresences runs. Otherwise processUserActivity would drop events or reach a null
     * manager.
     */
    public void checkIn(String contextId, DataListener<List<UserActivity>> listener) {
        Log.d(TAG, "checkIn");
        this.contextId = contextId;
        chatPresenceManager = new ChatPresenceManager(contextId, handler, ChatUtils.isGroupChatId(contextId));
        chatPresenceManager.setListener(listener);

        // Watch for presence changes of all users
        deltaEngine.addListener(this, new String[]{"presenceUser", "+"});

        // Watch for changes to the current conversation's presences
        deltaEngine.addListener(this, new String[]{"presenceContext", contextId});

        // Fetch current presence states
        fetchPresences(contextId);

        // Announces this device right away instead of waiting 30 seconds for the first timer run.
        setPresenceState(contextId, (EventType) null);
        startTimer();
    }

    private void startTimer() {
        // Cancels any earlier timer so only one schedule runs. The first resend comes 30 s after
        // start, then every 30 s on the Timer's own thread.
        stopTimer();

        refreshTimer = new Timer("PresenceTimer");
        refreshTimer.scheduleAtFixedRate(new PresenceRefreshTask(this), 30000, 30000);
    }

    private static final String TAG = "DeltaPresenceManager";
    public void checkOut(String contextId) {
        Log.d(TAG, "checkOut");

        // Stop watching for changes to the conversation
        deltaEngine.removeListener(this, "presenceContext", contextId);
        deltaEngine.removeListener(this, "presenceUser", "+");

        // Stopped before the exit is sent, so the timer does not resend the previous state
        // afterwards.
        stopTimer();

        // Set presence to exited state
        sendPresence(contextId, 6);

        // Reset internal state
        this.contextId = null;
        this.chatPresenceManager = null;
    }

    private void stopTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    @Override
    public void onAtomChanged(Atom atom) {
        // For presenceUser paths, the whole path is read and its last element is the name resolved
        // as a user. For presenceContext paths, each object under the URN is fetched as contextUrn
        // plus its name. path.get(1), the context id, becomes the key stamped on every result.
        List<String> path = atom.getPath();
        if ("presenceUser".equals(path.get(0))) {
            fetchUserActivity(path.toArray(new String[path.size()])).c(new UserActivityProcessor(this), Task.a);
        } else if ("presenceContext".equals(path.get(0))) {
            String contextUrn = Delta.pathToUrn(path);
            List<DeltaObject> objects = deltaEngine.getObjectsAtUrn(contextUrn);
            List<Task<UserActivity>> userActivityResolution = new ArrayList<>();

            for (DeltaObject object : objects) {
                Task<UserActivity> userResolution =
                        fetchUserActivity(contextUrn, object.getName());
                userActivityResolution.add(userResolution);
            }

            String contextKey = path.get(1);
            Task.a(userActivityResolution).c(new ContextActivityProcessor(this, contextKey),
                    Task.a);
        }
    }

    /**
     * Receives network state
     *
     * @param event Network status change
     */
    public void onEventBackgroundThread(NetworkStatusService.StatusChanged event) {
        // Refresh the presence information from the server
        if (event.getConnected() && contextId != null) {
            // greenrobot EventBus calls onEventBackgroundThread methods off the main thread. A
            // reconnect triggers a server fetch only while checked in.
            requestServerUpdate();
        }
    }

    /**
     * The last path element is resolved as the user. The full path goes to
     * KeyedUserActivityBuilder to read the presence object.
     */
    protected Task<UserActivity> fetchUserActivity(String... path) {
        return peopleManager
                .resolveUser(path[path.length - 1], false)
                .c(new KeyedUserActivityBuilder(this, path));
    }
}
