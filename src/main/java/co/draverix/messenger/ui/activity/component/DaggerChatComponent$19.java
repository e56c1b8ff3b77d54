/*
 * Exposes the parent's SharedMediaManager to DaggerChatComponent, which injects it into
 * ChatActivity. get() calls getSharedMediaManager() through the Builder each time and turns a null
 * answer into a NullPointerException.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.SharedMediaManager;

import dagger.internal.Factory;

class DaggerChatComponent$19 implements Factory<SharedMediaManager> {
    final DaggerChatComponent component;

    DaggerChatComponent$19(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public SharedMediaManager get() {
        SharedMediaManager provided = builder.inboxComponent.getSharedMediaManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
