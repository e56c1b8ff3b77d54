/*
 * Dagger factory that makes a new PresenceService from the Context provider on each get(); create
 * is the only entry point, and the constructor asserts the provider is non-null when assertions
 * are enabled.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenceServiceFactory implements Factory<PresenceService> {
  private final Provider<Context> contextProvider;

  private PresenceServiceFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PresenceService get() {
    return new PresenceService(contextProvider.get());
  }

  public static Factory<PresenceService> create(Provider<Context> contextProvider) {
    return new PresenceServiceFactory(contextProvider);
  }
}
