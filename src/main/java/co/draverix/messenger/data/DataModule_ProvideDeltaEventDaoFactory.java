/*
 * Dagger factory for DeltaEventDao. get() takes a ConcreteDeltaEventDao from its provider and
 * returns it through DataModule.provideDeltaEventDao, throwing NullPointerException with the
 * stated message if that yields null. The static proxy calls the module method without the null
 * check, and create() only wraps its arguments.
 */
package co.draverix.messenger.data;

import co.draverix.messenger.data.dao.DeltaEventDao;
import co.draverix.messenger.data.dao._impl.ConcreteDeltaEventDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideDeltaEventDaoFactory
    implements Factory<DeltaEventDao> {
  private final DataModule module;
  private final Provider<ConcreteDeltaEventDao> daoProvider;

  public DataModule_ProvideDeltaEventDaoFactory(
      DataModule module, 
      Provider<ConcreteDeltaEventDao> daoProvider) {    assert module != null;
    this.module = module;
    assert daoProvider != null;
    this.daoProvider = daoProvider;
  }

  @Override
  public final DeltaEventDao get() {  
    // Whether successive calls share one DAO depends on the injected provider, because the module
    // returns its argument unchanged.
    return Preconditions.checkNotNull(
        module.provideDeltaEventDao(daoProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeltaEventDao> create(
      DataModule module, Provider<ConcreteDeltaEventDao> daoProvider) {
    return new DataModule_ProvideDeltaEventDaoFactory(module, daoProvider);
  }

  /** Proxies {@link DataModule#provideDeltaEventDao(ConcreteDeltaEventDao)}. */
  public static DeltaEventDao proxyProvideDeltaEventDao(
      DataModule instance, ConcreteDeltaEventDao ded) {
    return instance.provideDeltaEventDao(ded);
  }
}
