/*
 * Factory for the BaseMessageQueue.MessageSender binding. Each get() takes a DeltaMutationSender
 * from its provider, passes it through DispatcherModule.provideMessageSender, and rejects a null
 * result with checkNotNull.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DispatcherModuleChildFactory implements Factory<BaseMessageQueue.MessageSender> {
  private final DispatcherModule module;

  private final Provider<DeltaMutationSender> senderProvider;

  private DispatcherModuleChildFactory(
      DispatcherModule module, Provider<DeltaMutationSender> senderProvider) {
    assert module != null;
    this.module = module;
    assert senderProvider != null;
    this.senderProvider = senderProvider;
  }

  @Override
  public BaseMessageQueue.MessageSender get() {
    // provideMessageSender returns its argument, so the sender's lifetime follows the provider's
    // scoping.
    return Preconditions.checkNotNull(
        module.provideMessageSender(senderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseMessageQueue.MessageSender> create(
      DispatcherModule module, Provider<DeltaMutationSender> senderProvider) {
    return new DispatcherModuleChildFactory(module, senderProvider);
  }
}
