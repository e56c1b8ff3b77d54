/*
 * Injects a FrameActivity through the eleven shared InboxBaseActivityInjector helpers only, with
 * nothing activity-specific assigned. The public static create builds the injector via a private
 * constructor that stores the providers unchanged. Every injectMembers call guards against a null
 * activity and then hands each stored provider to its helper in the same fixed sequence.
 */
package unnamed;

import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.ui.activity.FrameActivity;

import dagger.MembersInjector;

import javax.inject.Provider;
import de.greenrobot.event.EventBus;

public final class FrameActivityMembersInjector implements MembersInjector<FrameActivity> {
  /**
   * Goes to injectRegistrar, and secondEventBusProvider goes to injectEventBus. Their shared
   * Provider<EventBus> type means only their position in create tells them apart.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EventBus> secondEventBusProvider;

  private final Provider<ActivityResultLauncher> activityResultLauncherProvider;

  /**
   * The ChatEventHolder provider, given to injectImageLoader.
   */
  private final Provider<ChatEventHolder> chatEventHolderProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  /**
   * Given to injectSessionManager; FrameActivity has no direct field that reads it here.
   */
  private final Provider<ChatSyncDependencies> chatSyncDependenciesProvider;

  private final Provider<PresenceManager> presenceManagerProvider;

  private final Provider<InviteStatusManager> inviteStatusManagerProvider;

  private final Provider<WaveManager> waveManagerProvider;

  private final Provider<SocialMediaManager> socialMediaManagerProvider;

  private final Provider<ProfileDependencies> profileDependenciesProvider;

  /**
   * Fills an existing FrameActivity in place. If a helper throws, the helpers after it do not run
   * and the members set before it remain.
   */
  @Override
  public final void injectMembers(FrameActivity instance) {
    // Guards the whole method, so a null activity never reaches a helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are passed as-is, and the timing of each get() lies inside
    // InboxBaseActivityInjector.
    InboxBaseActivityInjector.injectRegistrar(instance, eventBusProvider);
    InboxBaseActivityInjector.injectEventBus(instance, secondEventBusProvider);
    InboxBaseActivityInjector.injectResultRegistry(instance, activityResultLauncherProvider);
    InboxBaseActivityInjector.injectImageLoader(instance, chatEventHolderProvider);
    InboxBaseActivityInjector.injectActivityTracker(instance, activityTrackerProvider);
    InboxBaseActivityInjector.injectSessionManager(instance, chatSyncDependenciesProvider);
    InboxBaseActivityInjector.injectPresenceManager(instance, presenceManagerProvider);
    InboxBaseActivityInjector.injectInviteStatusManager(instance, inviteStatusManagerProvider);
    InboxBaseActivityInjector.injectWaveNotifier(instance, waveManagerProvider);
    InboxBaseActivityInjector.injectSocialMediaManager(instance, socialMediaManagerProvider);
    InboxBaseActivityInjector.injectSettingsStore(instance, profileDependenciesProvider);
  }

  /**
   * Private constructor used only by create. It stores the eleven providers and resolves none.
   */
  private FrameActivityMembersInjector(Provider<EventBus> eventBusProvider,
      Provider<EventBus> secondEventBusProvider,
      Provider<ActivityResultLauncher> activityResultLauncherProvider,
      Provider<ChatEventHolder> chatEventHolderProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<ChatSyncDependencies> chatSyncDependenciesProvider,
      Provider<PresenceManager> presenceManagerProvider,
      Provider<InviteStatusManager> inviteStatusManagerProvider,
      Provider<WaveManager> waveManagerProvider,
      Provider<SocialMediaManager> socialMediaManagerProvider,
      Provider<ProfileDependencies> profileDependenciesProvider) {
    // These checks need assertions enabled. With them off, a null provider is stored and the
    // failure moves to injectMembers.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert secondEventBusProvider != null;
    this.secondEventBusProvider = secondEventBusProvider;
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
   * Order must match the constructor. Swapping the two Provider<EventBus> arguments compiles but
   * exchanges which bus each helper receives.
   */
  public static MembersInjector<FrameActivity> create(
      Provider<EventBus> eventBusProvider,
      Provider<EventBus> secondEventBusProvider,
      Provider<ActivityResultLauncher> activityResultLauncherProvider,
      Provider<ChatEventHolder> chatEventHolderProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<ChatSyncDependencies> chatSyncDependenciesProvider,
      Provider<PresenceManager> presenceManagerProvider,
      Provider<InviteStatusManager> inviteStatusManagerProvider,
      Provider<WaveManager> waveManagerProvider,
      Provider<SocialMediaManager> socialMediaManagerProvider,
      Provider<ProfileDependencies> profileDependenciesProvider) {
    // A fresh injector per call; the same providers may back several injectors.
    return new FrameActivityMembersInjector(eventBusProvider, secondEventBusProvider, activityResultLauncherProvider, chatEventHolderProvider, activityTrackerProvider, chatSyncDependenciesProvider, presenceManagerProvider, inviteStatusManagerProvider, waveManagerProvider, socialMediaManagerProvider, profileDependenciesProvider);
  }
}
