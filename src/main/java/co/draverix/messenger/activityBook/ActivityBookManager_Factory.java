/*
 * Dagger Factory that builds an ActivityBookManager from four injected providers. The constructor
 * keeps the providers. Each call to get() asks every provider for a value and passes those values
 * to a new ActivityBookManager, so no instance is cached here. create is a static way to build the
 * same factory.
 */
package co.draverix.messenger.activityBook;

import co.draverix.delta.DeltaEngine;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.data.KeyValueStore;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ActivityBookManager_Factory implements Factory<ActivityBookManager> {
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<DeltaEngine> deltaEngineProvider;
  private final Provider<CurrentUser> currentUserProvider;
  private final Provider<EventBus> eventBusProvider;

  public ActivityBookManager_Factory(
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<DeltaEngine> deltaEngineProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<EventBus> eventBusProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider fails
    // later, in get().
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
  public ActivityBookManager get() {
    // The argument order must match ActivityBookManager's constructor: store, engine, user, bus.
    return new ActivityBookManager(
        keyValueStoreProvider.get(),
        deltaEngineProvider.get(),
        currentUserProvider.get(),
        eventBusProvider.get());
  }

  public static Factory<ActivityBookManager> create(
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<DeltaEngine> deltaEngineProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<EventBus> eventBusProvider) {
    return new ActivityBookManager_Factory(keyValueStoreProvider, deltaEngineProvider, currentUserProvider, eventBusProvider);
  }
}
