/*
 * Supplies DateHeaderManager from the parent InboxComponent for ChatEventAdapter's injector. get()
 * keeps no copy, asks builder.inboxComponent every time, and throws NullPointerException if
 * getDateHeaderManager() returns null.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.utils.DateHeaderManager;

import dagger.internal.Factory;

class DaggerChatComponent$25 implements Factory<DateHeaderManager> {
    final DaggerChatComponent component;

    DaggerChatComponent$25(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public DateHeaderManager get() {
        DateHeaderManager provided = builder.inboxComponent.getDateHeaderManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
