/*
 * Bridges the parent InboxComponent's DeltaPresenceManager into DaggerChatComponent, used by
 * PresenceView and ChatScreenPresenter. Each get() reaches the parent via the stored Builder and
 * throws NullPointerException when getDeltaPresenceManager() gives null.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.activity.presence.DeltaPresenceManager;

import dagger.internal.Factory;

class DaggerChatComponent$23 implements Factory<DeltaPresenceManager> {
    final DaggerChatComponent component;

    DaggerChatComponent$23(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public DeltaPresenceManager get() {
        DeltaPresenceManager provided = builder.inboxComponent.getDeltaPresenceManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
