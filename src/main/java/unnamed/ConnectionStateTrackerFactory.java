package unnamed;

import android.os.Handler;

import javax.inject.Provider;

/**
 * Each get() builds a new ConnectionStateTracker, and each one registers itself with the cvp in
 * its constructor.
 */
public final class ConnectionStateTrackerFactory implements cvj {
    private final Provider<Handler> handler;
    private final Provider<ActivityTracker> stateStore;
    private final Provider<cvp> socketManager;

    @Override
    public final Object get() {
        // socketManager supplies the cvp passed as the tracker's eventBus argument.
        return new ConnectionStateTracker(this.socketManager.get(), this.handler.get(), this.stateStore.get());
    }

    /**
     * The asserts run only when assertions are enabled. Otherwise a null provider fails later,
     * inside get().
     */
    private ConnectionStateTrackerFactory(Provider<cvp> socketManagerProvider, Provider<Handler> handlerProvider, Provider<ActivityTracker> stateStoreProvider) {
        assert socketManagerProvider != null;
        this.socketManager = socketManagerProvider;
        assert handlerProvider != null;
        this.handler = handlerProvider;
        assert stateStoreProvider != null;
        this.stateStore = stateStoreProvider;
    }

    public static cvj<ConnectionStateTracker> create(Provider<cvp> socketManagerProvider, Provider<Handler> handlerProvider, Provider<ActivityTracker> stateStoreProvider) {
        return new ConnectionStateTrackerFactory(socketManagerProvider, handlerProvider, stateStoreProvider);
    }
}
