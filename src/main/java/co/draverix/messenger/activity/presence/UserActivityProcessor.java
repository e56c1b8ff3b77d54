/*
 * Forwards one activity built from a presenceUser change to
 * DeltaPresenceManager.processUserActivity. That method drops it unless it matches the checked-in
 * context and belongs to another user.
 */
package co.draverix.messenger.activity.presence;

import bolts.Continuation;
import bolts.Task;

import co.draverix.messenger.activity.UserActivity;

class UserActivityProcessor implements
        Continuation<UserActivity, Object> {
    final DeltaPresenceManager manager;

    UserActivityProcessor(DeltaPresenceManager manager) {
        this.manager = manager;
    }

    @Override
    public Object then(Task<UserActivity> activity) throws Exception {
        UserActivity userActivity = activity.f();
        manager.processUserActivity(userActivity);
        return null;
    }
}
