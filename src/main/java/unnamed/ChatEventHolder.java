/*
 * Injectable holder for an EventBus and an enabled flag; dependency is filled by field injection
 * after construction.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public final class ChatEventHolder {

    @Inject
    public EventBus dependency;
    public boolean enabled;

    @Inject
    public ChatEventHolder() {
    }

    public static final class Scope {
    }
}
