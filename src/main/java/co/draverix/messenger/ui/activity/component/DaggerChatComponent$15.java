/*
 * Forwards the parent's LiveManager to DaggerChatComponent's injectors. get() calls
 * getLiveManager() on builder.inboxComponent every time and throws NullPointerException rather
 * than letting a null LiveManager be injected.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.activity.live.LiveManager;

import dagger.internal.Factory;

class DaggerChatComponent$15 implements Factory<LiveManager> {
    final DaggerChatComponent component;

    DaggerChatComponent$15(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public LiveManager get() {
        LiveManager provided = builder.inboxComponent.getLiveManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
