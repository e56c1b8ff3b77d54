/*
 * Dagger factory for InboxDeltaTransport. get() takes the socket service and event bus from their
 * providers and passes them to the constructor, which already registers the instance on the
 * socket. It then runs membersInjector on the instance, and create builds a factory from the same
 * three arguments.
 */
package co.draverix.messenger.delta;

import co.draverix.messenger.network.socketIO.SocketIOService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class InboxDeltaTransport_Factory implements Factory<InboxDeltaTransport> {
  private final MembersInjector<InboxDeltaTransport> membersInjector;
  private final Provider<SocketIOService> socketIOServiceProvider;
  private final Provider<EventBus> eventBusProvider;

  public InboxDeltaTransport_Factory(
      MembersInjector<InboxDeltaTransport> membersInjector,
      Provider<SocketIOService> socketIOServiceProvider,
      Provider<EventBus> eventBusProvider) {
    // These null checks take effect only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert socketIOServiceProvider != null;
    this.socketIOServiceProvider = socketIOServiceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public InboxDeltaTransport get() {
    InboxDeltaTransport instance =
        new InboxDeltaTransport(socketIOServiceProvider.get(), eventBusProvider.get());
    // Injection runs after the constructor has registered the "delta" event handler and started
    // the handler thread.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<InboxDeltaTransport> create(
      MembersInjector<InboxDeltaTransport> membersInjector,
      Provider<SocketIOService> socketIOServiceProvider,
      Provider<EventBus> eventBusProvider) {
    return new InboxDeltaTransport_Factory(membersInjector, socketIOServiceProvider, eventBusProvider);
  }
}
