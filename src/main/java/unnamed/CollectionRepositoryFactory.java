/*
 * Factory that builds a new CollectionRepository on each get() from a DeltaEngine provider and a
 * KeyValueStore provider, asking each provider again every time.
 */
package unnamed;

import co.draverix.messenger.data.KeyValueStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CollectionRepositoryFactory implements Factory<CollectionRepository> {
  private final Provider<DeltaEngine> dataStoreProvider;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  private CollectionRepositoryFactory(
      Provider<DeltaEngine> dataStoreProvider, Provider<KeyValueStore> keyValueStoreProvider) {
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public CollectionRepository get() {
    // Argument order matches the constructor: the engine first, then the key-value store. The
    // dataStoreProvider field feeds the engine parameter.
    return new CollectionRepository(dataStoreProvider.get(), keyValueStoreProvider.get());
  }

  public static Factory<CollectionRepository> create(
      Provider<DeltaEngine> dataStoreProvider, Provider<KeyValueStore> keyValueStoreProvider) {
    return new CollectionRepositoryFactory(dataStoreProvider, keyValueStoreProvider);
  }
}
