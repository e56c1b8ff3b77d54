/*
 * Supplies the parent InboxComponent's SessionManager to DaggerChatComponent for
 * FindFriendsFragment injection. get() asks the parent through the Builder every time and throws
 * NullPointerException if getSessionManager() returns null.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.app.manager.SessionManager;

import dagger.internal.Factory;

class DaggerChatComponent$9 implements Factory<SessionManager> {
    final DaggerChatComponent component;

    DaggerChatComponent$9(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public SessionManager get() {
        SessionManager provided = builder.inboxComponent.getSessionManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
