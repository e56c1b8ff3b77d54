/*
 * Injects ChatListActivity's dependencies from 24 javax.inject providers. The static create method
 * is the only way to get an injector, because the constructor is private. The providers stay in
 * final fields for the injector's lifetime and are reused for every activity it fills. Each
 * injectMembers call first rejects a null target. It then passes eleven providers to the
 * InboxBaseActivityInjector helpers and assigns the rest of the values straight into
 * ChatListActivity fields with get(). No provider is called at construction, so a failing binding
 * shows up only when injectMembers runs.
 */
package unnamed;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.ChatListManager;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.InboxLocationManager;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.NearbyManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.data.manager.WhatsNewManager;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.activity.ChatListActivity;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ChatListActivityMembersInjector implements MembersInjector<ChatListActivity> {
  /**
   * Has the same type as eventBusProvider below, so swapping the two in create's argument list
   * still compiles. Only their position decides which one reaches injectRegistrar and which
   * reaches injectEventBus.
   */
  private final Provider<EventBus> registrarProvider;

  /**
   * Handed to injectEventBus, while registrarProvider goes to injectRegistrar.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ActivityResultLauncher> activityResultLauncherProvider;

  private final Provider<ChatEventHolder> activityDependenciesProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  /**
   * Read twice in each injection: once through injectSessionManager and again directly for
   * sessionManager2.
   */
  private final Provider<ChatSyncDependencies> chatSyncDependenciesProvider;

  private final Provider<PresenceManager> presenceManagerProvider;

  private final Provider<InviteStatusManager> inviteStatusManagerProvider;

  private final Provider<WaveManager> waveManagerProvider;

  private final Provider<SocialMediaManager> socialMediaManagerProvider;

  /**
   * Read twice in each injection: by injectSettingsStore and again for userPrefsManager.
   */
  private final Provider<ProfileDependencies> profileDependenciesProvider;

  private final Provider<NetworkStatus> networkStatusProvider;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  /**
   * Its value is stored in the activity's activityBookRepository field.
   */
  private final Provider<ChatStateStore> chatStateStoreProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ChatroomManager> chatroomManagerProvider;

  private final Provider<PeopleManager> peopleManagerProvider;

  /**
   * Its value is stored in the activity's userDataStore field.
   */
  private final Provider<DeltaEngine> deltaEngineProvider;

  private final Provider<ChatSyncManager> chatSyncManagerProvider;

  private final Provider<WhatsNewManager> whatsNewManagerProvider;

  private final Provider<ChatListManager> chatListManagerProvider;

  private final Provider<InboxLocationManager> inboxLocationManagerProvider;

  private final Provider<NearbyManager> nearbyManagerProvider;

  /**
   * The last of the thirteen providers that only ChatListActivity's own fields use; the first
   * eleven fields feed the shared base helpers.
   */
  private final Provider<UnblockUserAction> unblockUserActionProvider;

  /**
   * Follows dagger's MembersInjector contract: it fills an existing activity and constructs
   * nothing. The base helpers run first, then the direct assignments. If any provider throws, the
   * exception propagates and every member set before that point stays set, so a partly injected
   * activity is possible.
   */
  @Override
  public final void injectMembers(ChatListActivity instance) {
    // Runs before any provider is touched, so a null target fails with NullPointerException and no
    // dependency is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These eleven helpers receive the Provider objects themselves, not fetched values, so when
    // get() runs for them is decided inside InboxBaseActivityInjector.
    InboxBaseActivityInjector.injectRegistrar(instance, registrarProvider);
    InboxBaseActivityInjector.injectEventBus(instance, eventBusProvider);
    InboxBaseActivityInjector.injectResultRegistry(instance, activityResultLauncherProvider);
    InboxBaseActivityInjector.injectImageLoader(instance, activityDependenciesProvider);
    InboxBaseActivityInjector.injectActivityTracker(instance, activityTrackerProvider);
    InboxBaseActivityInjector.injectSessionManager(instance, chatSyncDependenciesProvider);
    InboxBaseActivityInjector.injectPresenceManager(instance, presenceManagerProvider);
    InboxBaseActivityInjector.injectInviteStatusManager(instance, inviteStatusManagerProvider);
    InboxBaseActivityInjector.injectWaveNotifier(instance, waveManagerProvider);
    InboxBaseActivityInjector.injectSocialMediaManager(instance, socialMediaManagerProvider);
    InboxBaseActivityInjector.injectSettingsStore(instance, profileDependenciesProvider);
    // profileDependenciesProvider already fed injectSettingsStore above and get() is called a second
    // time here. The two fields hold one object only if this provider returns the same instance on
    // every call.
    instance.userPrefsManager = profileDependenciesProvider.get();
    // From here on, each line calls get() on one provider and stores the result. No line reads
    // another's result, so their order matters only when a provider throws or has side effects.
    instance.networkStatus = networkStatusProvider.get();
    // chatSyncDependenciesProvider was already passed to injectSessionManager. This second
    // get() gives a shared object only if the provider hands back one instance each time.
    instance.sessionManager2 = chatSyncDependenciesProvider.get();
    instance.keyValueStore = keyValueStoreProvider.get();
    // chatStateStoreProvider feeds the field named activityBookRepository; the field name does not
    // match the provider.
    instance.activityBookRepository = chatStateStoreProvider.get();
    instance.notificationManager = notificationManagerProvider.get();
    instance.chatroomManager = chatroomManagerProvider.get();
    instance.peopleManager = peopleManagerProvider.get();
    // deltaEngineProvider feeds the field named userDataStore.
    instance.userDataStore = deltaEngineProvider.get();
    instance.chatSyncManager = chatSyncManagerProvider.get();
    instance.whatsNewManager = whatsNewManagerProvider.get();
    instance.chatListManager = chatListManagerProvider.get();
    // inboxLocationManagerProvider feeds the field named locationManager.
    instance.locationManager = inboxLocationManagerProvider.get();
    instance.nearbyManager = nearbyManagerProvider.get();
    // Final step: when this returns, all fifteen direct fields have been assigned and all eleven
    // helpers have been called.
    instance.unblockUserAction = unblockUserActionProvider.get();
  }

  /**
   * Private, so create is the only entry point. It stores the 24 providers and calls none of them.
   */
  private ChatListActivityMembersInjector(Provider<EventBus> registrarProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityResultLauncher> activityResultLauncherProvider,
      Provider<ChatEventHolder> activityDependenciesProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<ChatSyncDependencies> chatSyncDependenciesProvider,
      Provider<PresenceManager> presenceManagerProvider,
      Provider<InviteStatusManager> inviteStatusManagerProvider,
      Provider<WaveManager> waveManagerProvider,
      Provider<SocialMediaManager> socialMediaManagerProvider,
      Provider<ProfileDependencies> profileDependenciesProvider,
      Provider<NetworkStatus> networkStatusProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<ChatStateStore> chatStateStoreProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ChatroomManager> chatroomManagerProvider,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<DeltaEngine> deltaEngineProvider,
      Provider<ChatSyncManager> chatSyncManagerProvider,
      Provider<WhatsNewManager> whatsNewManagerProvider,
      Provider<ChatListManager> chatListManagerProvider,
      Provider<InboxLocationManager> inboxLocationManagerProvider,
      Provider<NearbyManager> nearbyManagerProvider,
      Provider<UnblockUserAction> unblockUserActionProvider) {
    // These asserts run only when the JVM has assertions enabled. With them off, a null provider
    // is stored silently and the problem appears only once injectMembers uses it.
    assert registrarProvider != null;
    this.registrarProvider = registrarProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert activityResultLauncherProvider != null;
    this.activityResultLauncherProvider = activityResultLauncherProvider;
    assert activityDependenciesProvider != null;
    this.activityDependenciesProvider = activityDependenciesProvider;
    assert activityTrackerProvider != null;
    this.activityTrackerProvider = activityTrackerProvider;
    assert chatSyncDependenciesProvider != null;
    this.chatSyncDependenciesProvider = chatSyncDependenciesProvider;
    assert presenceManagerProvider != null;
    this.presenceManagerProvider = presenceManagerProvider;
    assert inviteStatusManagerProvider != null;
    this.inviteStatusManagerProvider = inviteStatusManagerProvider;
    assert waveManagerProvider != null;
    this.waveManagerProvider = waveManagerProvider;
    assert socialMediaManagerProvider != null;
    this.socialMediaManagerProvider = socialMediaManagerProvider;
    assert profileDependenciesProvider != null;
    this.profileDependenciesProvider = profileDependenciesProvider;
    assert networkStatusProvider != null;
    this.networkStatusProvider = networkStatusProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert chatStateStoreProvider != null;
    this.chatStateStoreProvider = chatStateStoreProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert chatroomManagerProvider != null;
    this.chatroomManagerProvider = chatroomManagerProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert deltaEngineProvider != null;
    this.deltaEngineProvider = deltaEngineProvider;
    assert chatSyncManagerProvider != null;
    this.chatSyncManagerProvider = chatSyncManagerProvider;
    assert whatsNewManagerProvider != null;
    this.whatsNewManagerProvider = whatsNewManagerProvider;
    assert chatListManagerProvider != null;
    this.chatListManagerProvider = chatListManagerProvider;
    assert inboxLocationManagerProvider != null;
    this.inboxLocationManagerProvider = inboxLocationManagerProvider;
    assert nearbyManagerProvider != null;
    this.nearbyManagerProvider = nearbyManagerProvider;
    assert unblockUserActionProvider != null;
    this.unblockUserActionProvider = unblockUserActionProvider;
  }

  /**
   * Parameters are positional and must match the constructor's order exactly. The compiler cannot
   * tell the two Provider<EventBus> arguments apart, so their order decides which bus each helper
   * gets.
   */
  public static MembersInjector<ChatListActivity> create(
      Provider<EventBus> registrarProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityResultLauncher> activityResultLauncherProvider,
      Provider<ChatEventHolder> activityDependenciesProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<ChatSyncDependencies> chatSyncDependenciesProvider,
      Provider<PresenceManager> presenceManagerProvider,
      Provider<InviteStatusManager> inviteStatusManagerProvider,
      Provider<WaveManager> waveManagerProvider,
      Provider<SocialMediaManager> socialMediaManagerProvider,
      Provider<ProfileDependencies> profileDependenciesProvider,
      Provider<NetworkStatus> networkStatusProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<ChatStateStore> chatStateStoreProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ChatroomManager> chatroomManagerProvider,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<DeltaEngine> deltaEngineProvider,
      Provider<ChatSyncManager> chatSyncManagerProvider,
      Provider<WhatsNewManager> whatsNewManagerProvider,
      Provider<ChatListManager> chatListManagerProvider,
      Provider<InboxLocationManager> inboxLocationManagerProvider,
      Provider<NearbyManager> nearbyManagerProvider,
      Provider<UnblockUserAction> unblockUserActionProvider) {
    // Builds a new injector on every call and caches nothing. Two injectors made from the same
    // providers share those provider objects.
    return new ChatListActivityMembersInjector(registrarProvider, eventBusProvider, activityResultLauncherProvider, activityDependenciesProvider, activityTrackerProvider, chatSyncDependenciesProvider, presenceManagerProvider, inviteStatusManagerProvider, waveManagerProvider, socialMediaManagerProvider, profileDependenciesProvider, networkStatusProvider, keyValueStoreProvider, chatStateStoreProvider, notificationManagerProvider, chatroomManagerProvider, peopleManagerProvider, deltaEngineProvider, chatSyncManagerProvider, whatsNewManagerProvider, chatListManagerProvider, inboxLocationManagerProvider, nearbyManagerProvider, unblockUserActionProvider);
  }
}
