/*
 * Injects ChatroomActivity's dependencies from 18 providers held by an injector that only create
 * can build. injectMembers first refuses a null activity and then hands eleven providers to the
 * shared InboxBaseActivityInjector helpers. It then resolves eight values with get() and assigns
 * them to the activity's own fields. chatSyncDependenciesProvider is used in both stages. The
 * providers are fixed at construction and reused for every activity this injector fills.
 */
package unnamed;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.activity.ChatroomActivity;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ChatroomActivityMembersInjector implements MembersInjector<ChatroomActivity> {
  /**
   * Has the same type as eventBusProvider, so swapping the two in create still compiles. Their
   * position in the argument list is what keeps injectRegistrar and injectEventBus apart.
   */
  private final Provider<EventBus> registrarProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ActivityResultLauncher> activityResultLauncherProvider;

  private final Provider<ChatEventHolder> activityDependenciesProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  /**
   * Serves both injectSessionManager and the direct userManager assignment in each injection.
   */
  private final Provider<ChatSyncDependencies> chatSyncDependenciesProvider;

  private final Provider<PresenceManager> presenceManagerProvider;

  private final Provider<InviteStatusManager> inviteStatusManagerProvider;

  private final Provider<WaveManager> waveManagerProvider;

  private final Provider<SocialMediaManager> socialMediaManagerProvider;

  private final Provider<ProfileDependencies> profileDependenciesProvider;

  private final Provider<PeopleManager> peopleManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  private final Provider<ChatManager> chatManagerProvider;

  /**
   * Resolved once per injection into deltaEventManager, and used by nothing else here.
   */
  private final Provider<DeltaEventManager> deltaEventManagerProvider;

  /**
   * Its value is stored in the activity's operationQueue field.
   */
  private final Provider<DeltaEngine> deltaEngineProvider;

  private final Provider<ChatroomManager> chatroomManagerProvider;

  /**
   * Populates an existing activity instead of constructing one. Steps run top to bottom. An
   * exception from any provider stops the rest and leaves every earlier member already assigned.
   */
  @Override
  public final void injectMembers(ChatroomActivity instance) {
    // Checked first, so no provider is consulted when the target is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers receive Provider objects, not values, so whether each one is resolved at this
    // point is decided inside InboxBaseActivityInjector.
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
    // chatSyncDependenciesProvider also fed injectSessionManager above. userManager shares that
    // object only if the provider returns the same instance on every get().
    instance.userManager = chatSyncDependenciesProvider.get();
    // Each of these seven lines resolves a different provider once per injection. None reads
    // another's result, so reordering them changes nothing unless a provider throws or has side
    // effects.
    instance.peopleManager = peopleManagerProvider.get();
    instance.notificationManager = notificationManagerProvider.get();
    instance.keyValueStore = keyValueStoreProvider.get();
    instance.chatManager = chatManagerProvider.get();
    instance.deltaEventManager = deltaEventManagerProvider.get();
    instance.operationQueue = deltaEngineProvider.get();
    // Last assignment. After it, all eight direct fields hold whatever their providers returned,
    // including null if a provider returns null.
    instance.chatroomManager = chatroomManagerProvider.get();
  }

  /**
   * Private; create is the only way in. It stores the 18 providers without resolving any of them.
   */
  private ChatroomActivityMembersInjector(Provider<EventBus> registrarProvider,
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
      Provider<PeopleManager> peopleManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<DeltaEventManager> deltaEventManagerProvider,
      Provider<DeltaEngine> deltaEngineProvider,
      Provider<ChatroomManager> chatroomManagerProvider) {
    // Checked only under -ea. Without it, a null provider is kept and surfaces only when
    // injectMembers uses it.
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
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert chatManagerProvider != null;
    this.chatManagerProvider = chatManagerProvider;
    assert deltaEventManagerProvider != null;
    this.deltaEventManagerProvider = deltaEventManagerProvider;
    assert deltaEngineProvider != null;
    this.deltaEngineProvider = deltaEngineProvider;
    assert chatroomManagerProvider != null;
    this.chatroomManagerProvider = chatroomManagerProvider;
  }

  /**
   * Argument order must match the constructor exactly. The mapping is purely positional, and the
   * two Provider<EventBus> parameters can be swapped without any compile error.
   */
  public static MembersInjector<ChatroomActivity> create(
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
      Provider<PeopleManager> peopleManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<DeltaEventManager> deltaEventManagerProvider,
      Provider<DeltaEngine> deltaEngineProvider,
      Provider<ChatroomManager> chatroomManagerProvider) {
    // Returns a new injector on each call; nothing is cached.
    return new ChatroomActivityMembersInjector(registrarProvider, eventBusProvider, activityResultLauncherProvider, activityDependenciesProvider, activityTrackerProvider, chatSyncDependenciesProvider, presenceManagerProvider, inviteStatusManagerProvider, waveManagerProvider, socialMediaManagerProvider, profileDependenciesProvider, peopleManagerProvider, notificationManagerProvider, keyValueStoreProvider, chatManagerProvider, deltaEventManagerProvider, deltaEngineProvider, chatroomManagerProvider);
  }
}
