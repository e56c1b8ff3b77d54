package co.draverix.messenger.data.manager;

import co.draverix.messenger.data.KeyValueStore;

import javax.inject.Provider;

import unnamed.cvj;
import unnamed.cvp;

/**
 * Each get() returns a new DeviceDataProvider. The asserts only run when assertions are enabled,
 * so a null provider otherwise fails in get().
 */
public final class DeviceDataProvider_Factory implements cvj<DeviceDataProvider> {
  private final Provider<KeyValueStore> keyValueStoreProvider;

  private final Provider<cvp> eventBusProvider;

  public DeviceDataProvider_Factory(Provider<KeyValueStore> keyValueStoreProvider, Provider<cvp> eventBusProvider) {  
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override public final DeviceDataProvider get() {    
    return new DeviceDataProvider(keyValueStoreProvider.get(), eventBusProvider.get());
  }

  public static cvj<DeviceDataProvider> create(Provider<KeyValueStore> keyValueStoreProvider, Provider<cvp> eventBusProvider) {    
    return new DeviceDataProvider_Factory(keyValueStoreProvider, eventBusProvider);
  }
}
