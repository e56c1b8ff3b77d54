package co.draverix.messenger.data.manager;

import dagger.internal.Factory;

import co.draverix.messenger.data.dao.PeopleDao;

import javax.inject.Provider;

import unnamed.ChatSyncDependencies;
import unnamed.DeltaEngine;

/**
 * Each get() builds a new DeltaReadStateManager, and each one adds its own listener to the engine.
 */
public final class DeltaReadStateManager_Factory implements Factory<DeltaReadStateManager> {
  private final Provider<DeltaEngine> deltaEngineProvider;

  private final Provider<ChatSyncDependencies> currentUserProvider;

  private final Provider<PeopleDao> peopleDaoProvider;

  public DeltaReadStateManager_Factory(Provider<DeltaEngine> deltaEngineProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<PeopleDao> peopleDaoProvider) {  
    // These asserts only run when assertions are enabled. Otherwise a null provider fails later,
    // in get().
    assert deltaEngineProvider != null;
    this.deltaEngineProvider = deltaEngineProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert peopleDaoProvider != null;
    this.peopleDaoProvider = peopleDaoProvider;
  }

  @Override public final DeltaReadStateManager get() {    
    return new DeltaReadStateManager(deltaEngineProvider.get(), currentUserProvider.get(), peopleDaoProvider.get());
  }

  public static Factory<DeltaReadStateManager> create(Provider<DeltaEngine> deltaEngineProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<PeopleDao> peopleDaoProvider) {    
    return new DeltaReadStateManager_Factory(deltaEngineProvider, currentUserProvider, peopleDaoProvider);
  }
}
