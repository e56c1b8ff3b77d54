package unnamed;

import android.os.Handler;

import co.draverix.messenger.data.loader.DataListener;
import co.draverix.messenger.data.loader.Delta;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import timber.log.Timber;

/**
 * The presence state of one conversation: who is active in it, newest first. Entries that go
 * without updates turn stale and are marked exited; exited entries are removed after a delay.
 * All calls must run on the thread of the given handler.
 */
public final class PresenceSubscription {
    // How long before a user presence with no updates is removed
    private static final long REMOVE_PRESENCE_MS = 10000;
    // How long before a user presence with no updates is marked stale
    private static final long STALE_PRESENCE_MS = 60000;
    private static final long EXITED = 6L;

    private final String contextId;
    private final Handler handler;
    // If true, the remove tasks of a new presence list wait longer
    private final boolean useLongTimeout;
    private List<UserActivity> presences = new ArrayList<>();
    public DataListener<List<UserActivity>> listener;
    private final Map<String, Runnable> removeTasks = new HashMap<>();
    private final Map<String, Runnable> stalenessTasks = new HashMap<>();

    public PresenceSubscription(String contextId, Handler handler, boolean useLongTimeout) {
        this.contextId = contextId;
        this.handler = handler;
        this.useLongTimeout = useLongTimeout;
    }

    private static long now() {
        return System.currentTimeMillis() + Counter.serverTime;
    }

    /**
     * Replaces the presence list; stale entries are dropped from the given list in place.
     */
    public void setPresenceList(List<UserActivity> presenceList) {
        for (Runnable removeTask : removeTasks.values()) {
            handler.removeCallbacks(removeTask);
        }
        removeTasks.clear();
        for (Runnable stalenessTask : stalenessTasks.values()) {
            handler.removeCallbacks(stalenessTask);
        }
        stalenessTasks.clear();
        presences.clear();

        for (UserActivity presence : presenceList) {
            registerTasks(presence, useLongTimeout ? 8000L : 4000L, STALE_PRESENCE_MS);
        }

        ListIterator<UserActivity> presenceIterator = presenceList.listIterator();
        while (presenceIterator.hasNext()) {
            UserActivity presence = presenceIterator.next();
            if (presence.isExpired(now(), STALE_PRESENCE_MS)) {
                Timber.d("setPresenceList: Removing stale presence");
                presenceIterator.remove();
            }
        }

        presences = new ArrayList<>(presenceList);
        DataListener.Utils.deliverData(listener, getPresences());
    }

    public void updatePresence(UserActivity presence) {
        updateUserPresence(presence, false);
    }

    /**
     * Adds or replaces the presence of a user. Listeners hear of a change when the state changed
     * or forceUpdate is set.
     */
    public void updateUserPresence(UserActivity presence, boolean forceUpdate) {
        Timber.d("updateUserPresence() called with: presence = [%s], forceUpdate = [%b]", presence, forceUpdate);
        boolean stale = presence.isExpired(now(), STALE_PRESENCE_MS);
        int index = presences.indexOf(presence);
        if (index == -1) {
            // Exited and stale presences are not added.
            if (presence.state != EXITED && !stale) {
                presences.add(0, presence);
                registerTasks(presence, REMOVE_PRESENCE_MS, STALE_PRESENCE_MS);
                DataListener.Utils.deliverDelta(listener, getPresences(), Delta.added(0));
            }
        } else {
            if (stale) {
                presence.state = EXITED;
            }
            UserActivity current = presences.get(index);
            cancelTasks(current);
            registerTasks(presence, REMOVE_PRESENCE_MS, STALE_PRESENCE_MS);
            presences.set(index, presence);
            if (forceUpdate || current.state != presence.state) {
                DataListener.Utils.deliverDelta(listener, getPresences(), Delta.modified(index));
            }
        }
    }

    private void registerTasks(UserActivity presence, long removeDelay, long stalenessTime) {
        registerRemoveTask(presence, removeDelay);
        registerStalenessTask(presence, stalenessTime);
    }

    /**
     * Only exited presences are scheduled for removal.
     */
    private void registerRemoveTask(UserActivity presence, long delay) {
        if (presence.state == EXITED && delay > 0) {
            RemoveTask removeTask = new RemoveTask(presence.userId);
            handler.postDelayed(removeTask, delay);
            removeTasks.put(presence.userId, removeTask);
        }
    }

    /**
     * Presences that have not exited turn stale after the delay.
     */
    private void registerStalenessTask(UserActivity presence, long delay) {
        if (presence.state != EXITED) {
            StalenessTask stalenessTask = new StalenessTask(presence.userId);
            handler.postDelayed(stalenessTask, delay);
            stalenessTasks.put(presence.userId, stalenessTask);
        }
    }

    private void cancelTasks(UserActivity user) {
        Runnable removeTask = removeTasks.remove(user.userId);
        if (removeTask != null) {
            handler.removeCallbacks(removeTask);
        }
        Runnable stalenessTask = stalenessTasks.remove(user.userId);
        if (stalenessTask != null) {
            handler.removeCallbacks(stalenessTask);
        }
    }

    /**
     * A copy, so listeners keep what they were given.
     */
    private List<UserActivity> getPresences() {
        return new ArrayList<>(presences);
    }

    final class RemoveTask implements Runnable {
        private final String userId;

        RemoveTask(String userId) {
            this.userId = userId;
        }

        @Override
        public void run() {
            for (int i = 0; i < presences.size(); i++) {
                UserActivity presence = presences.get(i);
                if (presence.userId.equals(userId)) {
                    if (presence.state == EXITED) {
                        presences.remove(i);
                        DataListener.Utils.deliverDelta(listener, getPresences(), Delta.removed(i));
                    }
                    break;
                }
            }
        }
    }

    final class StalenessTask implements Runnable {
        private final String userId;

        StalenessTask(String userId) {
            this.userId = userId;
        }

        @Override
        public void run() {
            for (int i = 0; i < presences.size(); i++) {
                UserActivity presence = presences.get(i);
                if (presence.userId.equals(userId) && presence.state != EXITED) {
                    presence.state = EXITED;
                    updateUserPresence(presence, true);
                    break;
                }
            }
        }
    }
}
