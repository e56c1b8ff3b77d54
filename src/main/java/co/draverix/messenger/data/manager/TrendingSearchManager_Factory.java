/*
 * Dagger factory that builds TrendingSearchManager in two steps: it calls the constructor with a
 * KeyValueStore from the provider, then runs the members injector on the new instance. That
 * injector fills mDeltaEngine and assigns mKVStore again from its own provider.
 */
package co.draverix.messenger.data.manager;

import co.draverix.messenger.data.KeyValueStore;

import dagger.MembersInjector;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TrendingSearchManager_Factory implements Factory<TrendingSearchManager> {
  private final MembersInjector<TrendingSearchManager> trendingSearchManagerMembersInjector;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  public TrendingSearchManager_Factory(
      MembersInjector<TrendingSearchManager> trendingSearchManagerMembersInjector,
      Provider<KeyValueStore> keyValueStoreProvider) {
    // These asserts take effect only when the JVM runs with assertions enabled.
    assert trendingSearchManagerMembersInjector != null;
    this.trendingSearchManagerMembersInjector = trendingSearchManagerMembersInjector;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public TrendingSearchManager get() {
    // Each get builds a fresh instance, so the constructor's removal of the old data key runs
    // again on every call.
    return MembersInjectors.injectMembers(
        trendingSearchManagerMembersInjector, new TrendingSearchManager(keyValueStoreProvider.get()));
  }

  public static Factory<TrendingSearchManager> create(
      MembersInjector<TrendingSearchManager> trendingSearchManagerMembersInjector,
      Provider<KeyValueStore> keyValueStoreProvider) {
    return new TrendingSearchManager_Factory(
        trendingSearchManagerMembersInjector, keyValueStoreProvider);
  }
}
