/*
 * Dagger factory for ChatDao. get() takes a ConcreteChatDao from its provider, passes it to
 * DataModule.provideChatDao, and throws NullPointerException with the stated message if the result
 * is null. create() only wraps its arguments in a new factory, and the static proxy calls the
 * module method directly with no null check. The asserts run only when assertions are enabled.
 */
package co.draverix.messenger.data;

import co.draverix.messenger.data.dao.ChatDao;
import co.draverix.messenger.data.dao._impl.ConcreteChatDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideChatDaoFactory implements Factory<ChatDao> {
  private final DataModule module;
  private final Provider<ConcreteChatDao> daoProvider;

  public DataModule_ProvideChatDaoFactory(
      DataModule module, 
      Provider<ConcreteChatDao> daoProvider) {    assert module != null;
    this.module = module;
    assert daoProvider != null;
    this.daoProvider = daoProvider;
  }

  @Override
  public final ChatDao get() {  
    return Preconditions.checkNotNull(
        module.provideChatDao(daoProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatDao> create(
      DataModule module, Provider<ConcreteChatDao> daoProvider) {
    return new DataModule_ProvideChatDaoFactory(module, daoProvider);
  }

  /** Proxies {@link DataModule#provideChatDao(ConcreteChatDao)}. */
  public static ChatDao proxyProvideChatDao(
      DataModule instance, ConcreteChatDao chatDao) {
    return instance.provideChatDao(chatDao);
  }
}
