/*
 * Dagger factory that builds a new NearbyManager from seven providers, one per constructor
 * argument, passed in the constructor's order. create and the constructor only store the
 * providers; get() resolves them all and calls the NearbyManager constructor.
 */
package co.draverix.messenger.data.manager;

import co.draverix.messenger.data.KeyValueStore;

import javax.inject.Provider;

import unnamed.ChatSyncDependencies;
import unnamed.DeltaEngine;
import de.greenrobot.event.EventBus;
import dagger.internal.Factory;
import unnamed.UnblockUserAction;
import unnamed.WaveManager;

public final class NearbyManager_Factory implements Factory<NearbyManager> {
  private final Provider<DeltaEngine> deltaEngineProvider;
  private final Provider<KeyValueStore> kvStoreProvider;
  private final Provider<ChatSyncDependencies> currentUserProvider;
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<WaveManager> waveManagerProvider;
  private final Provider<UnblockUserAction> unblockUserActionProvider;
  private final Provider<EventBus> eventBusProvider;

  /**
   * The asserts run only when Java assertions are enabled; otherwise a null provider fails later,
   * inside get().
   */
  public NearbyManager_Factory(Provider<DeltaEngine> deltaEngineProvider, Provider<KeyValueStore> kvStoreProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<PeopleManager> peopleManagerProvider, Provider<WaveManager> waveManagerProvider, Provider<UnblockUserAction> unblockUserActionProvider, Provider<EventBus> eventBusProvider) {  
    assert deltaEngineProvider != null;
    this.deltaEngineProvider = deltaEngineProvider;
    assert kvStoreProvider != null;
    this.kvStoreProvider = kvStoreProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert waveManagerProvider != null;
    this.waveManagerProvider = waveManagerProvider;
    assert unblockUserActionProvider != null;
    this.unblockUserActionProvider = unblockUserActionProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Each call asks every provider again and builds a separate manager, and each of those registers
   * on the EventBus and adds its own atom listeners.
   */
  @Override public NearbyManager get() {    
    return new NearbyManager(deltaEngineProvider.get(), kvStoreProvider.get(), currentUserProvider.get(), peopleManagerProvider.get(), waveManagerProvider.get(), unblockUserActionProvider.get(), eventBusProvider.get());
  }

  /**
   * Static creator with the same effect as the constructor, returned as a Factory<NearbyManager>.
   */
  public static Factory<NearbyManager> create(Provider<DeltaEngine> deltaEngineProvider, Provider<KeyValueStore> kvStoreProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<PeopleManager> peopleManagerProvider, Provider<WaveManager> waveManagerProvider, Provider<UnblockUserAction> unblockUserActionProvider, Provider<EventBus> eventBusProvider) {  
    return new NearbyManager_Factory(deltaEngineProvider, kvStoreProvider, currentUserProvider, peopleManagerProvider, waveManagerProvider, unblockUserActionProvider, eventBusProvider);
  }
}
