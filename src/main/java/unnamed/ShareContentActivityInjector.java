package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.ui.activity.ShareContentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the eleven InboxBaseActivity fields of a ShareContentActivity. It sets no fields of its
 * own, so all of the work goes through the static helpers of InboxBaseActivityInjector.
 */
public final class ShareContentActivityInjector implements MembersInjector<ShareContentActivity> {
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

  /**
   * Every provider's get() runs once per call. Sharing between activities depends on the provider
   * bindings.
   */
  @Override
  public final void injectMembers(ShareContentActivity instance) {
    // A null instance fails here, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Same order as the base injector's own injectMembers. A new InboxBaseActivity field needs a
    // matching call here, or it remains unset for this activity.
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
  }

  /**
   * Reachable only through createInjector.
   */
  private ShareContentActivityInjector(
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
      Provider<ProfileDependencies> appDatabaseProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider surfaces later as a
    // NullPointerException inside injectMembers.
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
  }

  /**
   * The two Provider<EventBus> parameters come first and have the same type. Passing them in the
   * wrong order compiles and swaps registrar and eventBus.
   */
  public static MembersInjector<ShareContentActivity> createInjector(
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
      Provider<ProfileDependencies> appDatabaseProvider) {
      return new ShareContentActivityInjector(
        sessionProvider, secondSessionProvider, networkClientProvider, imageLoaderProvider, contactRepositoryProvider, conversationCacheProvider, preferenceStoreProvider, inviteStatusManagerProvider, loggerProvider, socialMediaManagerProvider, appDatabaseProvider);
  }
}
