/*
 * Supplies InboxApp.Dependencies by creating a new instance on every get() and running the stored
 * injector on it before returning it, so nothing is cached here.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import co.draverix.messenger.InboxApp;

import dagger.MembersInjector;

public final class InboxAppProviderFactory implements Factory<InboxApp.Dependencies> {
  private final MembersInjector<InboxApp.Dependencies> membersInjector;

  private InboxAppProviderFactory(MembersInjector<InboxApp.Dependencies> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public InboxApp.Dependencies get() {
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object.
    return MembersInjectors.injectMembers(membersInjector, new InboxApp.Dependencies());
  }

  public static Factory<InboxApp.Dependencies> create(MembersInjector<InboxApp.Dependencies> membersInjector) {
    return new InboxAppProviderFactory(membersInjector);
  }
}
