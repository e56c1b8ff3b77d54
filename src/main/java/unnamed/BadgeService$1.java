package unnamed;

import bolts.Continuation;
import bolts.Task;

import co.draverix.messenger.data.entity.User;

/**
 * Builds a user's activity from a stored presence node once the user is resolved.
 */
public final class BadgeService$1 implements Continuation<User, UserActivity> {
    private final BadgeService manager;
    private final SettingsNode presenceNode;

    public BadgeService$1(BadgeService manager, SettingsNode presenceNode) {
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
