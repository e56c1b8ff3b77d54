/*
 * Injects a BounceActivity's dependencies into its fields. The InboxBaseActivity injector runs
 * first for inherited fields. Then sessionManager, keyValueStore, deltaEngine and socketIOService
 * are each taken from their provider and assigned. The five constructor arguments are fixed at
 * construction and reused on every injectMembers call, so any reuse of the objects is decided by
 * the providers.
 */
package co.draverix.messenger.ui.activity;

import co.draverix.delta.DeltaEngine;
import co.draverix.messenger.app.manager.SessionManager;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.network.socketIO.SocketIOService;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BounceActivity_MembersInjector implements MembersInjector<BounceActivity> {
  private final MembersInjector<InboxBaseActivity> superInjector;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<DeltaEngine> deltaEngineProvider;
  private final Provider<SocketIOService> socketIOServiceProvider;

  /**
   * Asserts check for null providers only when Java assertions are enabled. Otherwise a null
   * provider surfaces later, as a NullPointerException inside injectMembers.
   */
  public BounceActivity_MembersInjector(MembersInjector<InboxBaseActivity> superInjector, Provider<SessionManager> sessionManagerProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<DeltaEngine> deltaEngineProvider, Provider<SocketIOService> socketIOServiceProvider) {  
    assert superInjector != null;
    this.superInjector = superInjector;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert deltaEngineProvider != null;
    this.deltaEngineProvider = deltaEngineProvider;
    assert socketIOServiceProvider != null;
    this.socketIOServiceProvider = socketIOServiceProvider;
  }

  @Override
  public void injectMembers(BounceActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields are set before this class's own. If the parent injector throws, none of the
    // four fields below is assigned.
    superInjector.injectMembers(instance);
    instance.sessionManager = sessionManagerProvider.get();
    instance.keyValueStore = keyValueStoreProvider.get();
    instance.deltaEngine = deltaEngineProvider.get();
    instance.socketIOService = socketIOServiceProvider.get();
  }

  public static MembersInjector<BounceActivity> create(MembersInjector<InboxBaseActivity> superInjector, Provider<SessionManager> sessionManagerProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<DeltaEngine> deltaEngineProvider, Provider<SocketIOService> socketIOServiceProvider) {
    return new BounceActivity_MembersInjector(superInjector, sessionManagerProvider, keyValueStoreProvider, deltaEngineProvider, socketIOServiceProvider);
  }
}
