/*
 * Dagger Factory for ConnectionStatusService built from four injected providers. get() delegates
 * to createService, which asks each provider for its value at that moment. It passes them to the
 * constructor in the order event bus, handler, visibility manager, network status service, so
 * every call yields a new service.
 */
package co.draverix.messenger.network;

import android.os.Handler;

import co.draverix.messenger.app.manager.VisibilityManager;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ConnectionStatusService_Factory implements Factory<ConnectionStatusService> {
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Handler> handlerProvider;
    private final Provider<VisibilityManager> visibilityManagerProvider;
    private final Provider<NetworkStatusService> networkStatusServiceProvider;

    @Override
    public ConnectionStatusService get() {
        return createService();
    }


    public ConnectionStatusService_Factory(Provider<EventBus> eventBusProvider,
                                           Provider<Handler> handlerProvider,
                                           Provider<VisibilityManager> visibilityManagerProvider,
                                           Provider<NetworkStatusService> networkStatusServiceProvider) {
        // These null checks are Java assert statements, so they run only when assertions are
        // enabled; otherwise a null provider surfaces as a NullPointerException in createService.
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert handlerProvider != null;
        this.handlerProvider = handlerProvider;
        assert visibilityManagerProvider != null;
        this.visibilityManagerProvider = visibilityManagerProvider;
        assert networkStatusServiceProvider != null;
        this.networkStatusServiceProvider = networkStatusServiceProvider;
    }

    public ConnectionStatusService createService() {
        return new ConnectionStatusService(eventBusProvider.get(), handlerProvider.get(), visibilityManagerProvider.get(), networkStatusServiceProvider.get());
    }

    /**
     * Returns a plain factory over the given providers with no caching of its own, so each get()
     * on it still builds a fresh service.
     */
    public static Factory<ConnectionStatusService> create(Provider<EventBus> eventBusProvider, Provider<Handler> handlerProvider, Provider<VisibilityManager> visibilityManagerProvider, Provider<NetworkStatusService> networkStatusServiceProvider) {
        return new ConnectionStatusService_Factory(eventBusProvider, handlerProvider, visibilityManagerProvider, networkStatusServiceProvider);
    }
}
