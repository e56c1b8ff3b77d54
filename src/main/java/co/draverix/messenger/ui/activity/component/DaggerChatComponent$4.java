/*
 * Supplies KeyValueStore from the parent InboxComponent to DaggerChatComponent. Each get() asks
 * the parent through the Builder again and throws NullPointerException rather than return a null
 * store.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.KeyValueStore;

import dagger.internal.Factory;

class DaggerChatComponent$4 implements Factory<KeyValueStore> {
    final DaggerChatComponent component;

    DaggerChatComponent$4(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public KeyValueStore get() {
        KeyValueStore provided = builder.inboxComponent.getKeyValueStore();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
