/*
 * Dagger factory that builds a new InboxLocationManager on each get() call, taking each of the six
 * constructor arguments from its own Provider at that moment.
 */
package co.draverix.messenger.data.manager;

import android.content.Context;

import co.draverix.messenger.data.AuthTokenProvider;
import co.draverix.messenger.data.KeyValueStore;

import javax.inject.Provider;

import unnamed.ChatSyncDependencies;
import de.greenrobot.event.EventBus;
import dagger.internal.Factory;

public final class InboxLocationManager_Factory implements Factory<InboxLocationManager> {
  private final Provider<Context> contextProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ChatSyncDependencies> currentUserProvider;
  private final Provider<KeyValueStore> kvStoreProvider;
  private final Provider<NearbyManager> nearbyManagerProvider;
  private final Provider<AuthTokenProvider> authTokenProvider;

  public InboxLocationManager_Factory(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ChatSyncDependencies> currentUserProvider,
      Provider<KeyValueStore> kvStoreProvider,
      Provider<NearbyManager> nearbyManagerProvider,
      Provider<AuthTokenProvider> authTokenProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // without complaint and first dereferenced in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert kvStoreProvider != null;
    this.kvStoreProvider = kvStoreProvider;
    assert nearbyManagerProvider != null;
    this.nearbyManagerProvider = nearbyManagerProvider;
    assert authTokenProvider != null;
    this.authTokenProvider = authTokenProvider;
  }

  @Override
  public final InboxLocationManager get() {
    // Each call constructs a new manager, so calling get() twice yields two instances, each
    // registered with EventBus and each binding the service.
    return new InboxLocationManager(contextProvider.get(), eventBusProvider.get(), currentUserProvider.get(), kvStoreProvider.get(), nearbyManagerProvider.get(), authTokenProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it takes the providers in the same order as
   * the InboxLocationManager constructor parameters.
   */
  public static Factory<InboxLocationManager> create(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ChatSyncDependencies> currentUserProvider,
      Provider<KeyValueStore> kvStoreProvider,
      Provider<NearbyManager> nearbyManagerProvider,
      Provider<AuthTokenProvider> authTokenProvider) {  
    return new InboxLocationManager_Factory(contextProvider, eventBusProvider, currentUserProvider, kvStoreProvider, nearbyManagerProvider, authTokenProvider);
  }
}
