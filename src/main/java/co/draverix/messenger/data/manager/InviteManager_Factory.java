/*
 * Dagger factory that creates a new InviteManager on each get() call, taking the DeltaEngine and
 * Context from their providers at that moment.
 */
package co.draverix.messenger.data.manager;

import android.content.Context;

import javax.inject.Provider;

import unnamed.DeltaEngine;
import dagger.internal.Factory;

public final class InviteManager_Factory implements Factory<InviteManager> {
  private final Provider<DeltaEngine> deltaEngineProvider;
  private final Provider<Context> contextProvider;

  public InviteManager_Factory(
      Provider<DeltaEngine> deltaEngineProvider,
      Provider<Context> contextProvider) {  
    assert deltaEngineProvider != null;
    this.deltaEngineProvider = deltaEngineProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final InviteManager get() {
    // Constructing the manager reads ConfigRegistry and a string resource, so each call repeats
    // those lookups.
    return new InviteManager(deltaEngineProvider.get(), contextProvider.get());
  }

  public static Factory<InviteManager> create(
      Provider<DeltaEngine> deltaEngineProvider,
      Provider<Context> contextProvider) {  
    return new InviteManager_Factory(deltaEngineProvider, contextProvider);
  }
}
