/*
 * Dagger factory for DbOpenHelper: each get builds a new helper from the context the provider
 * supplies, then runs the members injector on it before returning it. create is the static way to
 * build the factory from the injector and the context provider.
 */
package co.draverix.messenger.data.dao;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates a new DbOpenHelper on every get(); the graph memoizes it.
 */
public final class DbOpenHelper_Factory implements Factory<DbOpenHelper> {
  private final MembersInjector<DbOpenHelper> dbOpenHelperMembersInjector;
  private final Provider<Context> contextProvider;

  public DbOpenHelper_Factory(
      MembersInjector<DbOpenHelper> dbOpenHelperMembersInjector, Provider<Context> contextProvider) {
    this.dbOpenHelperMembersInjector = dbOpenHelperMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public DbOpenHelper get() {
    // Members are injected after the constructor returns, so injected fields are still unset while
    // the constructor runs.
    return MembersInjectors.injectMembers(
        dbOpenHelperMembersInjector, new DbOpenHelper(contextProvider.get()));
  }

  public static Factory<DbOpenHelper> create(
      MembersInjector<DbOpenHelper> dbOpenHelperMembersInjector, Provider<Context> contextProvider) {
    return new DbOpenHelper_Factory(dbOpenHelperMembersInjector, contextProvider);
  }
}
