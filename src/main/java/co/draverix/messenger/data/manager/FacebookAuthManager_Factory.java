package co.draverix.messenger.data.manager;

import de.greenrobot.event.EventBus;
import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.ChatSyncDependencies;
import unnamed.DeltaEngine;

/**
 * Each get() builds a new FacebookAuthManager. The asserts only run when assertions are enabled,
 * so a null provider otherwise fails later, in get().
 */
public final class FacebookAuthManager_Factory implements Factory<FacebookAuthManager> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ChatSyncDependencies> currentUserProvider;

  private final Provider<DeltaEngine> deltaEngineProvider;

  public FacebookAuthManager_Factory(Provider<EventBus> eventBusProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<DeltaEngine> deltaEngineProvider) {  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert deltaEngineProvider != null;
    this.deltaEngineProvider = deltaEngineProvider;
  }

  @Override public final FacebookAuthManager get() {    
    return new FacebookAuthManager(eventBusProvider.get(), currentUserProvider.get(), deltaEngineProvider.get());
  }

  public static Factory<FacebookAuthManager> create(Provider<EventBus> eventBusProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<DeltaEngine> deltaEngineProvider) {    
    return new FacebookAuthManager_Factory(eventBusProvider, currentUserProvider, deltaEngineProvider);
  }
}
