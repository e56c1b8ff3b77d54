package co.draverix.messenger.activity.presence;

import android.os.Handler;
import android.util.Log;

import co.draverix.delta.DeltaTime;
import co.draverix.messenger.activity.UserActivity;
import co.draverix.messenger.data.loader.DataListener;
import co.draverix.messenger.data.loader.Delta;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * This class manages an individual conversation's presence state
 */
public class ChatPresenceManager {
    /**
     * Handler tasks below read and change presences with no locking, so every call here must run
     * on the same thread as handler.
     */
    private final static String TAG = "ChatPresenceManager";

    // How long before we remove a user presence from the list with no updates
    private final static long REMOVE_PRESENCE_MS = 10000;

    // How long before we mark a user presence as stale with no updates
    private final static long STALE_PRESENCE_MS = 60000;

    // The context for this object
    private String contextId;

    // Handler used for asynchronous tasks
    private Handler handler;

    /**
     * If true, increase the delay of the remove tasks registered for a new presence list
     */
    private boolean useLongTimeout;

    // Presence data in the conversation
    private List<UserActivity> presences = new ArrayList<>();

    // Listeners to presence changes to this conversation
    private DataListener<List<UserActivity>> listener;

    /**
     * List of running tasks that will remove user presences
     */
    private Map<String, Runnable> removeTasks = new HashMap<>();

    /**
     * List of running tasks that mark user presences as stale if they are not updated
     */
    private Map<String, Runnable> stalenessTasks = new HashMap<>();

    /**
     * This creates a new object to manage user presence
     *
     * @param contextId      The context for this object
     * @param handler        Handler to execute asynchronous tasks
     * @param useLongTimeout Whether to increase the delay of the remove tasks for a new presence list
     */
    public ChatPresenceManager(String contextId, Handler handler, boolean useLongTimeout) {
        this.contextId = contextId;
        this.handler = handler;
        this.useLongTimeout = useLongTimeout;
    }

    /**
     * Sets the listener that will receive updates
     *
     * @param listener Listener for changes to the presence list
     */
    public void setListener(DataListener<List<UserActivity>> listener) {
        this.listener = listener;
    }

    /**
     * Manually sets the presence list
     *
     * @param presenceList List of presence entities for this context
     */
    public void setPresenceList(List<UserActivity> presenceList) {

        // Cancel all outstanding remove tasks
        for (Runnable removeTask : removeTasks.values()) {
            // Pending removals from an earlier list must not fire against the new one.
            handler.removeCallbacks(removeTask);
        }
        removeTasks.clear();
        for (Runnable stalenessTask : stalenessTasks.values()) {
            handler.removeCallbacks(stalenessTask);
        }
        stalenessTasks.clear();
        presences.clear();

        // Register the remove and staleness tasks for each presence object
        for (UserActivity presence : presenceList) {
            // Exited (6) entries get a remove task and the others a staleness task, before stale
            // entries are filtered out. useLongTimeout doubles the wait, 8000 ms instead of 4000 ms.
            registerTasks(presence, useLongTimeout ? 8000L : 4000L, STALE_PRESENCE_MS);
        }

        // Stale entries are removed from the caller's list in place, so presenceList must be
        // modifiable and the caller sees the removals too.
        ListIterator<UserActivity> presenceIterator = presenceList.listIterator();
        while (presenceIterator.hasNext()) {
            UserActivity presence = presenceIterator.next();
            if (presence.isStale(DeltaTime.getCurrentTime(), STALE_PRESENCE_MS)) {
                Log.d(TAG, "setPresenceList: Removing stale presence");
                presenceIterator.remove();
            }
        }

        // Set the current list to the one that was provided
        presences = new ArrayList<>(presenceList);
        // A full list is delivered, not a delta, because the whole content was replaced.
        DataListener.Utils.deliverData(listener, getPresences());
    }

    /**
     * Entry point that will be called from the main manager
     *
     * @param presence Presence object to be added
     */
    public void updatePresence(UserActivity presence) {
        // Ordinary updates notify listeners only when the activity state changes.
        updateUserPresence(presence, false);
    }

    /**
     * Adds the given presence to this object, and it will also remove any existing one.
     * This is the main entry point for status updates to this context
     *
     * @param presence    Updated presence object
     * @param forceUpdate If true, force notification of presence state change
     */
    public void updateUserPresence(UserActivity presence, boolean forceUpdate) {
        Log.d(TAG, "updateUserPresence() called with: " + "presence = [" + presence + "]," + " forceUpdate = [" + forceUpdate + "]");

        // Staleness is judged once, here, against a 60000 ms window.
        boolean stale = presence.isStale(DeltaTime.getCurrentTime(), STALE_PRESENCE_MS);
        // indexOf uses UserActivity.equals. A new object for a known presence must compare equal,
        // or it is added as a second entry instead of replacing the first.
        int index = presences.indexOf(presence);

        if (index == -1) {
            // The presence doesn't exist, check if we should still add it to the list
            // We prevent adding exited presence objects as well as stale ones
            // If these conditions don't exist, then we add it
            if (presence.getActivityState() != 6L && !stale) {
                Log.d(TAG, "updateUserPresence: Adding new presence: " + presence);

                // Add it to the top of the list
                presences.add(0, presence);

                // Register the tasks to remove this user presence or mark it as stale
                registerTasks(presence, REMOVE_PRESENCE_MS, STALE_PRESENCE_MS);

                // Deliver the top of the list event
                DataListener.Utils.deliverDelta(listener, getPresences(), Delta.added(0));
            } else {
                Log.d(TAG, "updateUserPresence: Presence is stale or exited, not adding it! Current" + " time: " + DeltaTime.getCurrentTime()
                        + " / Created: " + presence.getCreatedAt());
            }
        } else {
            if (stale) {
                // A stale update for a listed user becomes an exit. The entry is kept, and
                // registerTasks below schedules its removal 10000 ms later.
                presence.setActivityState(6L);
            }

            // The presence exists, check if we need to update it
            UserActivity current = presences.get(index);

            Log.d(TAG, "updateUserPresence: == Current: " + current);
            Log.d(TAG, "updateUserPresence: == New:     " + presence);

            // Cancel and reregister this presence's tasks
            cancelTasks(current);
            // State 6 posts only the remove task, and any other state posts only the staleness
            // task.
            registerTasks(presence, REMOVE_PRESENCE_MS, STALE_PRESENCE_MS);

            // Replace the current presence with the new one
            presences.set(index, presence);

            // current is the entry from before the replacement. forceUpdate sends a delta even
            // when both states are equal.
            if (forceUpdate || current.getActivityState() != presence.getActivityState()) {
                // If the state has changed or an update is forced, send the list change delta
                Log.d(TAG, "updateUserPresence: State changed: " + presence);
                // set() keeps positions, so index still names the changed entry.
                DataListener.Utils.deliverDelta(listener, getPresences(), Delta.modified(index));
            } else {
                Log.d(TAG, "updateUserPresence: State NOT changed: " + presence);
            }
        }
    }

    /**
     * Registers the removal and staleness tasks for a specific presence
     *
     * @param presence      Activity to be targeted
     * @param removeDelay   Delay in ms before it will be removed
     * @param stalenessTime Delay in ms before the presence will be marked as stale
     */
    private void registerTasks(UserActivity presence, long removeDelay, long stalenessTime) {
        registerRemoveTask(presence, removeDelay);
        registerStalenessTask(presence, stalenessTime);
    }

    /**
     * Registers a removal task for a specific presence, only if it has exited
     *
     * @param presence    Activity to be targeted
     * @param overrideDelay If greater than 0, delay to be used as the timeout
     */
    private void registerRemoveTask(UserActivity presence, long overrideDelay) {
        Log.d(TAG,
                "registerRemoveTask() called with: " + "presence = [" + presence + "]," + " delay = [" + overrideDelay + "]");
        // Only exited presences are scheduled for removal. For any other state nothing is posted
        // or stored.
        if (presence.getActivityState() == 6L) {
            // Task that removes the user's presence
            RemoveTask removeTask = new RemoveTask(presence.getUserId());

            // Determine the delay until the remove event to execute
            long delay = (long) (overrideDelay > 0 ? overrideDelay :
                            // Otherwise, derive it from the activity state
                            presence.getActivityState() - new Date().getTime());

            // A non-positive delay posts nothing and stores nothing, so the entry stays until a
            // later update.
            if (delay > 0) {
                // And store the task to cancel it later if needed
                handler.postDelayed(removeTask, delay);
                // put replaces any earlier entry for this user id, so only the latest task can be
                // cancelled through the map.
                removeTasks.put(presence.getUserId(), removeTask);
            }
        }
    }

    /**
     * Registers a staleness task for a specific presence
     *
     * @param presence      Activity to be targeted
     * @param overrideDelay If greater than 0, delay to be used as the timeout
     */
    private void registerStalenessTask(UserActivity presence, long overrideDelay) {
        Log.d(TAG,
                "registerStalenessTask() called with: " + "presence = [" + presence + "]," + " delay = [" + overrideDelay + "]");
        // Exited presences get no staleness task.
        if (presence.getActivityState() != 6) {
            // Staleness test tasks
            StalenessTask stalenessTask = new StalenessTask(presence.getUserId());

            // Determine the delay until the staleness event to execute
            long delay = (long) (overrideDelay > 0 ? overrideDelay :
                            // Otherwise, derive it from the activity state
                            presence.getActivityState() - new Date().getTime());
            // And store the task to cancel it later if needed
            handler.postDelayed(stalenessTask, delay);
            stalenessTasks.put(presence.getUserId(), stalenessTask);
        }
    }

    /**
     * Cancels any tasks registered for a presence
     *
     * @param user The presence whose tasks need to be cancelled
     */
    private void cancelTasks(UserActivity user) {
        // Cancel the removing task
        Runnable removeTask = removeTasks.remove(user.getUserId());
        // Either task may be absent, since each is registered only for some states.
        if (removeTask != null) {
            handler.removeCallbacks(removeTask);
        }

        // Cancel the staleness task
        Runnable stalenessTask = stalenessTasks.remove(user.getUserId());
        if (stalenessTask != null) {
            handler.removeCallbacks(stalenessTask);
        }
    }

    /**
     * Returns a copy of the presence list
     */
    private List<UserActivity> getPresences() {
        // Listeners get a snapshot, so later changes here don't alter the list they hold.
        return new ArrayList<>(presences);
    }

    /**
     * This task is used to remove a particular user from a presence list
     */
    class RemoveTask implements Runnable {
        private String userId;

        private RemoveTask(String userId) {
            this.userId = userId;
        }

        @Override
        public void run() {
            Log.d(TAG, "RemoveTask.run");
            for (int i = 0; i < presences.size(); i++) {
                UserActivity presence = presences.get(i);
                // Matching is by user id, so the task acts on whatever entry holds that id when it
                // runs.
                if (presence.getUserId().equals(userId)) {
                    // User identified, is its state exited?
                    if (presence.getActivityState() == 6L) {
                        Log.d(TAG, "RemoveTask: Removing element at index " + i);
                        presences.remove(i);
                        // i is the position the entry had before removal, which is what
                        // Delta.removed needs.
                        DataListener.Utils.deliverDelta(listener, getPresences(), Delta.removed(i));
                    }
                    // Only the first entry with this user id is considered.
                    break;
                }
            }
        }
    }

    /**
     * This task is to mark a user's presence as stale
     */
    class StalenessTask implements Runnable {
        private String userId;

        private StalenessTask(String userId) {
            this.userId = userId;
        }

        @Override
        public void run() {
            Log.d(TAG, "StalenessTask.run");
            for (int i = 0; i < presences.size(); i++) {
                UserActivity presence = presences.get(i);
                // Only the first entry with this id that has not yet exited is marked.
                if (presence.getUserId().equals(userId) && presence.getActivityState() != 6) {
                    // User identified, mark it as exited
                    presence.setActivityState(6L);
                    // The state is already changed on the listed object, so the update is forced
                    // to notify listeners.
                    updateUserPresence(presence, true);
                    break;
                }
            }
        }
    }
}
