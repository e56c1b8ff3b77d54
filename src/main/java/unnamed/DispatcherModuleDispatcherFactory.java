package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * BaseMessageQueue is served by DeltaChatMessageQueue through the module. A null from the provider
 * or module throws on get() rather than being returned.
 */
public final class DispatcherModuleDispatcherFactory implements Factory<BaseMessageQueue> {
  private final DispatcherModule module;

  private final Provider<DeltaChatMessageQueue> dispatcherProvider;

  private DispatcherModuleDispatcherFactory(
      DispatcherModule module, Provider<DeltaChatMessageQueue> dispatcherProvider) {
    assert module != null;
    this.module = module;
    assert dispatcherProvider != null;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public BaseMessageQueue get() {
    return Preconditions.checkNotNull(
        module.provideMessageQueue(dispatcherProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseMessageQueue> create(
      DispatcherModule module, Provider<DeltaChatMessageQueue> dispatcherProvider) {
    return new DispatcherModuleDispatcherFactory(module, dispatcherProvider);
  }
}
