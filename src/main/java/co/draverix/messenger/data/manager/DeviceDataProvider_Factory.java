package co.draverix.messenger.data.manager;

import de.greenrobot.event.EventBus;
import dagger.internal.Factory;

import co.draverix.messenger.data.KeyValueStore;

import javax.inject.Provider;


/**
 * Each get() returns a new DeviceDataProvider. The asserts only run when assertions are enabled,
 * so a null provider otherwise fails in get().
 */
public final class DeviceDataProvider_Factory implements Factory<DeviceDataProvider> {
  private final Provider<KeyValueStore> keyValueStoreProvider;

  private final Provider<EventBus> eventBusProvider;

  public DeviceDataProvider_Factory(Provider<KeyValueStore> keyValueStoreProvider, Provider<EventBus> eventBusProvider) {  
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override public final DeviceDataProvider get() {    
    return new DeviceDataProvider(keyValueStoreProvider.get(), eventBusProvider.get());
  }

  public static Factory<DeviceDataProvider> create(Provider<KeyValueStore> keyValueStoreProvider, Provider<EventBus> eventBusProvider) {    
    return new DeviceDataProvider_Factory(keyValueStoreProvider, eventBusProvider);
  }
}
