/*
 * Members-injects a QuickReplyActivity: the eleven fields it shares with InboxBaseActivity, plus
 * messageSender and notificationCleanupManager. The static createInjector wraps thirteen providers
 * into an immutable injector through the private constructor, and injectMembers later pulls one
 * value from each provider. The shared fields are written by delegating to the static helpers of
 * InboxBaseActivityInjector, so their field mapping lives in one place. Only the two extra fields
 * are assigned here directly.
 */
package unnamed;

import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.NotificationCleanupManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.ui.activity.QuickReplyActivity;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class QuickReplyActivityInjector implements MembersInjector<QuickReplyActivity> {
  /**
   * Feeds the registrar field. eventBusProvider below feeds eventBus, and both have the same
   * Provider<EventBus> type.
   */
  private final Provider<EventBus> registrarProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ActivityResultLauncher> activityResultLauncherProvider;

  private final Provider<ChatEventHolder> chatEventHolderProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<ChatSyncDependencies> chatSyncDependenciesProvider;

  private final Provider<PresenceManager> presenceManagerProvider;

  private final Provider<InviteStatusManager> inviteStatusManagerProvider;

  private final Provider<WaveManager> waveManagerProvider;

  private final Provider<SocialMediaManager> socialMediaManagerProvider;

  private final Provider<ProfileDependencies> profileDependenciesProvider;

  /**
   * Supplies the DeltaChatMessageQueue stored in messageSender, a field this injector sets beyond
   * the shared eleven.
   */
  private final Provider<DeltaChatMessageQueue> messageSenderProvider;

  /**
   * Supplies notificationCleanupManager. Like every provider field here, it is final and set once
   * in the constructor.
   */
  private final Provider<NotificationCleanupManager> notificationCleanupManagerProvider;

  @Override
  public final void injectMembers(QuickReplyActivity instance) {
    // The null test comes first, so a null activity fails before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are written first, in the same order as
    // InboxBaseActivityInjector.injectMembers, and the two QuickReplyActivity fields follow. Each
    // provider is called once per call, and an exception part-way leaves the earlier fields set.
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
    // InboxBaseActivityInjector has no helper for these two fields, so they are set directly,
    // last.
    instance.messageSender = messageSenderProvider.get();
    instance.notificationCleanupManager = notificationCleanupManagerProvider.get();
  }

  /**
   * Private, so createInjector is the only way to build one. Every provider is kept by reference,
   * and nothing is fetched until injectMembers runs.
   */
  private QuickReplyActivityInjector(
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
      Provider<DeltaChatMessageQueue> messageSenderProvider,
      Provider<NotificationCleanupManager> notificationCleanupManagerProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and shows up as a NullPointerException at its get() in injectMembers.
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
    assert messageSenderProvider != null;
    this.messageSenderProvider = messageSenderProvider;
    assert notificationCleanupManagerProvider != null;
    this.notificationCleanupManagerProvider = notificationCleanupManagerProvider;
  }

  /**
   * Arguments are positional. registrarProvider and eventBusProvider share the type
   * Provider<EventBus>, so swapping them still compiles but puts each bus in the other field,
   * registrar versus eventBus.
   */
  public static MembersInjector<QuickReplyActivity> createInjector(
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
      Provider<DeltaChatMessageQueue> messageSenderProvider,
      Provider<NotificationCleanupManager> notificationCleanupManagerProvider) {
      // Each call returns a fresh injector. No instance is cached, so repeated calls with the same
      // providers give distinct but equivalent injectors.
      return new QuickReplyActivityInjector(
        registrarProvider, eventBusProvider, activityResultLauncherProvider, chatEventHolderProvider, activityTrackerProvider, chatSyncDependenciesProvider, presenceManagerProvider, inviteStatusManagerProvider, waveManagerProvider, socialMediaManagerProvider, profileDependenciesProvider, messageSenderProvider, notificationCleanupManagerProvider);
  }
}
