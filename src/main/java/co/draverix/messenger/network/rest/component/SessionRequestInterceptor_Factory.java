/*
 * Dagger factory for SessionRequestInterceptor. Each get() call builds a new interceptor around
 * the CurrentUser from its provider, then runs the members injector on it.
 */
package co.draverix.messenger.network.rest.component;

import co.draverix.messenger.app.CurrentUser;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionRequestInterceptor_Factory implements Factory<SessionRequestInterceptor> {
  private final MembersInjector<SessionRequestInterceptor> membersInjector;
  private final Provider<CurrentUser> currentUserProvider;

  /**
   * The asserts check for null only when assertions are enabled at runtime.
   */
  public SessionRequestInterceptor_Factory(MembersInjector<SessionRequestInterceptor> membersInjector, Provider<CurrentUser> currentUserProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public SessionRequestInterceptor get() {
    SessionRequestInterceptor instance = new SessionRequestInterceptor(currentUserProvider.get());
    // Members injection must come after construction; fields it sets are unset while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SessionRequestInterceptor> create(MembersInjector<SessionRequestInterceptor> membersInjector, Provider<CurrentUser> currentUserProvider) {
    return new SessionRequestInterceptor_Factory(membersInjector, currentUserProvider);
  }
}
