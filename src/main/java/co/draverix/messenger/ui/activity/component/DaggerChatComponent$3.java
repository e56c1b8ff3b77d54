/*
 * Backs inboxEventBusProvider in DaggerChatComponent with the parent's getEventBus(). Each get()
 * reads the parent through the Builder and throws NullPointerException if no bus comes back.
 */
package co.draverix.messenger.ui.activity.component;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

class DaggerChatComponent$3 implements Factory<EventBus> {
    final DaggerChatComponent component;

    DaggerChatComponent$3(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public EventBus get() {
        EventBus provided = builder.inboxComponent.getEventBus();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
