/*
 * Dagger factory that builds a ConnectionStateTracker from three providers, asking each provider
 * for a value on every get() call.
 */
package unnamed;

import android.os.Handler;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Each get() builds a new ConnectionStateTracker, and each one registers itself with the event bus in
 * its constructor.
 */
public final class ConnectionStateTrackerFactory implements Factory<ConnectionStateTracker> {
    private final Provider<Handler> handler;
    private final Provider<ActivityTracker> activityTrackerProvider;
    private final Provider<EventBus> eventBusProvider;

    @Override
    public final ConnectionStateTracker get() {
        // eventBusProvider supplies the tracker's eventBus argument.
        return new ConnectionStateTracker(this.eventBusProvider.get(), this.handler.get(), this.activityTrackerProvider.get());
    }

    /**
     * Takes the providers in event bus, handler, activity tracker order, the same order the
     * tracker's constructor uses. The asserts reject null only when assertions are enabled.
     */
    private ConnectionStateTrackerFactory(Provider<EventBus> eventBusProvider, Provider<Handler> handlerProvider, Provider<ActivityTracker> activityTrackerProvider) {
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert handlerProvider != null;
        this.handler = handlerProvider;
        assert activityTrackerProvider != null;
        this.activityTrackerProvider = activityTrackerProvider;
    }

    /**
     * The constructor is private, so this is the only way to obtain the factory from outside the
     * class.
     */
    public static Factory<ConnectionStateTracker> create(Provider<EventBus> eventBusProvider, Provider<Handler> handlerProvider, Provider<ActivityTracker> activityTrackerProvider) {
        return new ConnectionStateTrackerFactory(eventBusProvider, handlerProvider, activityTrackerProvider);
    }
}
