/*
 * Injects a CreateChatActivity using only the eleven providers that the shared
 * InboxBaseActivityInjector helpers need. No activity-specific field is set here. create is the
 * single public way to build the injector, and the private constructor just stores the providers.
 * injectMembers rejects a null activity and then passes each provider to its matching helper.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.ui.activity.CreateChatActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateChatActivityMembersInjector implements MembersInjector<CreateChatActivity> {
  /**
   * Both EventBus providers have one type, so only their position in create separates the bus for
   * injectRegistrar from the one for injectEventBus.
   */
  private final Provider<EventBus> registrarProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ActivityResultLauncher> activityResultLauncherProvider;

  private final Provider<ChatEventHolder> activityDependenciesProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  /**
   * Passed to injectSessionManager only; in this activity no direct field reads it.
   */
  private final Provider<ChatSyncDependencies> chatSyncDependenciesProvider;

  private final Provider<PresenceManager> presenceManagerProvider;

  private final Provider<InviteStatusManager> inviteStatusManagerProvider;

  private final Provider<WaveManager> waveManagerProvider;

  private final Provider<SocialMediaManager> socialMediaManagerProvider;

  /**
   * The last of the eleven providers, passed to injectSettingsStore.
   */
  private final Provider<ProfileDependencies> profileDependenciesProvider;

  /**
   * Runs only the standard base-activity block. A new injectable CreateChatActivity field would
   * need its own provider field, constructor parameter, create parameter and assignment here.
   */
  @Override
  public final void injectMembers(CreateChatActivity instance) {
    // Fails before any helper runs, so a null target leaves every provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper gets a provider itself, and InboxBaseActivityInjector decides when get() is
    // called. The call order is the same as in the other injectors in this package.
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
  }

  /**
   * Private, and reached only through create. It resolves nothing and just keeps each provider in
   * a final field.
   */
  private CreateChatActivityMembersInjector(Provider<EventBus> registrarProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityResultLauncher> activityResultLauncherProvider,
      Provider<ChatEventHolder> activityDependenciesProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<ChatSyncDependencies> chatSyncDependenciesProvider,
      Provider<PresenceManager> presenceManagerProvider,
      Provider<InviteStatusManager> inviteStatusManagerProvider,
      Provider<WaveManager> waveManagerProvider,
      Provider<SocialMediaManager> socialMediaManagerProvider,
      Provider<ProfileDependencies> profileDependenciesProvider) {
    // Active only when assertions are enabled. Otherwise a null provider is stored and the problem
    // appears during injectMembers.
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
  }

  /**
   * Parameters must be passed in exactly this order, because the mapping to helpers in
   * injectMembers is positional.
   */
  public static MembersInjector<CreateChatActivity> create(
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
      Provider<ProfileDependencies> profileDependenciesProvider) {
    // Each call yields a separate injector that holds the same provider references it was given.
    return new CreateChatActivityMembersInjector(registrarProvider, eventBusProvider, activityResultLauncherProvider, activityDependenciesProvider, activityTrackerProvider, chatSyncDependenciesProvider, presenceManagerProvider, inviteStatusManagerProvider, waveManagerProvider, socialMediaManagerProvider, profileDependenciesProvider);
  }
}
