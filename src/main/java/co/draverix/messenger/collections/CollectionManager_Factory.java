/*
 * Dagger factory that builds a new CollectionManager on every get() call, taking the DeltaEngine
 * and KeyValueStore from their providers at that moment. No instance is cached here, so any
 * sharing has to come from the providers or the component.
 */
package co.draverix.messenger.collections;

import co.draverix.delta.DeltaEngine;
import co.draverix.messenger.data.KeyValueStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionManager_Factory implements Factory<CollectionManager> {
  private final Provider<DeltaEngine> engineProvider;
  private final Provider<KeyValueStore> storeProvider;

  @Override public CollectionManager get() {
    return newCollectionManager();
  }

  public CollectionManager_Factory(Provider<DeltaEngine> engineProvider, Provider<KeyValueStore> storeProvider) {
    // The asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails with NullPointerException at get().
    assert engineProvider != null;
    this.engineProvider = engineProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  public CollectionManager newCollectionManager() {
    return new CollectionManager(engineProvider.get(), storeProvider.get());
  }

  public static Factory<CollectionManager> create(Provider<DeltaEngine> engineProvider, Provider<KeyValueStore> storeProvider) {
    return new CollectionManager_Factory(engineProvider, storeProvider);
  }
}
