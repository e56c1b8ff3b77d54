/*
 * Exposes the parent's EventDao to DaggerChatComponent, where ReadStateManager is built with it.
 * Each get() asks builder.inboxComponent again and throws NullPointerException if getEventDao()
 * returns null.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.dao.EventDao;

import dagger.internal.Factory;

class DaggerChatComponent$28 implements Factory<EventDao> {
    final DaggerChatComponent component;

    DaggerChatComponent$28(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public EventDao get() {
        EventDao provided = builder.inboxComponent.getEventDao();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
