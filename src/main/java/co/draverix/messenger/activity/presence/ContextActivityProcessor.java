/*
 * Stamps each activity resolved from a presenceContext change with the context key taken from the
 * changed path. It then passes the activity to DeltaPresenceManager.processUserActivity.
 */
package co.draverix.messenger.activity.presence;

import bolts.Continuation;
import bolts.Task;

import co.draverix.messenger.activity.UserActivity;

import java.util.List;

class ContextActivityProcessor implements
        Continuation<List<UserActivity>, Object> {
    final DeltaPresenceManager manager;
    final String key;

    ContextActivityProcessor(DeltaPresenceManager manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public Object then(Task<List<UserActivity>> activities) throws Exception {
        List<UserActivity> userActivities = activities.f();
        for (UserActivity activity : userActivities) {
            // The key must be set first, because processUserActivity discards activities whose key
            // is null or differs from the checked-in context.
            activity.setContextKey(key);
            manager.processUserActivity(activity);
        }
        return null;
    }
}
