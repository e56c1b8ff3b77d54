/*
 * Injects an OnboardingProfileUpdateActivity from eleven providers. create builds the injector
 * through a private constructor that only stores them. injectMembers refuses a null activity and
 * then passes each provider to its InboxBaseActivityInjector helper. The one field it assigns
 * directly reuses profileDependenciesProvider, so that provider serves two members in every
 * injection.
 */
package unnamed;

import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.ui.activity.OnboardingProfileUpdateActivity;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Fills the members OnboardingProfileUpdateActivity shares with the base activity, plus its own
 * accountManager field.
 */
public final class OnboardingProfileUpdateActivityMembersInjector implements MembersInjector<OnboardingProfileUpdateActivity> {
  /**
   * Has the same type as eventBusProvider, so only their position in create decides which one
   * injectRegistrar gets.
   */
  private final Provider<EventBus> registrarProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ActivityResultLauncher> activityResultLauncherProvider;

  private final Provider<ChatEventHolder> chatEventHolderProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  /**
   * Passed only to injectSessionManager; unlike some sibling injectors, no direct field reads it
   * here.
   */
  private final Provider<ChatSyncDependencies> chatSyncDependenciesProvider;

  private final Provider<PresenceManager> presenceManagerProvider;

  private final Provider<InviteStatusManager> inviteStatusManagerProvider;

  private final Provider<WaveManager> waveManagerProvider;

  private final Provider<SocialMediaManager> socialMediaManagerProvider;

  /**
   * Serves both injectSettingsStore and the accountManager assignment.
   */
  private final Provider<ProfileDependencies> profileDependenciesProvider;

  /**
   * Works on an existing instance. The base block runs before accountManager is set. An exception
   * from any provider stops the call with the earlier members already assigned.
   */
  @Override
  public final void injectMembers(OnboardingProfileUpdateActivity instance) {
    // Guard comes first, so a null activity reaches no helper and no provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are handed over unresolved, and InboxBaseActivityInjector decides when get() is
    // called for each.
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
    // profileDependenciesProvider already fed injectSettingsStore. This second get() gives
    // accountManager the same object only if the provider returns one instance each time. It
    // must stay after the base block.
    instance.accountManager = profileDependenciesProvider.get();
  }

  /**
   * Private; create is the only caller. It stores the providers and invokes none.
   */
  private OnboardingProfileUpdateActivityMembersInjector(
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
      Provider<ProfileDependencies> profileDependenciesProvider) {
    // These run only when assertions are enabled. With them off, a null provider is stored and
    // surfaces during injectMembers.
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
  }

  /**
   * Arguments are matched by position. Exchanging the two Provider<EventBus> parameters compiles
   * but swaps the registrar and event-bus inputs.
   */
  public static MembersInjector<OnboardingProfileUpdateActivity> create(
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
      Provider<ProfileDependencies> profileDependenciesProvider) {
    // Returns a new injector on each call; the providers passed in are shared, not copied, by this
    // code.
    return new OnboardingProfileUpdateActivityMembersInjector(registrarProvider, eventBusProvider, activityResultLauncherProvider, chatEventHolderProvider, activityTrackerProvider, chatSyncDependenciesProvider, presenceManagerProvider, inviteStatusManagerProvider, waveManagerProvider, socialMediaManagerProvider, profileDependenciesProvider);
  }
}
