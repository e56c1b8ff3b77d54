package unnamed;

import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.NotificationCleanupManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.ui.activity.QuickReplyActivity;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Fills the fields of a QuickReplyActivity. The first eleven are the ones inherited from
 * InboxBaseActivity, set through the shared static helpers; the last two are its own. The class
 * holds only final providers and no per-activity state, so one instance can serve any number of
 * activities.
 */
public final class QuickReplyActivityInjector implements MembersInjector<QuickReplyActivity> {
  private final Provider<EventBus> sessionProvider;

  private final Provider<EventBus> secondSessionProvider;

  private final Provider<ActivityResultLauncher> networkClientProvider;

  private final Provider<ChatEventHolder> imageLoaderProvider;

  private final Provider<ActivityTracker> contactRepositoryProvider;

  private final Provider<ChatSyncDependencies> conversationCacheProvider;

  private final Provider<PresenceManager> preferenceStoreProvider;

  private final Provider<InviteStatusManager> inviteStatusManagerProvider;

  private final Provider<WaveManager> loggerProvider;

  private final Provider<SocialMediaManager> socialMediaManagerProvider;

  private final Provider<ProfileDependencies> appDatabaseProvider;

  private final Provider<DeltaChatMessageQueue> messageSenderProvider;

  private final Provider<NotificationCleanupManager> notificationCleanupManagerProvider;

  /**
   * Each provider's get() is called exactly once per call. Whether two activities end up sharing
   * an object is decided by how each provider was bound, not by this class.
   */
  @Override
  public final void injectMembers(QuickReplyActivity instance) {
    // A null activity is rejected here, before any provider is asked for a value or any field is
    // written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set first, in the same order as InboxBaseActivityInjector.injectMembers. If
    // a field is added to InboxBaseActivity, it needs a matching line here, or it stays unset for
    // this activity.
    InboxBaseActivityInjector.injectSession(instance, sessionProvider);
    InboxBaseActivityInjector.injectSecondSession(instance, secondSessionProvider);
    InboxBaseActivityInjector.injectNetworkClient(instance, networkClientProvider);
    InboxBaseActivityInjector.injectImageLoader(instance, imageLoaderProvider);
    InboxBaseActivityInjector.injectContactRepository(instance, contactRepositoryProvider);
    InboxBaseActivityInjector.injectConversationCache(instance, conversationCacheProvider);
    InboxBaseActivityInjector.injectPreferenceStore(instance, preferenceStoreProvider);
    InboxBaseActivityInjector.injectInviteStatusManager(instance, inviteStatusManagerProvider);
    InboxBaseActivityInjector.injectLogger(instance, loggerProvider);
    InboxBaseActivityInjector.injectSocialMediaManager(instance, socialMediaManagerProvider);
    InboxBaseActivityInjector.injectAppDatabase(instance, appDatabaseProvider);
    // Fields declared on QuickReplyActivity itself are assigned directly, after every base field
    // is in place.
    instance.messageSender = messageSenderProvider.get();
    instance.notificationCleanupManager = notificationCleanupManagerProvider.get();
  }

  /**
   * Private, so instances come only from createInjector.
   */
  private QuickReplyActivityInjector(
      Provider<EventBus> sessionProvider,
      Provider<EventBus> secondSessionProvider,
      Provider<ActivityResultLauncher> networkClientProvider,
      Provider<ChatEventHolder> imageLoaderProvider,
      Provider<ActivityTracker> contactRepositoryProvider,
      Provider<ChatSyncDependencies> conversationCacheProvider,
      Provider<PresenceManager> preferenceStoreProvider,
      Provider<InviteStatusManager> inviteStatusManagerProvider,
      Provider<WaveManager> loggerProvider,
      Provider<SocialMediaManager> socialMediaManagerProvider,
      Provider<ProfileDependencies> appDatabaseProvider,
      Provider<DeltaChatMessageQueue> messageSenderProvider,
      Provider<NotificationCleanupManager> notificationCleanupManagerProvider) {
    // These checks run only when assertions are enabled with -ea. Without it, a null provider is
    // stored and fails later as a NullPointerException on the first injectMembers call.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert secondSessionProvider != null;
    this.secondSessionProvider = secondSessionProvider;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert contactRepositoryProvider != null;
    this.contactRepositoryProvider = contactRepositoryProvider;
    assert conversationCacheProvider != null;
    this.conversationCacheProvider = conversationCacheProvider;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
    assert inviteStatusManagerProvider != null;
    this.inviteStatusManagerProvider = inviteStatusManagerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert socialMediaManagerProvider != null;
    this.socialMediaManagerProvider = socialMediaManagerProvider;
    assert appDatabaseProvider != null;
    this.appDatabaseProvider = appDatabaseProvider;
    assert messageSenderProvider != null;
    this.messageSenderProvider = messageSenderProvider;
    assert notificationCleanupManagerProvider != null;
    this.notificationCleanupManagerProvider = notificationCleanupManagerProvider;
  }

  /**
   * Arguments are positional. sessionProvider and secondSessionProvider share the type
   * Provider<EventBus>, so swapping them still compiles but puts each bus in the other field,
   * registrar versus eventBus.
   */
  public static MembersInjector<QuickReplyActivity> createInjector(
      Provider<EventBus> sessionProvider,
      Provider<EventBus> secondSessionProvider,
      Provider<ActivityResultLauncher> networkClientProvider,
      Provider<ChatEventHolder> imageLoaderProvider,
      Provider<ActivityTracker> contactRepositoryProvider,
      Provider<ChatSyncDependencies> conversationCacheProvider,
      Provider<PresenceManager> preferenceStoreProvider,
      Provider<InviteStatusManager> inviteStatusManagerProvider,
      Provider<WaveManager> loggerProvider,
      Provider<SocialMediaManager> socialMediaManagerProvider,
      Provider<ProfileDependencies> appDatabaseProvider,
      Provider<DeltaChatMessageQueue> messageSenderProvider,
      Provider<NotificationCleanupManager> notificationCleanupManagerProvider) {
      return new QuickReplyActivityInjector(
        sessionProvider, secondSessionProvider, networkClientProvider, imageLoaderProvider, contactRepositoryProvider, conversationCacheProvider, preferenceStoreProvider, inviteStatusManagerProvider, loggerProvider, socialMediaManagerProvider, appDatabaseProvider, messageSenderProvider, notificationCleanupManagerProvider);
  }
}
