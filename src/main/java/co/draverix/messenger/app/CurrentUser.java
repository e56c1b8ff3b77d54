/*
 * Keeps the signed-in user in memory: session-started and profile-updated events replace it, and a
 * session-ended event clears it. getUserId returns null while no user is held.
 */
package co.draverix.messenger.app;

import co.draverix.messenger.app.manager.SessionManager;
import co.draverix.messenger.data.entity.LocalUser;

import de.greenrobot.event.EventBus;

public class CurrentUser {

    private LocalUser user;

    public CurrentUser(EventBus eventBus) {
        eventBus.b(this);

    }

    public LocalUser getUser() {
        return user;
    }

    public String getUserId() {
        return user == null ? null : user.userId;
    }


    public void onEvent(SessionManager.SessionStarted event) {
        user = event.get();
    }

    public void onEvent(SessionManager.SessionEnded event) {
        user = null;
    }

    public void onEvent(SessionManager.UserProfileUpdated event) {
        user = event.get();
    }
}
