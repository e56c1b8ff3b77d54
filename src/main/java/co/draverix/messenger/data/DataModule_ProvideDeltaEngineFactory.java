package co.draverix.messenger.data;

import android.content.Context;

import javax.inject.Provider;

import unnamed.DeltaEngine;
import unnamed.Factory;
import unnamed.Preconditions;
import unnamed.Transport;

/**
 * Each get() calls provideDeltaEngine again, building a new engine and rebinding ChatEventMapper.
 * A null result is rejected.
 */
public final class DataModule_ProvideDeltaEngineFactory
    implements Factory<DeltaEngine> {
  private final DataModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Transport> transportProvider;

  public DataModule_ProvideDeltaEngineFactory(
      DataModule module,
      Provider<Context> contextProvider,
      Provider<Transport> transportProvider) {    assert module != null;
    // These asserts run only when assertions are enabled.
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert transportProvider != null;
    this.transportProvider = transportProvider;
  }

  @Override
  public final DeltaEngine get() {  
    return Preconditions.checkNotNull(
        module.provideDeltaEngine(contextProvider.get(), transportProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeltaEngine> create(
      DataModule module,
      Provider<Context> contextProvider,
      Provider<Transport> transportProvider) {
    return new DataModule_ProvideDeltaEngineFactory(
        module, contextProvider, transportProvider);
  }

  /** Proxies {@link DataModule#provideDeltaEngine(Context, Transport)}. */
  public static DeltaEngine proxyProvideDeltaEngine(
      DataModule instance, Context c, Transport transport) {
    // Skips the null check that get() applies.
    return instance.provideDeltaEngine(c, transport);
  }
}
