package unnamed;

import bolts.Continuation;
import bolts.Task;

import java.util.List;
import java.util.ListIterator;

/**
 * Sets the first presence list of a chat: without the current user and those who left; then asks
 * the server for fresh presences.
 */
public final class BadgeService$2 implements Continuation<List<UserActivity>, Object> {
    private final BadgeService manager;

    public BadgeService$2(BadgeService manager) {
        this.manager = manager;
    }

    @Override
    public Object then(Task<List<UserActivity>> task) throws Exception {
        List<UserActivity> users = task.getResult();
        for (ListIterator<UserActivity> it = users.listIterator(); it.hasNext(); ) {
            UserActivity activity = it.next();
            if (manager.currentUser.getUserId().equals(activity.userId) || activity.state == 6) {
                it.remove();
            }
        }
        manager.subscription.setPresenceList(users);
        manager.refresh();
        return null;
    }
}
