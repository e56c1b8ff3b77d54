package unnamed;

import android.os.Handler;

import bolts.Continuation;
import bolts.Task;

import co.draverix.messenger.data.dao.PeopleDao;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.PeopleManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Presence inside one conversation: sends this user's activity (typing, drawing, ...) under
 * presenceUser/<user> and follows the other users' activities in presenceContext/<chat>. The
 * chat screen's presence view checks in with a chat id and gets the list through subscription.
 */
public final class BadgeService implements AtomListener {
    private static final int EXITED = 6;

    public final DeltaEngine store;
    public final PeopleManager userResolver;
    final ChatSyncDependencies currentUser;
    private final EventBus eventBus;
    private final PeopleDao peopleDao;
    /** Runs the subscription's timed tasks and delivers to its listener. */
    public final Handler handler;
    public String chatId;
    public PresenceSubscription subscription;
    public Timer timer;
    int presenceState;

    @Inject
    public BadgeService(DeltaEngine store, PeopleManager userResolver, ChatSyncDependencies currentUser,
                        EventBus eventBus, PeopleDao peopleDao) {
        this.store = store;
        this.userResolver = userResolver;
        this.currentUser = currentUser;
        this.eventBus = eventBus;
        this.peopleDao = peopleDao;
        this.handler = Handlers.getMainHandler();
        this.eventBus.register(this);
    }

    /**
     * Sets and sends this user's activity in the chat; a null type means just present.
     */
    public void update(String contextId, EventType eventType) {
        presenceState = UserActivity.stateFromEventType(eventType);
        sendState(contextId, presenceState);
    }

    public void sendActivityStatus(String contextId, EventType eventType) {
        update(contextId, eventType);
    }

    public void updateActivityStatus(String contextId, EventType eventType) {
        update(contextId, eventType);
    }

    public void sendState(String contextId, int state) {
        Timber.d("sendState() called with: contextId = [%s], presenceState = [%s]", contextId, UserActivity.stateToString(state));
        try {
            DeltaMutation mutation = new DeltaMutation("presenceUser", currentUser.getUserId());
            mutation.merge(UserActivity.stateToString(state), "activity")
                    .merge("chat", "context", "kind")
                    .merge(contextId, "context", "key");
            mutation.setOnlineOnly(true);
            if (state == EXITED) {
                store.applyAndQueue(mutation);
            } else {
                store.applyRemote(mutation);
            }
        } catch (DeltaException e) {
            Timber.e(e, "sendPresence: unable to send presence");
        }
    }

    /**
     * Stops the timer that resends this user's presence.
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Asks the server again for the presences in the current chat.
     */
    public void refresh() {
        if (chatId != null) {
            store.fetchNode("presenceContext", chatId);
        }
    }

    void processUserActivity(UserActivity userActivity) {
        if (userActivity.contextKey != null && chatId != null && subscription != null
                && userActivity.contextKey.equals(chatId)
                && !userActivity.userId.equals(currentUser.getUserId())) {
            subscription.updateUserPresence(userActivity, true);
        }
    }

    /**
     * The user's activity at path (presenceUser/<user> or presenceContext/<chat>/<user>), with the
     * user resolved.
     */
    Task<UserActivity> fetchUserActivity(final String... path) {
        return userResolver.resolveUser(path[path.length - 1], false).onSuccess(new Continuation<User, UserActivity>() {
            @Override
            public UserActivity then(Task<User> task) throws Exception {
                UserActivity activity = UserActivity.fromAtom(path[path.length - 1], store.getNode(path));
                activity.user = task.getResult();
                return activity;
            }
        });
    }

    @Override
    public void onBeforeApplyAtom(AtomUpdate update) {
    }

    @Override
    public void onAfterApplyAtom(AtomUpdate update) {
        List<String> path = update.path;
        if ("presenceUser".equals(path.get(0))) {
            fetchUserActivity(path.toArray(new String[path.size()])).onSuccess(new Continuation<UserActivity, Object>() {
                @Override
                public Object then(Task<UserActivity> task) throws Exception {
                    processUserActivity(task.getResult());
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        } else if ("presenceContext".equals(path.get(0)) && path.size() > 1) {
            final String contextKey = path.get(1);
            List<Task<UserActivity>> activities = new ArrayList<>();
            List<SettingsNode> nodes = store.getChildren("presenceContext", contextKey);
            if (nodes != null) {
                for (SettingsNode node : nodes) {
                    activities.add(fetchUserActivity("presenceContext", contextKey, node.getName()));
                }
            }
            Task.whenAllResult(activities).onSuccess(new Continuation<List<UserActivity>, Object>() {
                @Override
                public Object then(Task<List<UserActivity>> task) throws Exception {
                    for (UserActivity activity : task.getResult()) {
                        // The chat key is set first: processUserActivity drops activities of
                        // other contexts.
                        activity.contextKey = contextKey;
                        processUserActivity(activity);
                    }
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Back online: ask again for the presences of the open chat.
     */
    public void onEventBackgroundThread(NetworkStatus.StatusEvent event) {
        if (event.connected && chatId != null) {
            refresh();
        }
    }

    /**
     * Builds a user's activity from a stored presence node once the user is resolved.
     */
    public static final class BuildActivity implements Continuation<User, UserActivity> {
        private final BadgeService manager;
        private final SettingsNode presenceNode;

        public BuildActivity(BadgeService manager, SettingsNode presenceNode) {
            this.manager = manager;
            this.presenceNode = presenceNode;
        }

        @Override
        public UserActivity then(Task<User> task) throws Exception {
            // Keyed by the resolved user's id, not by the node's key.
            User user = task.getResult();
            UserActivity presence = UserActivity.fromAtom(user.userId, presenceNode);
            presence.user = user;
            return presence;
        }
    }

    /**
     * Sets the first presence list of a chat: without the current user and those who left; then asks
     * the server for fresh presences.
     */
    public static final class SetPresenceList implements Continuation<List<UserActivity>, Object> {
        private final BadgeService manager;

        public SetPresenceList(BadgeService manager) {
            this.manager = manager;
        }

        @Override
        public Object then(Task<List<UserActivity>> task) throws Exception {
            List<UserActivity> users = task.getResult();
            for (ListIterator<UserActivity> it = users.listIterator(); it.hasNext(); ) {
                UserActivity activity = it.next();
                if (manager.currentUser.getUserId().equals(activity.userId) || activity.state == EXITED) {
                    it.remove();
                }
            }
            manager.subscription.setPresenceList(users);
            manager.refresh();
            return null;
        }
    }

    /**
     * Sends this user's current presence again, so it doesn't go stale for the others.
     */
    public static final class ResendPresence extends TimerTask {
        private final BadgeService manager;

        public ResendPresence(BadgeService manager) {
            this.manager = manager;
        }

        @Override
        public void run() {
            manager.sendState(manager.chatId, manager.presenceState);
        }
    }
}
