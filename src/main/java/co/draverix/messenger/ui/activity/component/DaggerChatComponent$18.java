/*
 * Gives DaggerChatComponent the parent InboxComponent's EventManager. Every get() reaches the
 * parent via the stored Builder, so any caching is the parent's, and a null from getEventManager()
 * throws NullPointerException.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.EventManager;

import dagger.internal.Factory;

class DaggerChatComponent$18 implements Factory<EventManager> {
    final DaggerChatComponent component;

    DaggerChatComponent$18(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public EventManager get() {
        EventManager provided = builder.inboxComponent.getEventManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
