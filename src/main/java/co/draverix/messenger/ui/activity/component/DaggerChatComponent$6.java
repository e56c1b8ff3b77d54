/*
 * Passes the parent's NetworkStatusService through to DaggerChatComponent, where ContactFragment's
 * injector takes it. Each get() calls getNetworkStatusService() via the Builder and throws
 * NullPointerException when the parent returns null.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.network.NetworkStatusService;

import dagger.internal.Factory;

class DaggerChatComponent$6 implements Factory<NetworkStatusService> {
    final DaggerChatComponent component;

    DaggerChatComponent$6(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public NetworkStatusService get() {
        NetworkStatusService provided = builder.inboxComponent.getNetworkStatusService();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
