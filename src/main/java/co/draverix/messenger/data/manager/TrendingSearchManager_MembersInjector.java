/*
 * Sets the two @Inject fields of TrendingSearchManager from providers, asking each provider for a
 * value on every injectMembers call. The static helpers set a single field each from the given
 * provider.
 */
package co.draverix.messenger.data.manager;

import co.draverix.messenger.data.KeyValueStore;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.DeltaEngine;

public final class TrendingSearchManager_MembersInjector
    implements MembersInjector<TrendingSearchManager> {
  private final Provider<KeyValueStore> mKVStoreProvider;

  private final Provider<DeltaEngine> mDeltaEngineProvider;

  public TrendingSearchManager_MembersInjector(
      Provider<KeyValueStore> mKVStoreProvider, Provider<DeltaEngine> mDeltaEngineProvider) {
    assert mKVStoreProvider != null;
    this.mKVStoreProvider = mKVStoreProvider;
    assert mDeltaEngineProvider != null;
    this.mDeltaEngineProvider = mDeltaEngineProvider;
  }

  public static MembersInjector<TrendingSearchManager> create(
      Provider<KeyValueStore> mKVStoreProvider, Provider<DeltaEngine> mDeltaEngineProvider) {
    return new TrendingSearchManager_MembersInjector(mKVStoreProvider, mDeltaEngineProvider);
  }

  @Override
  public void injectMembers(TrendingSearchManager instance) {
    // A null instance is rejected with NullPointerException before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This overwrites the store the constructor already received, so the field ends up holding
    // this provider's value.
    instance.mKVStore = mKVStoreProvider.get();
    instance.mDeltaEngine = mDeltaEngineProvider.get();
  }

  public static void injectMKVStore(
      TrendingSearchManager instance, Provider<KeyValueStore> mKVStoreProvider) {
    // Sets only mKVStore, leaving mDeltaEngine as it was.
    instance.mKVStore = mKVStoreProvider.get();
  }

  public static void injectMDeltaEngine(
      TrendingSearchManager instance, Provider<DeltaEngine> mDeltaEngineProvider) {
    instance.mDeltaEngine = mDeltaEngineProvider.get();
  }
}
