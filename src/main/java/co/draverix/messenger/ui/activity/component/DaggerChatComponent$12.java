/*
 * Exposes the parent's VersionManager as a Factory for DaggerChatComponent. Nothing is cached
 * here, so every get() asks builder.inboxComponent again, and a null from getVersionManager()
 * throws NullPointerException.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.utils.VersionManager;

import dagger.internal.Factory;

class DaggerChatComponent$12 implements Factory<VersionManager> {
    final DaggerChatComponent component;

    DaggerChatComponent$12(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public VersionManager get() {
        VersionManager provided = builder.inboxComponent.getVersionManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
