/*
 * Hands BounceActivity's injector the parent InboxComponent's SocketIOService, calling the
 * builder's parent again on every get.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.network.socketIO.SocketIOService;

import dagger.internal.Factory;

class DaggerBounceComponent$18 implements Factory<SocketIOService> {
    final DaggerBounceComponent component;
    final DaggerBounceComponent.Builder builder;

    DaggerBounceComponent$18(DaggerBounceComponent component, DaggerBounceComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public SocketIOService get() {
        SocketIOService provided = builder.inboxComponent.getSocketIOService();
        // Turns a null SocketIOService from the parent into an immediate exception instead of a
        // null field on the activity.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
