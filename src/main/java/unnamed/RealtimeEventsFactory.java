/*
 * Members injection runs only after the constructor returns, so any field the injector fills is
 * still unset while the RealtimeEvents constructor runs.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Builds a new RealtimeEvents on every get() from the socket client and event bus providers.
 */
public final class RealtimeEventsFactory implements Factory<RealtimeEvents> {
    private final MembersInjector<RealtimeEvents> membersInjector;
    private final Provider<SocketClient> socketClientProvider;
    private final Provider<EventBus> eventBusProvider;

    private RealtimeEventsFactory(MembersInjector<RealtimeEvents> membersInjector,
                                  Provider<SocketClient> socketClientProvider,
                                  Provider<EventBus> eventBusProvider) {
        // Unlike the other factories here, there are no null checks, so a null provider fails only
        // when get() dereferences it.
        this.membersInjector = membersInjector;
        this.socketClientProvider = socketClientProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public RealtimeEvents get() {
        // Each new RealtimeEvents registers itself as the unhandled-message listener of the socket
        // client it is given, during construction.
        return MembersInjectors.injectMembers(membersInjector,
                new RealtimeEvents(socketClientProvider.get(), eventBusProvider.get()));
    }

    public static Factory<RealtimeEvents> create(MembersInjector<RealtimeEvents> membersInjector,
                                                 Provider<SocketClient> socketClientProvider,
                                                 Provider<EventBus> eventBusProvider) {
        // Dependencies are held as providers and resolved at get() time, not here.
        return new RealtimeEventsFactory(membersInjector, socketClientProvider, eventBusProvider);
    }
}
