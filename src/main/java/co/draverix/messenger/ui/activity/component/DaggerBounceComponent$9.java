/*
 * Provides the parent InboxComponent's SessionManager to FindFriendsFragment and BounceActivity,
 * calling the builder's parent on every get.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.app.manager.SessionManager;

import dagger.internal.Factory;

class DaggerBounceComponent$9 implements Factory<SessionManager> {
    final DaggerBounceComponent component;
    final DaggerBounceComponent.Builder builder;

    DaggerBounceComponent$9(DaggerBounceComponent component, DaggerBounceComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public SessionManager get() {
        SessionManager provided = builder.inboxComponent.getSessionManager();
        // A null SessionManager from the parent fails injection with this exception instead of
        // being stored.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
