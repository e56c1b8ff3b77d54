/*
 * Dagger factory for Dao. Each get() takes an open helper from its provider and hands it to
 * DataModule.provideDao, which builds a new Dao, so this factory shares no instance. A null result
 * throws NullPointerException with the stated message. The static proxy skips that check, and
 * create() only wraps its arguments.
 */
package co.draverix.messenger.data;

import co.draverix.messenger.data.dao.DbOpenHelper;
import co.draverix.messenger.data.dao._impl.Dao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideDaoFactory implements Factory<Dao> {
  private final DataModule module;
  private final Provider<DbOpenHelper> openHelperProvider;

  public DataModule_ProvideDaoFactory(
      DataModule module, 
      Provider<DbOpenHelper> openHelperProvider) {    assert module != null;
    this.module = module;
    assert openHelperProvider != null;
    this.openHelperProvider = openHelperProvider;
  }

  @Override
  public final Dao get() {  
    return Preconditions.checkNotNull(
        module.provideDao(openHelperProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dao> create(
      DataModule module, Provider<DbOpenHelper> openHelperProvider) {
    return new DataModule_ProvideDaoFactory(module, openHelperProvider);
  }

  /** Proxies {@link DataModule#provideDao(DbOpenHelper)}. */
  public static Dao proxyProvideDao(
      DataModule instance, DbOpenHelper h) {
    return instance.provideDao(h);
  }
}
