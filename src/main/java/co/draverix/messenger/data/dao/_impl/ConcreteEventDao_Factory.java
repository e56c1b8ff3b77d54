/*
 * Builds ConcreteEventDao instances for dependency injection, constructing a new one on each get()
 * around whatever Dao its provider returns at that moment.
 */
package co.draverix.messenger.data.dao._impl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConcreteEventDao_Factory implements Factory<ConcreteEventDao> {
  private final Provider<Dao> daoProvider;

  public ConcreteEventDao_Factory(Provider<Dao> daoProvider) {
    assert daoProvider != null;
    this.daoProvider = daoProvider;
  }

  @Override
  public ConcreteEventDao get() {
    return new ConcreteEventDao(daoProvider.get());
  }

  public static Factory<ConcreteEventDao> create(Provider<Dao> daoProvider) {
    return new ConcreteEventDao_Factory(daoProvider);
  }
}
