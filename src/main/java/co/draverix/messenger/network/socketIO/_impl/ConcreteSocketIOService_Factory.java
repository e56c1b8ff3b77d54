/*
 * Builds ConcreteSocketIOService instances for Dagger from three providers for the event bus,
 * current user and network status. get delegates to newInstance, which asks each provider for its
 * value and calls the constructor, so every call yields a new service. create is a static shortcut
 * to the constructor.
 */
package co.draverix.messenger.network.socketIO._impl;

import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.network.NetworkStatusService;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ConcreteSocketIOService_Factory implements Factory<ConcreteSocketIOService> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<CurrentUser> currentUserProvider;
  private final Provider<NetworkStatusService> networkStatusProvider;

  @Override public ConcreteSocketIOService get() {
    return newInstance();
  }

  public ConcreteSocketIOService_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<NetworkStatusService> networkStatusProvider) {
    // These null checks are Java assert statements and only run when assertions are enabled.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert networkStatusProvider != null;
    this.networkStatusProvider = networkStatusProvider;
  }

  public ConcreteSocketIOService newInstance() {
    return new ConcreteSocketIOService(eventBusProvider.get(), currentUserProvider.get(), networkStatusProvider.get());
  }

  public static Factory<ConcreteSocketIOService> create(
      Provider<EventBus> eventBusProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<NetworkStatusService> networkStatusProvider) {
    return new ConcreteSocketIOService_Factory(eventBusProvider, currentUserProvider, networkStatusProvider);
  }
}
