/*
 * Dagger factory for KeyValueStore that delegates to DataModule.provideKeyValueStore with a
 * context and a SnappyKeyValueStore from providers. get() turns a null result into
 * NullPointerException with the stated message. The static proxy runs the same module method
 * without that check, and create() only wraps its arguments.
 */
package co.draverix.messenger.data;

import android.content.Context;

import co.draverix.messenger.data._impl.SnappyKeyValueStore;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideKeyValueStoreFactory
    implements Factory<KeyValueStore> {
  private final DataModule module;
  private final Provider<Context> contextProvider;
  private final Provider<SnappyKeyValueStore> kvStoreProvider;

  public DataModule_ProvideKeyValueStoreFactory(
      DataModule module,
      Provider<Context> contextProvider,
      Provider<SnappyKeyValueStore> kvStoreProvider) {    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert kvStoreProvider != null;
    this.kvStoreProvider = kvStoreProvider;
  }

  @Override
  public final KeyValueStore get() {  
    // Every get() also resets the static SnappyDb context through the module method before the
    // store is returned, even when the provider hands back an existing store.
    return Preconditions.checkNotNull(
        module.provideKeyValueStore(contextProvider.get(), kvStoreProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KeyValueStore> create(
      DataModule module,
      Provider<Context> contextProvider,
      Provider<SnappyKeyValueStore> kvStoreProvider) {
    return new DataModule_ProvideKeyValueStoreFactory(
        module, contextProvider, kvStoreProvider);
  }

  /** Proxies {@link DataModule#provideKeyValueStore(Context, SnappyKeyValueStore)}. */
  public static KeyValueStore proxyProvideKeyValueStore(
      DataModule instance, Context c, SnappyKeyValueStore kvStore) {
    return instance.provideKeyValueStore(c, kvStore);
  }
}
