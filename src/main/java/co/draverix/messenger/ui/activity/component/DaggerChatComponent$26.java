/*
 * Passes the parent's ConnectionStatusService through to DaggerChatComponent, where
 * ChatScreenPresenter's injector receives it. Each get() reads the parent through the stored
 * Builder and throws NullPointerException when getConnectionStatusService() yields null.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.network.ConnectionStatusService;

import dagger.internal.Factory;

class DaggerChatComponent$26 implements Factory<ConnectionStatusService> {
    final DaggerChatComponent component;

    DaggerChatComponent$26(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public ConnectionStatusService get() {
        ConnectionStatusService provided = builder.inboxComponent.getConnectionStatusService();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
