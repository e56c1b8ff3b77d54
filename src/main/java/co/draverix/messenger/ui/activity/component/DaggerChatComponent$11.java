/*
 * Bridges the parent InboxComponent's ChatSyncManager into DaggerChatComponent. get() reads the
 * parent through the Builder each time, keeps no copy, and throws NullPointerException when
 * getChatSyncManager() returns null.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.ChatSyncManager;

import dagger.internal.Factory;

class DaggerChatComponent$11 implements Factory<ChatSyncManager> {
    final DaggerChatComponent component;

    DaggerChatComponent$11(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public ChatSyncManager get() {
        ChatSyncManager provided = builder.inboxComponent.getChatSyncManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
