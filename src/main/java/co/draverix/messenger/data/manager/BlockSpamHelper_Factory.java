/*
 * Dagger factory for BlockSpamHelper. Each get() builds a new helper from the Context and
 * PeopleManager that the providers return, and create() wraps the two providers in a new factory.
 */
package co.draverix.messenger.data.manager;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BlockSpamHelper_Factory implements Factory<BlockSpamHelper> {
  private final Provider<Context> contextProvider;
  private final Provider<PeopleManager> peopleManagerProvider;

  public BlockSpamHelper_Factory(
      Provider<Context> contextProvider,
      Provider<PeopleManager> peopleManagerProvider) {
    // Null providers are rejected only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
  }

  @Override
  public BlockSpamHelper get() {
    return new BlockSpamHelper(contextProvider.get(), peopleManagerProvider.get());
  }

  public static Factory<BlockSpamHelper> create(
      Provider<Context> contextProvider,
      Provider<PeopleManager> peopleManagerProvider) {
    return new BlockSpamHelper_Factory(contextProvider, peopleManagerProvider);
  }
}
