/*
 * Factory for BaseMessageQueue.LocalMessageStore. get() asks its provider for a
 * DatabaseLocalMessageStore, passes it through DispatcherModule.provideLocalMessageStore, and
 * checks that the result is not null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DispatcherModuleListenerFactory
    implements Factory<BaseMessageQueue.LocalMessageStore> {
  private final DispatcherModule module;

  private final Provider<DatabaseLocalMessageStore> storeProvider;

  private DispatcherModuleListenerFactory(
      DispatcherModule module, Provider<DatabaseLocalMessageStore> storeProvider) {
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public BaseMessageQueue.LocalMessageStore get() {
    // Each call asks the provider again; the factory holds nothing but the module and the
    // provider.
    return Preconditions.checkNotNull(
        module.provideLocalMessageStore(storeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseMessageQueue.LocalMessageStore> create(
      DispatcherModule module, Provider<DatabaseLocalMessageStore> storeProvider) {
    return new DispatcherModuleListenerFactory(module, storeProvider);
  }
}
