/*
 * Takes every resolved presence for a context and drops the current user's own entry and anyone in
 * the exited state (6). The result becomes the ChatPresenceManager's list, and then a server
 * refresh is requested.
 */
package co.draverix.messenger.activity.presence;

import bolts.Continuation;
import bolts.Task;

import co.draverix.messenger.activity.UserActivity;

import java.util.List;
import java.util.ListIterator;

class PresenceListFilter implements Continuation<List<UserActivity>, Object> {
    final DeltaPresenceManager manager;

    PresenceListFilter(DeltaPresenceManager manager) {
        this.manager = manager;
    }

    @Override
    public Object then(Task<List<UserActivity>> activities) throws Exception {
        List<UserActivity> users = activities.f();
        for (ListIterator<UserActivity> it = users.listIterator(); it.hasNext(); ) {
            UserActivity activity = it.next();
            if (manager.currentUser.getUserId().equals(activity.getUserId()) ||
                    activity.getActivityState() == 6) {
                // Remove the current user from lists and those who have exited the context
                it.remove();
            }
        }

        manager.chatPresenceManager.setPresenceList(activities.f());
        // Requested after the local list is set, so server results come back as updates applied to
        // that list.
        manager.requestServerUpdate();
        return null;
    }
}
