/*
 * Fills the injectable fields of an AuthActivity from twelve providers held since construction.
 * create is the public entry point, and it passes its arguments in the same order to the private
 * constructor, which stores each provider. Each call to injectMembers first hands eleven providers
 * to the static InboxBaseActivityInjector helpers, which set the fields shared with the other
 * activity injectors, and then assigns notificationManager directly. The injector keeps no values
 * of its own: every injection calls the providers anew, so how each provider was built decides
 * whether two activities share an instance.
 */
package unnamed;

import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.activity.AuthActivity;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Holds only final provider references, so one instance can inject any number of AuthActivity
 * objects; only the target activity's fields change during injection.
 */
public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  /**
   * Both EventBus providers share one type, so the compiler cannot catch a swap between them; the
   * first goes to injectRegistrar and the second to injectEventBus.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EventBus> eventBusProvider2;

  private final Provider<ActivityResultLauncher> activityResultLauncherProvider;

  /**
   * This ChatEventHolder provider is named featureFlagProvider and is passed to injectImageLoader;
   * trace it by position and type, not by these names.
   */
  private final Provider<ChatEventHolder> featureFlagProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<ChatSyncDependencies> currentUserProvider;

  private final Provider<PresenceManager> presenceManagerProvider;

  private final Provider<InviteStatusManager> inviteStatusManagerProvider;

  private final Provider<WaveManager> waveManagerProvider;

  private final Provider<SocialMediaManager> socialMediaManagerProvider;

  private final Provider<ProfileDependencies> accountManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * Private, so instances come only from create. Each assert runs only when the JVM enables
   * assertions; without them a null provider is stored unchecked.
   */
  private AuthActivity_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<EventBus> eventBusProvider2,
      Provider<ActivityResultLauncher> activityResultLauncherProvider,
      Provider<ChatEventHolder> featureFlagProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<ChatSyncDependencies> currentUserProvider,
      Provider<PresenceManager> presenceManagerProvider,
      Provider<InviteStatusManager> inviteStatusManagerProvider,
      Provider<WaveManager> waveManagerProvider,
      Provider<SocialMediaManager> socialMediaManagerProvider,
      Provider<ProfileDependencies> accountManagerProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert eventBusProvider2 != null;
    this.eventBusProvider2 = eventBusProvider2;
    assert activityResultLauncherProvider != null;
    this.activityResultLauncherProvider = activityResultLauncherProvider;
    assert featureFlagProvider != null;
    this.featureFlagProvider = featureFlagProvider;
    assert activityTrackerProvider != null;
    this.activityTrackerProvider = activityTrackerProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert presenceManagerProvider != null;
    this.presenceManagerProvider = presenceManagerProvider;
    assert inviteStatusManagerProvider != null;
    this.inviteStatusManagerProvider = inviteStatusManagerProvider;
    assert waveManagerProvider != null;
    this.waveManagerProvider = waveManagerProvider;
    assert socialMediaManagerProvider != null;
    this.socialMediaManagerProvider = socialMediaManagerProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // Checked before any provider is asked for a value, so a null target leaves every provider
    // untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are paired with inject methods by position, not by name; for example,
    // injectResultRegistry receives activityResultLauncherProvider. Reordering these calls or the
    // constructor parameters changes which field gets what.
    InboxBaseActivityInjector.injectRegistrar(instance, eventBusProvider);
    InboxBaseActivityInjector.injectEventBus(instance, eventBusProvider2);
    InboxBaseActivityInjector.injectResultRegistry(instance, activityResultLauncherProvider);
    InboxBaseActivityInjector.injectImageLoader(instance, featureFlagProvider);
    InboxBaseActivityInjector.injectActivityTracker(instance, activityTrackerProvider);
    InboxBaseActivityInjector.injectSessionManager(instance, currentUserProvider);
    InboxBaseActivityInjector.injectPresenceManager(instance, presenceManagerProvider);
    InboxBaseActivityInjector.injectInviteStatusManager(instance, inviteStatusManagerProvider);
    InboxBaseActivityInjector.injectWaveNotifier(instance, waveManagerProvider);
    InboxBaseActivityInjector.injectSocialMediaManager(instance, socialMediaManagerProvider);
    InboxBaseActivityInjector.injectSettingsStore(instance, accountManagerProvider);
    // The only field set directly rather than through InboxBaseActivityInjector, and the last one
    // set, so it is assigned after every base helper has run.
    instance.notificationManager = notificationManagerProvider.get();
  }

  /**
   * Public entry point for building this injector. It forwards its arguments unchanged and in
   * order, so callers must match the constructor's order, and a swap of the two same-typed
   * EventBus parameters still compiles.
   */
  public static MembersInjector<AuthActivity> create(
      Provider<EventBus> eventBusProvider,
      Provider<EventBus> eventBusProvider2,
      Provider<ActivityResultLauncher> activityResultLauncherProvider,
      Provider<ChatEventHolder> featureFlagProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<ChatSyncDependencies> currentUserProvider,
      Provider<PresenceManager> presenceManagerProvider,
      Provider<InviteStatusManager> inviteStatusManagerProvider,
      Provider<WaveManager> waveManagerProvider,
      Provider<SocialMediaManager> socialMediaManagerProvider,
      Provider<ProfileDependencies> accountManagerProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new AuthActivity_MembersInjector(
        eventBusProvider,
        eventBusProvider2,
        activityResultLauncherProvider,
        featureFlagProvider,
        activityTrackerProvider,
        currentUserProvider,
        presenceManagerProvider,
        inviteStatusManagerProvider,
        waveManagerProvider,
        socialMediaManagerProvider,
        accountManagerProvider,
        notificationManagerProvider);
  }
}
