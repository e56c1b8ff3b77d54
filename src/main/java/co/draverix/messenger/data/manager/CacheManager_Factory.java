/*
 * Dagger factory for CacheManager. Each get() builds a new manager around the KeyValueStore the
 * provider returns, and create() wraps that provider in a new factory.
 */
package co.draverix.messenger.data.manager;

import co.draverix.messenger.data.KeyValueStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CacheManager_Factory implements Factory<CacheManager> {
  private final Provider<KeyValueStore> kVStoreProvider;

  public CacheManager_Factory(Provider<KeyValueStore> kVStoreProvider) {
    // This null check runs only when assertions are enabled.
    assert kVStoreProvider != null;
    this.kVStoreProvider = kVStoreProvider;
  }

  @Override
  public CacheManager get() {
    return new CacheManager(kVStoreProvider.get());
  }

  public static Factory<CacheManager> create(Provider<KeyValueStore> kVStoreProvider) {
    return new CacheManager_Factory(kVStoreProvider);
  }
}
