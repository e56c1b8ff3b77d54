/*
 * Builds a UserActivity from one presence object of a context once its owner has been resolved
 * through PeopleManager. The resolved User supplies both the id passed to UserActivity.fromDelta
 * and the attached user.
 */
package co.draverix.messenger.activity.presence;

import bolts.Continuation;
import bolts.Task;

import co.draverix.delta.DeltaObject;
import co.draverix.messenger.activity.UserActivity;
import co.draverix.messenger.data.entity.User;

class ResolvedUserActivity implements Continuation {
    final DeltaPresenceManager manager;
    final DeltaObject presenceObject;

    ResolvedUserActivity(DeltaPresenceManager manager, DeltaObject presenceObject) {
        this.manager = manager;
        this.presenceObject = presenceObject;
    }

    @Override
    public Object then(Task task) throws Exception {
        return buildUserActivity(task);
    }
    public UserActivity buildUserActivity(Task<User> user) throws Exception {
        User userValue = user.f();
        // The id comes from the resolved user, not from the object's name.
        UserActivity presence =
                UserActivity.fromDelta(userValue.userId, presenceObject);
        presence.setUser(userValue);
        return presence;
    }
}
