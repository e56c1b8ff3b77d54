/*
 * Members-injects a ShareContentActivity with exactly the eleven fields defined by
 * InboxBaseActivity and nothing more. createInjector builds an immutable injector holding eleven
 * providers. Each injectMembers call hands the activity and each provider in turn to an
 * InboxBaseActivityInjector static helper, which fetches the value and writes the field. The
 * injected state therefore matches what InboxBaseActivityInjector.injectMembers would produce for
 * the same providers.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.ui.activity.ShareContentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareContentActivityInjector implements MembersInjector<ShareContentActivity> {
  /**
   * Feeds registrar. eventBusProvider next to it feeds eventBus and has the identical
   * Provider<EventBus> type, so the compiler cannot tell the two apart.
   */
  private final Provider<EventBus> registrarProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ActivityResultLauncher> activityResultLauncherProvider;

  /**
   * Its value goes into versionChecker through injectImageLoader.
   */
  private final Provider<ChatEventHolder> chatEventHolderProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<ChatSyncDependencies> chatSyncDependenciesProvider;

  private final Provider<PresenceManager> presenceManagerProvider;

  private final Provider<InviteStatusManager> inviteStatusManagerProvider;

  private final Provider<WaveManager> waveManagerProvider;

  private final Provider<SocialMediaManager> socialMediaManagerProvider;

  private final Provider<ProfileDependencies> profileDependenciesProvider;

  @Override
  public final void injectMembers(ShareContentActivity instance) {
    // Rejects a null activity before any delegation, because the helpers it calls do not check for
    // null themselves.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() runs once per call, in this order. If a provider throws, later fields
    // are not written and earlier ones keep their new values.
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
    // settingsStore is the last field set; nothing specific to ShareContentActivity is injected
    // afterwards.
    InboxBaseActivityInjector.injectSettingsStore(instance, profileDependenciesProvider);
  }

  /**
   * Private and reached only through createInjector. The providers are stored, not invoked.
   */
  private ShareContentActivityInjector(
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
    // Enforced only with assertions enabled. Without them a null provider is accepted here and
    // fails later, when injectMembers calls its get().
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
   * Parameter order is the contract: the two Provider<EventBus> arguments are told apart only by
   * position, registrar first, then eventBus.
   */
  public static MembersInjector<ShareContentActivity> createInjector(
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
      // No caching: every call constructs a new injector around the given providers.
      return new ShareContentActivityInjector(
        registrarProvider, eventBusProvider, activityResultLauncherProvider, chatEventHolderProvider, activityTrackerProvider, chatSyncDependenciesProvider, presenceManagerProvider, inviteStatusManagerProvider, waveManagerProvider, socialMediaManagerProvider, profileDependenciesProvider);
  }
}
