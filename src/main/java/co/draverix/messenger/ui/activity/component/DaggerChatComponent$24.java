/*
 * Exposes the parent's PeopleDao to DaggerChatComponent, where PresenceView injection uses it.
 * get() calls getPeopleDao() through the Builder on every request and throws NullPointerException
 * on a null result.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.dao.PeopleDao;

import dagger.internal.Factory;

class DaggerChatComponent$24 implements Factory<PeopleDao> {
    final DaggerChatComponent component;

    DaggerChatComponent$24(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public PeopleDao get() {
        PeopleDao provided = builder.inboxComponent.getPeopleDao();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
