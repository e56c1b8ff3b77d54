/*
 * Dagger factory that creates a new InboxErrorHandler on every get() call, taking the
 * VersionManager from its provider.
 */
package co.draverix.messenger.network.rest.component;

import co.draverix.messenger.utils.VersionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxErrorHandler_Factory implements Factory<InboxErrorHandler> {
  private final Provider<VersionManager> versionManagerProvider;

  public InboxErrorHandler_Factory(Provider<VersionManager> versionManagerProvider) {  
    assert versionManagerProvider != null;
    this.versionManagerProvider = versionManagerProvider;
  }

  @Override
  public InboxErrorHandler get() {  
    // No members injector runs here, so the constructor argument is the handler's only dependency.
    return new InboxErrorHandler(versionManagerProvider.get());
  }

  public static Factory<InboxErrorHandler> create(Provider<VersionManager> versionManagerProvider) {
    return new InboxErrorHandler_Factory(versionManagerProvider);
  }
}
