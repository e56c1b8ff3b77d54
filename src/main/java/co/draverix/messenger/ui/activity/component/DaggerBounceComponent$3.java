/*
 * Gives out the parent InboxComponent's EventBus, which is wired as busProvider. It is a different
 * bus from the activity-scoped one that ActivityModule supplies.
 */
package co.draverix.messenger.ui.activity.component;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

class DaggerBounceComponent$3 implements Factory<EventBus> {
    final DaggerBounceComponent component;
    final DaggerBounceComponent.Builder builder;

    DaggerBounceComponent$3(DaggerBounceComponent component, DaggerBounceComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public EventBus get() {
        EventBus provided = builder.inboxComponent.getEventBus();
        // A null bus from the parent throws here, so injection stops at once.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
