package unnamed;

import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.ui.activity.WebPageActivity;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Fills the eleven InboxBaseActivity fields of a WebPageActivity. It adds none of its own, so
 * every line delegates to InboxBaseActivityInjector.
 */
public final class WebPageActivityInjector implements MembersInjector<WebPageActivity> {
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
   * Each provider's get() is invoked once per call. Whether objects are shared across activities
   * depends on the provider bindings.
   */
  @Override
  public final void injectMembers(WebPageActivity instance) {
    // A null activity is refused before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Follows the order of InboxBaseActivityInjector.injectMembers. A field added to
    // InboxBaseActivity must also be added here.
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
   * Private; createInjector is the only way in.
   */
  private WebPageActivityInjector(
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
    // Evaluated only with assertions enabled. Otherwise a null provider fails later with a
    // NullPointerException during injectMembers.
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
   * The first two arguments are both Provider<EventBus>. Passing them in the wrong order compiles
   * and swaps registrar and eventBus.
   */
  public static MembersInjector<WebPageActivity> createInjector(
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
      return new WebPageActivityInjector(
        sessionProvider, secondSessionProvider, networkClientProvider, imageLoaderProvider, contactRepositoryProvider, conversationCacheProvider, preferenceStoreProvider, inviteStatusManagerProvider, loggerProvider, socialMediaManagerProvider, appDatabaseProvider);
  }
}
