package unnamed;

import de.greenrobot.event.EventBus;
import dagger.internal.Factory;

import co.draverix.messenger.data.KeyValueStore;

import javax.inject.Provider;

/**
 * Builds a new ChatStateStore on every get(), taking a fresh value from each of the four
 * providers. Nothing is cached here.
 */
public final class ManagerFactory implements Factory<ChatStateStore> {
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<DeltaEngine> deltaEngineProvider;
  private final Provider<ChatSyncDependencies> currentUserProvider;
  private final Provider<EventBus> eventBusProvider;
  
  /**
   * Private so that instances come only through create(). The asserts reject null providers only
   * when assertions are enabled.
   */
  private ManagerFactory(Provider<KeyValueStore> keyValueStoreProvider, Provider<DeltaEngine> deltaEngineProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<EventBus> eventBusProvider) {  
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert deltaEngineProvider != null;
    this.deltaEngineProvider = deltaEngineProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ChatStateStore get() {  
    // Argument order must match the ChatStateStore constructor: store, API client,
    // current user, event bus.
    return new ChatStateStore(keyValueStoreProvider.get(), deltaEngineProvider.get(), currentUserProvider.get(), eventBusProvider.get());  
  }

  public static Factory<ChatStateStore> create(Provider<KeyValueStore> keyValueStoreProvider, Provider<DeltaEngine> deltaEngineProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<EventBus> eventBusProvider) {  
    return new ManagerFactory(keyValueStoreProvider, deltaEngineProvider, currentUserProvider, eventBusProvider);  
  }
}
