/*
 * Factory for the BaseMessageQueue binding. get() pulls a DeltaChatMessageQueue from its provider
 * and returns it through DispatcherModule.provideMessageQueue, throwing a NullPointerException via
 * checkNotNull if the result is null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DispatcherModuleDispatcherFactory implements Factory<BaseMessageQueue> {
  private final DispatcherModule module;

  private final Provider<DeltaChatMessageQueue> queueProvider;

  private DispatcherModuleDispatcherFactory(
      DispatcherModule module, Provider<DeltaChatMessageQueue> queueProvider) {
    assert module != null;
    this.module = module;
    assert queueProvider != null;
    this.queueProvider = queueProvider;
  }

  @Override
  public BaseMessageQueue get() {
    // Whether queues are shared across calls depends only on how queueProvider is scoped.
    return Preconditions.checkNotNull(
        module.provideMessageQueue(queueProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseMessageQueue> create(
      DispatcherModule module, Provider<DeltaChatMessageQueue> queueProvider) {
    return new DispatcherModuleDispatcherFactory(module, queueProvider);
  }
}
