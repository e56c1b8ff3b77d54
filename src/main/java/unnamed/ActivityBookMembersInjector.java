/*
 * Applies field injection to an ActivityBookActivity from eleven providers held since
 * construction. The constructor is private, so create is the only way in from outside, and it
 * passes its arguments through unchanged and in the same order. injectMembers rejects a null
 * activity, then hands each Provider object, not a value taken from it, to one static
 * InboxBaseActivityInjector method in a fixed sequence. The fields are final and assigned once, so
 * one injector can serve any number of activities.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.ui.activityBook.ActivityBookActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link ActivityBookActivity}.
 */
public final class ActivityBookMembersInjector implements MembersInjector<ActivityBookActivity> {
  /**
   * registrarProvider and eventBusProvider share the Provider<EventBus> type. Only argument position
   * in create tells them apart.
   */
  private final Provider<EventBus> registrarProvider;

  private final Provider<EventBus> eventBusProvider;
  /**
   * Goes to injectResultRegistry. Each provider here is paired with its InboxBaseActivityInjector
   * method only by the order of calls in injectMembers, not by its name.
   */
  private final Provider<ActivityResultLauncher> launcherProvider;
  private final Provider<ChatEventHolder> accountCacheProvider;
  private final Provider<ActivityTracker> activityTrackerProvider;
  private final Provider<ChatSyncDependencies> currentUserProvider;
  private final Provider<PresenceManager> presenceManagerProvider;
  private final Provider<InviteStatusManager> inviteStatusManagerProvider;
  private final Provider<WaveManager> waveManagerProvider;
  private final Provider<SocialMediaManager> socialMediaManagerProvider;
  private final Provider<ProfileDependencies> accountManagerProvider;

  /**
   * Every call passes the same Provider objects, so repeated injection reuses whatever those
   * providers return. Whether a fresh value is fetched each time is decided by the providers and
   * InboxBaseActivityInjector.
   */
  @Override
  public void injectMembers(ActivityBookActivity instance) {
    // A null activity stops here with a NullPointerException before any InboxBaseActivityInjector
    // method runs, so no activity is left half injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // registrarProvider feeds injectRegistrar and eventBusProvider feeds injectEventBus. The two
    // fields share one type, so exchanging them in these two calls would still compile.
    InboxBaseActivityInjector.injectRegistrar(instance, registrarProvider);
    InboxBaseActivityInjector.injectEventBus(instance, eventBusProvider);
    InboxBaseActivityInjector.injectResultRegistry(instance, launcherProvider);
    // accountCacheProvider, a Provider<ChatEventHolder>, is what injectImageLoader receives. The
    // pairing comes from this call alone.
    InboxBaseActivityInjector.injectImageLoader(instance, accountCacheProvider);
    InboxBaseActivityInjector.injectActivityTracker(instance, activityTrackerProvider);
    InboxBaseActivityInjector.injectSessionManager(instance, currentUserProvider);
    InboxBaseActivityInjector.injectPresenceManager(instance, presenceManagerProvider);
    InboxBaseActivityInjector.injectInviteStatusManager(instance, inviteStatusManagerProvider);
    InboxBaseActivityInjector.injectWaveNotifier(instance, waveManagerProvider);
    InboxBaseActivityInjector.injectSocialMediaManager(instance, socialMediaManagerProvider);
    InboxBaseActivityInjector.injectSettingsStore(instance, accountManagerProvider);
  }

  /**
   * Private, so instances come only from create. The eleven parameters are stored into the fields
   * of the same names, in the same order.
   */
  private ActivityBookMembersInjector(
      Provider<EventBus> registrarProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityResultLauncher> launcherProvider,
      Provider<ChatEventHolder> accountCacheProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<ChatSyncDependencies> currentUserProvider,
      Provider<PresenceManager> presenceManagerProvider,
      Provider<InviteStatusManager> inviteStatusManagerProvider,
      Provider<WaveManager> waveManagerProvider,
      Provider<SocialMediaManager> socialMediaManagerProvider,
      Provider<ProfileDependencies> accountManagerProvider) {
    // Each assert checks only when assertions are enabled at run time. Otherwise a null provider
    // is stored as is and later passed on by injectMembers.
    assert registrarProvider != null;
    this.registrarProvider = registrarProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert launcherProvider != null;
    this.launcherProvider = launcherProvider;
    assert accountCacheProvider != null;
    this.accountCacheProvider = accountCacheProvider;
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
  }

  /**
   * Arguments are taken by position in constructor order. Swapping the two Provider<EventBus> arguments
   * still compiles.
   */
  public static MembersInjector<ActivityBookActivity> create(
      Provider<EventBus> registrarProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityResultLauncher> launcherProvider,
      Provider<ChatEventHolder> accountCacheProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<ChatSyncDependencies> currentUserProvider,
      Provider<PresenceManager> presenceManagerProvider,
      Provider<InviteStatusManager> inviteStatusManagerProvider,
      Provider<WaveManager> waveManagerProvider,
      Provider<SocialMediaManager> socialMediaManagerProvider,
      Provider<ProfileDependencies> accountManagerProvider) {
    // Returns a new injector on each call. Nothing is cached here, and nothing is checked beyond
    // the constructor asserts.
    return new ActivityBookMembersInjector(
        registrarProvider,
        eventBusProvider,
        launcherProvider,
        accountCacheProvider,
        activityTrackerProvider,
        currentUserProvider,
        presenceManagerProvider,
        inviteStatusManagerProvider,
        waveManagerProvider,
        socialMediaManagerProvider,
        accountManagerProvider);
  }
}
