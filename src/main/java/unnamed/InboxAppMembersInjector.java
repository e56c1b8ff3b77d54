/*
 * Fills the dependencies field of an InboxApp from a provider, calling get() once per
 * injectMembers call, so repeated injection stores a new value whenever that provider builds one.
 */
package unnamed;

import co.draverix.messenger.InboxApp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InboxAppMembersInjector implements MembersInjector<InboxApp> {
  private final Provider<InboxApp.Dependencies> dependenciesProvider;

  private InboxAppMembersInjector(Provider<InboxApp.Dependencies> dependenciesProvider) {
    assert dependenciesProvider != null;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public void injectMembers(InboxApp instance) {
    // Rejecting null first means get() is never called, and no holder is built, for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dependencies = dependenciesProvider.get();
  }

  public static MembersInjector<InboxApp> create(Provider<InboxApp.Dependencies> dependenciesProvider) {
    return new InboxAppMembersInjector(dependenciesProvider);
  }
}
