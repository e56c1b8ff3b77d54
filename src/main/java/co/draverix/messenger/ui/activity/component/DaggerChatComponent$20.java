/*
 * Supplies the parent InboxComponent's ChatManager to DaggerChatComponent. get() follows the
 * stored Builder on every call, holds nothing itself, and throws NullPointerException if
 * getChatManager() returns null.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.ChatManager;

import dagger.internal.Factory;

class DaggerChatComponent$20 implements Factory<ChatManager> {
    final DaggerChatComponent component;

    DaggerChatComponent$20(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public ChatManager get() {
        ChatManager provided = builder.inboxComponent.getChatManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
