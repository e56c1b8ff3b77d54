package unnamed;

import android.os.Handler;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Each get() builds a new ConnectionStateTracker, and each one registers itself with the cvp in
 * its constructor.
 */
public final class ConnectionStateTrackerFactory implements Factory<ConnectionStateTracker> {
    private final Provider<Handler> handler;
    private final Provider<ActivityTracker> stateStore;
    private final Provider<EventBus> socketManager;

    @Override
    public final ConnectionStateTracker get() {
        // socketManager supplies the cvp passed as the tracker's eventBus argument.
        return new ConnectionStateTracker(this.socketManager.get(), this.handler.get(), this.stateStore.get());
    }

    /**
     * The asserts run only when assertions are enabled. Otherwise a null provider fails later,
     * inside get().
     */
    private ConnectionStateTrackerFactory(Provider<EventBus> socketManagerProvider, Provider<Handler> handlerProvider, Provider<ActivityTracker> stateStoreProvider) {
        assert socketManagerProvider != null;
        this.socketManager = socketManagerProvider;
        assert handlerProvider != null;
        this.handler = handlerProvider;
        assert stateStoreProvider != null;
        this.stateStore = stateStoreProvider;
    }

    public static Factory<ConnectionStateTracker> create(Provider<EventBus> socketManagerProvider, Provider<Handler> handlerProvider, Provider<ActivityTracker> stateStoreProvider) {
        return new ConnectionStateTrackerFactory(socketManagerProvider, handlerProvider, stateStoreProvider);
    }
}
