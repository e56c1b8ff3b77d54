package unnamed;

import co.draverix.messenger.InboxApp;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets InboxApp.dependencies from the held provider. A null target throws NullPointerException
 * before the provider is touched.
 */
public final class InboxAppMembersInjector implements MembersInjector<InboxApp> {
  private final Provider<InboxApp.Dependencies> appMembersInjector;

  private InboxAppMembersInjector(Provider<InboxApp.Dependencies> appMembersInjector) {
    assert appMembersInjector != null;
    this.appMembersInjector = appMembersInjector;
  }

  @Override
  public void injectMembers(InboxApp instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dependencies = appMembersInjector.get();
  }

  public static MembersInjector<InboxApp> create(Provider<InboxApp.Dependencies> appMembersInjector) {
    return new InboxAppMembersInjector(appMembersInjector);
  }
}
