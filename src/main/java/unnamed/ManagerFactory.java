package unnamed;

import co.draverix.messenger.data.KeyValueStore;

import javax.inject.Provider;

/**
 * Builds a new NotificationDependencies on every get(), taking a fresh value from each of the four
 * providers. Nothing is cached here.
 */
public final class ManagerFactory implements cvj<NotificationDependencies> {
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<ApiClient> apiClientProvider;
  private final Provider<ChatSyncDependencies> currentUserProvider;
  private final Provider<cvp> eventBusProvider;
  
  /**
   * Private so that instances come only through create(). The asserts reject null providers only
   * when assertions are enabled.
   */
  private ManagerFactory(Provider<KeyValueStore> keyValueStoreProvider, Provider<ApiClient> apiClientProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<cvp> eventBusProvider) {  
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public NotificationDependencies get() {  
    // Argument order must match the NotificationDependencies constructor: store, API client,
    // current user, event bus.
    return new NotificationDependencies(keyValueStoreProvider.get(), apiClientProvider.get(), currentUserProvider.get(), eventBusProvider.get());  
  }

  public static cvj<NotificationDependencies> create(Provider<KeyValueStore> keyValueStoreProvider, Provider<ApiClient> apiClientProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<cvp> eventBusProvider) {  
    return new ManagerFactory(keyValueStoreProvider, apiClientProvider, currentUserProvider, eventBusProvider);  
  }
}
