/*
 * Sets the dependency fields of a ChatListActivity: session, socket, network status, current user,
 * key-value store, activity book and notifications. Injection has two stages: the
 * InboxBaseActivity injector fills inherited fields, then this class assigns its seven fields from
 * the stored providers in declaration order. The same providers serve every activity passed to
 * injectMembers. A null activity is rejected with a NullPointerException before anything is
 * touched.
 */
package co.draverix.messenger.ui.activity;

import co.draverix.messenger.activityBook.ActivityBookManager;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.app.manager.SessionManager;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.network.NetworkStatusService;
import co.draverix.messenger.network.socketIO.SocketIOService;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatListActivity_MembersInjector implements MembersInjector<ChatListActivity> {
  private final MembersInjector<InboxBaseActivity> superInjector;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<SocketIOService> socketIOServiceProvider;
  private final Provider<NetworkStatusService> networkStatusServiceProvider;
  private final Provider<CurrentUser> currentUserProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<ActivityBookManager> activityBookManagerProvider;
  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * The constructor only stores its eight arguments. Nothing is fetched from a provider until
   * injectMembers runs, so building the injector creates no service.
   */
  public ChatListActivity_MembersInjector(MembersInjector<InboxBaseActivity> superInjector, Provider<SessionManager> sessionManagerProvider, Provider<SocketIOService> socketIOServiceProvider, Provider<NetworkStatusService> networkStatusServiceProvider, Provider<CurrentUser> currentUserProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<ActivityBookManager> activityBookManagerProvider, Provider<NotificationManager> notificationManagerProvider) {  
    // Asserts are skipped unless Java assertions are enabled, so a null provider is only noticed
    // when its get() is called during injection.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert socketIOServiceProvider != null;
    this.socketIOServiceProvider = socketIOServiceProvider;
    assert networkStatusServiceProvider != null;
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert activityBookManagerProvider != null;
    this.activityBookManagerProvider = activityBookManagerProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public void injectMembers(ChatListActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields come first: if InboxBaseActivity injection throws, none of the seven
    // fields below is assigned.
    superInjector.injectMembers(instance);
    // Assignments happen one provider at a time, in the order the fields are declared. An
    // exception from one get() leaves the later fields untouched.
    instance.sessionManager = sessionManagerProvider.get();
    instance.socketIOService = socketIOServiceProvider.get();
    instance.networkStatusService = networkStatusServiceProvider.get();
    instance.currentUser = currentUserProvider.get();
    instance.keyValueStore = keyValueStoreProvider.get();
    instance.activityBookManager = activityBookManagerProvider.get();
    instance.notificationManager = notificationManagerProvider.get();
  }

  /**
   * Static factory with the same parameter order as the constructor.
   */
  public static MembersInjector<ChatListActivity> create(MembersInjector<InboxBaseActivity> superInjector, Provider<SessionManager> sessionManagerProvider, Provider<SocketIOService> socketIOServiceProvider, Provider<NetworkStatusService> networkStatusServiceProvider, Provider<CurrentUser> currentUserProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<ActivityBookManager> activityBookManagerProvider, Provider<NotificationManager> notificationManagerProvider) {
    return new ChatListActivity_MembersInjector(superInjector, sessionManagerProvider, socketIOServiceProvider, networkStatusServiceProvider, currentUserProvider, keyValueStoreProvider, activityBookManagerProvider, notificationManagerProvider);
  }
}
