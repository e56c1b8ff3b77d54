/*
 * Dagger factory for DeltaEngine that delegates to DataModule.provideDeltaEngine, using a context
 * and a realtime transport taken from providers. get() rejects a null result with
 * NullPointerException, while the static proxy calls the module directly without that check.
 * create() only wraps its arguments.
 */
package co.draverix.messenger.data;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import unnamed.DeltaEngine;
import unnamed.RealtimeEvents;

public final class DataModule_ProvideDeltaEngineFactory
    implements Factory<DeltaEngine> {
  private final DataModule module;
  private final Provider<Context> contextProvider;
  private final Provider<RealtimeEvents> transportProvider;

  public DataModule_ProvideDeltaEngineFactory(
      DataModule module,
      Provider<Context> contextProvider,
      Provider<RealtimeEvents> transportProvider) {    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert transportProvider != null;
    this.transportProvider = transportProvider;
  }

  @Override
  public final DeltaEngine get() {  
    // Each call resolves both providers and runs the module method, which builds a fresh engine
    // and installs it in ChatEventMapper2, so calling get() twice leaves the mapper holding the
    // second engine.
    return Preconditions.checkNotNull(
        module.provideDeltaEngine(contextProvider.get(), transportProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeltaEngine> create(
      DataModule module,
      Provider<Context> contextProvider,
      Provider<RealtimeEvents> transportProvider) {
    return new DataModule_ProvideDeltaEngineFactory(
        module, contextProvider, transportProvider);
  }

  /** Proxies {@link DataModule#provideDeltaEngine(Context, RealtimeEvents)}. */
  public static DeltaEngine proxyProvideDeltaEngine(
      DataModule instance, Context c, RealtimeEvents transport) {
    return instance.provideDeltaEngine(c, transport);
  }
}
