/*
 * Exposes the parent's PrivilegedRestService to DaggerChatComponent, where InviteManager is built
 * from it. Each get() reads builder.inboxComponent again and throws NullPointerException when
 * getPrivilegedRestService() returns null, so no null service is handed on.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.network.rest.service.PrivilegedRestService;

import dagger.internal.Factory;

class DaggerChatComponent$8 implements Factory<PrivilegedRestService> {
    final DaggerChatComponent component;

    DaggerChatComponent$8(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public PrivilegedRestService get() {
        PrivilegedRestService provided = builder.inboxComponent.getPrivilegedRestService();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
