/*
 * Dagger factory for SessionErrorHandler. Each get() call constructs a handler with a
 * VersionManager from the provider, then runs the members injector on it before returning, so
 * field dependencies are set in a second step.
 */
package co.draverix.messenger.network.rest.component;

import co.draverix.messenger.utils.VersionManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionErrorHandler_Factory implements Factory<SessionErrorHandler> {
  /**
   * Fills the handler's fields after the constructor has run.
   */
  private final MembersInjector<SessionErrorHandler> membersInjector;
  private final Provider<VersionManager> versionManagerProvider;

  public SessionErrorHandler_Factory(MembersInjector<SessionErrorHandler> membersInjector, Provider<VersionManager> versionManagerProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert versionManagerProvider != null;
    this.versionManagerProvider = versionManagerProvider;
  }

  @Override
  public SessionErrorHandler get() {
    SessionErrorHandler instance = new SessionErrorHandler(versionManagerProvider.get());
    // Skipping this call would return a handler whose injected fields are still null.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SessionErrorHandler> create(MembersInjector<SessionErrorHandler> membersInjector, Provider<VersionManager> versionManagerProvider) {
    return new SessionErrorHandler_Factory(membersInjector, versionManagerProvider);
  }
}
