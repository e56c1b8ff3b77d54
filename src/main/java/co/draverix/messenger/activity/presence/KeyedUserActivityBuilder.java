/*
 * Builds a UserActivity from the Delta object at a stored path once the user for that path is
 * resolved. The path's last element is passed to UserActivity.fromDelta, and the resolved User is
 * attached.
 */
package co.draverix.messenger.activity.presence;

import bolts.Continuation;
import bolts.Task;

import co.draverix.delta.DeltaObject;
import co.draverix.messenger.activity.UserActivity;
import co.draverix.messenger.data.entity.User;

class KeyedUserActivityBuilder implements Continuation {
    final DeltaPresenceManager manager;
    final String[] keys;

    KeyedUserActivityBuilder(DeltaPresenceManager manager, String[] keys) {
        this.manager = manager;
        this.keys = keys;
    }

    @Override
    public Object then(Task task) throws Exception {
        return buildUserActivity(task);
    }

    public UserActivity buildUserActivity(Task<User> user) throws Exception {
        // The object is read when the continuation runs, so it reflects the engine's state at that
        // moment.
        DeltaObject object = manager.deltaEngine.getObject(keys);
        UserActivity userActivity =
                UserActivity.fromDelta(keys[keys.length - 1], object);
        userActivity.setUser(user.f());
        return userActivity;
    }
}
