/*
 * Supplies an EventDao to the dependency graph by taking a ConcreteEventDao from its provider on
 * every get() and passing it through the module's provideEventDao method. A null result from the
 * module is rejected with a NullPointerException rather than handed to callers.
 */
package co.draverix.messenger.data;

import co.draverix.messenger.data.dao.EventDao;
import co.draverix.messenger.data.dao._impl.ConcreteEventDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideEventDaoFactory implements Factory<EventDao> {
  private final DataModule module;

  private final Provider<ConcreteEventDao> daoProvider;

  public DataModule_ProvideEventDaoFactory(
      DataModule module, Provider<ConcreteEventDao> daoProvider) {
    assert module != null;
    this.module = module;
    assert daoProvider != null;
    this.daoProvider = daoProvider;
  }

  @Override
  public EventDao get() {
    // daoProvider.get() is called anew on each get(), so whether callers share one instance
    // depends on that provider.
    EventDao result = module.provideEventDao(daoProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<EventDao> create(
      DataModule module, Provider<ConcreteEventDao> daoProvider) {
    return new DataModule_ProvideEventDaoFactory(module, daoProvider);
  }
}
