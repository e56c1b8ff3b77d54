/*
 * Injects NearbyChatroomActivity from 16 providers. injectMembers rejects a null activity, runs
 * the eleven shared InboxBaseActivityInjector helpers, and then resolves six providers with get()
 * into the activity's own fields. chatSyncDependenciesProvider is used in both stages. The
 * injector is built only through create, which forwards to a private constructor. That constructor
 * stores the providers for reuse across injections.
 */
package unnamed;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.NearbyManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.activity.NearbyChatroomActivity;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class NearbyChatroomActivityMembersInjector implements MembersInjector<NearbyChatroomActivity> {
  /**
   * Shares its type with eventBusProvider, so their order in create is the only thing keeping the
   * registrar helper and the event-bus helper apart.
   */
  private final Provider<EventBus> registrarProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ActivityResultLauncher> activityResultLauncherProvider;

  private final Provider<ChatEventHolder> chatEventHolderProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  /**
   * Read by injectSessionManager and again for userManager in each injection.
   */
  private final Provider<ChatSyncDependencies> chatSyncDependenciesProvider;

  private final Provider<PresenceManager> presenceManagerProvider;

  private final Provider<InviteStatusManager> inviteStatusManagerProvider;

  private final Provider<WaveManager> waveManagerProvider;

  private final Provider<SocialMediaManager> socialMediaManagerProvider;

  private final Provider<ProfileDependencies> profileDependenciesProvider;

  /**
   * First of the five providers used only for this activity's own fields.
   */
  private final Provider<PeopleManager> peopleManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  private final Provider<ChatManager> chatManagerProvider;

  /**
   * Used only for the nearbyManager field, the last assignment.
   */
  private final Provider<NearbyManager> nearbyManagerProvider;

  /**
   * Fills an already constructed activity. Any exception from a provider ends the call, and the
   * members set before it stay set.
   */
  @Override
  public final void injectMembers(NearbyChatroomActivity instance) {
    // Null is refused before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers, not their values, go to these helpers, so when each one is resolved is
    // decided inside InboxBaseActivityInjector.
    InboxBaseActivityInjector.injectRegistrar(instance, registrarProvider);
    InboxBaseActivityInjector.injectEventBus(instance, eventBusProvider);
    InboxBaseActivityInjector.injectResultRegistry(instance, activityResultLauncherProvider);
    InboxBaseActivityInjector.injectImageLoader(instance, chatEventHolderProvider);
    InboxBaseActivityInjector.injectActivityTracker(instance, activityTrackerProvider);
    InboxBaseActivityInjector.injectSessionManager(instance, chatSyncDependenciesProvider);
    InboxBaseActivityInjector.injectPresenceManager(instance, presenceManagerProvider);
    InboxBaseActivityInjector.injectInviteStatusManager(instance, inviteStatusManagerProvider);
    InboxBaseActivityInjector.injectWaveNotifier(instance, waveManagerProvider);
    InboxBaseActivityInjector.injectSocialMediaManager(instance, socialMediaManagerProvider);
    InboxBaseActivityInjector.injectSettingsStore(instance, profileDependenciesProvider);
    // chatSyncDependenciesProvider already went to injectSessionManager. userManager holds the
    // same object only if the provider returns one instance on every get().
    instance.userManager = chatSyncDependenciesProvider.get();
    // Each of these five lines resolves a different provider once per injection and does not
    // depend on the others. Their order matters only if one throws.
    instance.peopleManager = peopleManagerProvider.get();
    instance.notificationManager = notificationManagerProvider.get();
    instance.keyValueStore = keyValueStoreProvider.get();
    instance.chatManager = chatManagerProvider.get();
    // Final step: after it, all six direct fields and all eleven helpers have been handled.
    instance.nearbyManager = nearbyManagerProvider.get();
  }

  /**
   * Private; only create calls it. It stores the 16 providers without calling any.
   */
  private NearbyChatroomActivityMembersInjector(
      Provider<EventBus> registrarProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityResultLauncher> activityResultLauncherProvider,
      Provider<ChatEventHolder> chatEventHolderProvider,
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
      Provider<NearbyManager> nearbyManagerProvider) {
    // Active only with assertions enabled. Otherwise a null provider is kept and the problem
    // appears during injectMembers.
    assert registrarProvider != null;
    this.registrarProvider = registrarProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert activityResultLauncherProvider != null;
    this.activityResultLauncherProvider = activityResultLauncherProvider;
    assert chatEventHolderProvider != null;
    this.chatEventHolderProvider = chatEventHolderProvider;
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
    assert nearbyManagerProvider != null;
    this.nearbyManagerProvider = nearbyManagerProvider;
  }

  /**
   * Positional factory whose argument order must match the constructor. The two EventBus providers
   * can be swapped without a compile error.
   */
  public static MembersInjector<NearbyChatroomActivity> create(
      Provider<EventBus> registrarProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityResultLauncher> activityResultLauncherProvider,
      Provider<ChatEventHolder> chatEventHolderProvider,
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
      Provider<NearbyManager> nearbyManagerProvider) {
    // Returns a new injector per call and caches none.
    return new NearbyChatroomActivityMembersInjector(registrarProvider, eventBusProvider, activityResultLauncherProvider, chatEventHolderProvider, activityTrackerProvider, chatSyncDependenciesProvider, presenceManagerProvider, inviteStatusManagerProvider, waveManagerProvider, socialMediaManagerProvider, profileDependenciesProvider, peopleManagerProvider, notificationManagerProvider, keyValueStoreProvider, chatManagerProvider, nearbyManagerProvider);
  }
}
