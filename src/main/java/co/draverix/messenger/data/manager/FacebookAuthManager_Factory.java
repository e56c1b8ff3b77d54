package co.draverix.messenger.data.manager;

import javax.inject.Provider;

import unnamed.CurrentUser;
import unnamed.DeltaEngine;
import unnamed.cvj;
import unnamed.cvp;

/**
 * Each get() builds a new FacebookAuthManager. The asserts only run when assertions are enabled,
 * so a null provider otherwise fails later, in get().
 */
public final class FacebookAuthManager_Factory implements cvj<FacebookAuthManager> {
  private final Provider<cvp> eventBusProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<DeltaEngine> deltaEngineProvider;

  public FacebookAuthManager_Factory(Provider<cvp> eventBusProvider, Provider<CurrentUser> currentUserProvider, Provider<DeltaEngine> deltaEngineProvider) {  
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

  public static cvj<FacebookAuthManager> create(Provider<cvp> eventBusProvider, Provider<CurrentUser> currentUserProvider, Provider<DeltaEngine> deltaEngineProvider) {    
    return new FacebookAuthManager_Factory(eventBusProvider, currentUserProvider, deltaEngineProvider);
  }
}
