/*
 * Hands out the parent InboxComponent's ChatSyncManager, asking the builder's parent again on
 * every get. FindFriendsFragment is the only injector that takes it.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.ChatSyncManager;

import dagger.internal.Factory;

class DaggerBounceComponent$11 implements Factory<ChatSyncManager> {
    final DaggerBounceComponent component;
    final DaggerBounceComponent.Builder builder;

    DaggerBounceComponent$11(DaggerBounceComponent component, DaggerBounceComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public ChatSyncManager get() {
        ChatSyncManager provided = builder.inboxComponent.getChatSyncManager();
        // If the parent returns null, the failure surfaces as this exception at injection time
        // instead of later inside the fragment.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
