/*
 * Returns the parent InboxComponent's NetworkStatusService on every get. The builder's parent is
 * called each time, and only ContactFragment's injector uses this factory.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.network.NetworkStatusService;

import dagger.internal.Factory;

class DaggerBounceComponent$6 implements Factory<NetworkStatusService> {
    final DaggerBounceComponent component;
    final DaggerBounceComponent.Builder builder;

    DaggerBounceComponent$6(DaggerBounceComponent component, DaggerBounceComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public NetworkStatusService get() {
        NetworkStatusService provided = builder.inboxComponent.getNetworkStatusService();
        // If the parent returns null, this exception stops ContactFragment's injection before any
        // null field is set.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
