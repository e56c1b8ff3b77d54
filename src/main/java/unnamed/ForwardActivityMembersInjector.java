/*
 * Injects a ForwardActivity purely through the eleven InboxBaseActivityInjector helpers, with no
 * fields of its own set here. Construction goes through the static create factory into a private
 * constructor that only keeps the providers. On each injectMembers call, a null activity is
 * rejected and then every provider goes, in a fixed order, to its helper.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.ui.activity.ForwardActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForwardActivityMembersInjector implements MembersInjector<ForwardActivity> {
  /**
   * Despite its name, this provider feeds injectRegistrar, and secondEventBusProvider feeds
   * injectEventBus. Both are Provider<EventBus>, so only argument position separates them.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EventBus> secondEventBusProvider;

  private final Provider<ActivityResultLauncher> activityResultLauncherProvider;

  /**
   * Passed to injectImageLoader.
   */
  private final Provider<ChatEventHolder> chatEventHolderProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<ChatSyncDependencies> chatSyncDependenciesProvider;

  private final Provider<PresenceManager> presenceManagerProvider;

  private final Provider<InviteStatusManager> inviteStatusManagerProvider;

  private final Provider<WaveManager> waveManagerProvider;

  private final Provider<SocialMediaManager> socialMediaManagerProvider;

  /**
   * Passed to injectSettingsStore, the final helper call.
   */
  private final Provider<ProfileDependencies> profileDependenciesProvider;

  /**
   * Populates an already created ForwardActivity and returns nothing, so the caller must hold the
   * instance before calling.
   */
  @Override
  public final void injectMembers(ForwardActivity instance) {
    // Checked up front, before any helper is reached, so no provider is used for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers are given providers rather than resolved objects, so when each dependency is
    // actually fetched is up to InboxBaseActivityInjector.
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
   * Only create reaches this. It keeps each provider in a final field and calls none of them.
   */
  private ForwardActivityMembersInjector(Provider<EventBus> eventBusProvider,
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
    // Enforced only when assertions are enabled. Without them, null is stored and shows up during
    // injection.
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
   * Arguments are positional, and the first two share a type, so their order decides which bus
   * goes to the registrar helper.
   */
  public static MembersInjector<ForwardActivity> create(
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
    // Returns a new injector on each call, with no caching.
    return new ForwardActivityMembersInjector(eventBusProvider, secondEventBusProvider, activityResultLauncherProvider, chatEventHolderProvider, activityTrackerProvider, chatSyncDependenciesProvider, presenceManagerProvider, inviteStatusManagerProvider, waveManagerProvider, socialMediaManagerProvider, profileDependenciesProvider);
  }
}
