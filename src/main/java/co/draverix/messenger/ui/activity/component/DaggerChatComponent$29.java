/*
 * Supplies the parent InboxComponent's EventStateManager to DaggerChatComponent's ReadStateManager
 * wiring. get() goes through the stored Builder every time, keeps nothing, and throws
 * NullPointerException on a null result.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.EventStateManager;

import dagger.internal.Factory;

class DaggerChatComponent$29 implements Factory<EventStateManager> {
    final DaggerChatComponent component;

    DaggerChatComponent$29(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public EventStateManager get() {
        EventStateManager provided = builder.inboxComponent.getEventStateManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
