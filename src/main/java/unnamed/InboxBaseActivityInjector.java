package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one static setter per InboxBaseActivity field. The subclass injectors call these, so each
 * base field is written in one place.
 */
public final class InboxBaseActivityInjector implements MembersInjector<InboxBaseActivity> {
  private Provider<EventBus> sessionProvider;

  private Provider<EventBus> secondSessionProvider;

  private Provider<ActivityResultLauncher> networkClientProvider;

  private Provider<ChatEventHolder> imageLoaderProvider;

  private Provider<ActivityTracker> contactRepositoryProvider;

  private Provider<ChatSyncDependencies> conversationCacheProvider;

  private Provider<PresenceManager> preferenceStoreProvider;

  private Provider<InviteStatusManager> inviteStatusManagerProvider;

  private Provider<WaveManager> loggerProvider;

  private Provider<SocialMediaManager> socialMediaManagerProvider;

  private Provider<ProfileDependencies> appDatabaseProvider;

  /**
   * Writes the same eleven fields, in the same order, as the static helpers below.
   */
  @Override
  public final void injectMembers(InboxBaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.registrar = sessionProvider.get();
    instance.eventBus = secondSessionProvider.get();
    instance.resultRegistry = networkClientProvider.get();
    instance.versionChecker = imageLoaderProvider.get();
    instance.activityTracker = contactRepositoryProvider.get();
    instance.sessionManager = conversationCacheProvider.get();
    instance.featureFlags = preferenceStoreProvider.get();
    instance.inviteStatus = inviteStatusManagerProvider.get();
    instance.waveNotifier = loggerProvider.get();
    instance.socialMediaManager = socialMediaManagerProvider.get();
    instance.settingsStore = appDatabaseProvider.get();
  }

  /**
   * Each helper calls get() once and assigns one field. None of them checks instance for null.
   * With a null activity, the provider's get() still runs first, and the NullPointerException
   * comes on the assignment.
   */
  public static void injectSession(InboxBaseActivity instance, Provider<EventBus> sessionProvider) {
    instance.registrar = sessionProvider.get();
  }

  /**
   * Takes the same provider type as injectSession and differs only in the target field: eventBus
   * here, registrar there.
   */
  public static void injectSecondSession(InboxBaseActivity instance,
      Provider<EventBus> secondSessionProvider) {
    instance.eventBus = secondSessionProvider.get();
  }

  public static void injectNetworkClient(InboxBaseActivity instance,
      Provider<ActivityResultLauncher> networkClientProvider) {
    instance.resultRegistry = networkClientProvider.get();
  }

  public static void injectImageLoader(InboxBaseActivity instance,
      Provider<ChatEventHolder> imageLoaderProvider) {
    instance.versionChecker = imageLoaderProvider.get();
  }

  public static void injectContactRepository(InboxBaseActivity instance,
      Provider<ActivityTracker> contactRepositoryProvider) {
    instance.activityTracker = contactRepositoryProvider.get();
  }

  public static void injectConversationCache(InboxBaseActivity instance,
      Provider<ChatSyncDependencies> conversationCacheProvider) {
    instance.sessionManager = conversationCacheProvider.get();
  }

  public static void injectPreferenceStore(InboxBaseActivity instance,
      Provider<PresenceManager> preferenceStoreProvider) {
    instance.featureFlags = preferenceStoreProvider.get();
  }

  public static void injectInviteStatusManager(InboxBaseActivity instance,
      Provider<InviteStatusManager> inviteStatusManagerProvider) {
    instance.inviteStatus = inviteStatusManagerProvider.get();
  }

  public static void injectLogger(InboxBaseActivity instance, Provider<WaveManager> loggerProvider) {
    instance.waveNotifier = loggerProvider.get();
  }

  public static void injectSocialMediaManager(InboxBaseActivity instance,
      Provider<SocialMediaManager> socialMediaManagerProvider) {
    instance.socialMediaManager = socialMediaManagerProvider.get();
  }

  public static void injectAppDatabase(InboxBaseActivity instance,
      Provider<ProfileDependencies> appDatabaseProvider) {
    instance.settingsStore = appDatabaseProvider.get();
  }
}
