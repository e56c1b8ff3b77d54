package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.ui.activity.SocialMediaAccountActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the eleven fields a SocialMediaAccountActivity inherits from InboxBaseActivity. There are
 * no fields of its own, so every assignment is delegated to InboxBaseActivityInjector.
 */
public final class SocialMediaAccountActivityInjector implements MembersInjector<SocialMediaAccountActivity> {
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
   * Calls get() on each provider once per activity. Any sharing of objects is decided by the
   * provider bindings.
   */
  @Override
  public final void injectMembers(SocialMediaAccountActivity instance) {
    // A null activity throws before any provider runs, so no half-filled state is left behind.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order matches InboxBaseActivityInjector.injectMembers. A field added to the base class needs
    // a call here as well.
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
   * Only createInjector constructs this class.
   */
  private SocialMediaAccountActivityInjector(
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
    // Active only under -ea. Without it, a null provider shows up as a NullPointerException at the
    // first injection instead.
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
   * Parameters are matched by position. The first two share Provider<EventBus>, so a swap compiles
   * and exchanges registrar and eventBus.
   */
  public static MembersInjector<SocialMediaAccountActivity> createInjector(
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
      return new SocialMediaAccountActivityInjector(
        sessionProvider, secondSessionProvider, networkClientProvider, imageLoaderProvider, contactRepositoryProvider, conversationCacheProvider, preferenceStoreProvider, inviteStatusManagerProvider, loggerProvider, socialMediaManagerProvider, appDatabaseProvider);
  }
}
