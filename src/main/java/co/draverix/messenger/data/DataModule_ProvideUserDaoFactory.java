/*
 * Dagger factory for PeopleDao, bound by the module method provideUserDao. get() takes a
 * ConcretePeopleDao from its provider and returns it through that method, throwing
 * NullPointerException with the stated message on null. The static proxy skips the null check, and
 * create() only wraps its arguments.
 */
package co.draverix.messenger.data;

import co.draverix.messenger.data.dao.PeopleDao;
import co.draverix.messenger.data.dao._impl.ConcretePeopleDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideUserDaoFactory implements
    Factory<PeopleDao> {
  private final DataModule module;
  private final Provider<ConcretePeopleDao> daoProvider;

  public DataModule_ProvideUserDaoFactory(
      DataModule module, 
      Provider<ConcretePeopleDao> daoProvider) {    assert module != null;
    this.module = module;
    assert daoProvider != null;
    this.daoProvider = daoProvider;
  }

  @Override
  public final PeopleDao get() {  
    return Preconditions.checkNotNull(
        module.provideUserDao(daoProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PeopleDao> create(
      DataModule module, Provider<ConcretePeopleDao> daoProvider) {
    return new DataModule_ProvideUserDaoFactory(module, daoProvider);
  }

  /** Proxies {@link DataModule#provideUserDao(ConcretePeopleDao)}. */
  public static PeopleDao proxyProvideUserDao(
      DataModule instance, ConcretePeopleDao ud) {
    return instance.provideUserDao(ud);
  }
}
