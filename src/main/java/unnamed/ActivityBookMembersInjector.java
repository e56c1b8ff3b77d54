package unnamed;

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
   * sessionProvider and ownerProvider share the Provider<cvp> type. Only argument position in
   * create tells them apart.
   */
  private final Provider<cvp> sessionProvider;

  private final Provider<cvp> ownerProvider;
  private final Provider<ActivityResultLauncher> launcherProvider;
  private final Provider<AccountCache> accountCacheProvider;
  private final Provider<ActivityTracker> activityTrackerProvider;
  private final Provider<CurrentUser> currentUserProvider;
  private final Provider<PresenceManager> presenceManagerProvider;
  private final Provider<InviteStatusManager> inviteStatusManagerProvider;
  private final Provider<WaveManager> waveManagerProvider;
  private final Provider<SocialMediaManager> socialMediaManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;

  /**
   * Unlike the constructor asserts, this check always runs. A null instance fails here before any
   * field is set.
   */
  @Override
  public void injectMembers(ActivityBookActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call pairs one provider with one base-activity field. The pairing rests entirely on
    // which provider was stored in which field.
    InboxBaseActivityInjector.injectSession(instance, sessionProvider);
    InboxBaseActivityInjector.injectSecondSession(instance, ownerProvider);
    InboxBaseActivityInjector.injectNetworkClient(instance, launcherProvider);
    InboxBaseActivityInjector.injectImageLoader(instance, accountCacheProvider);
    InboxBaseActivityInjector.injectContactRepository(instance, activityTrackerProvider);
    InboxBaseActivityInjector.injectConversationCache(instance, currentUserProvider);
    InboxBaseActivityInjector.injectPreferenceStore(instance, presenceManagerProvider);
    InboxBaseActivityInjector.injectInviteStatusManager(instance, inviteStatusManagerProvider);
    InboxBaseActivityInjector.injectLogger(instance, waveManagerProvider);
    InboxBaseActivityInjector.injectSocialMediaManager(instance, socialMediaManagerProvider);
    InboxBaseActivityInjector.injectAppDatabase(instance, accountManagerProvider);
  }

  /**
   * Private, so create is the only way to build one. The asserts run only with assertions enabled;
   * without them, a null provider is stored as is.
   */
  private ActivityBookMembersInjector(
      Provider<cvp> sessionProvider,
      Provider<cvp> ownerProvider,
      Provider<ActivityResultLauncher> launcherProvider,
      Provider<AccountCache> accountCacheProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<PresenceManager> presenceManagerProvider,
      Provider<InviteStatusManager> inviteStatusManagerProvider,
      Provider<WaveManager> waveManagerProvider,
      Provider<SocialMediaManager> socialMediaManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert ownerProvider != null;
    this.ownerProvider = ownerProvider;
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
   * Arguments are taken by position in constructor order. Swapping the two Provider<cvp> arguments
   * still compiles.
   */
  public static MembersInjector<ActivityBookActivity> create(
      Provider<cvp> sessionProvider,
      Provider<cvp> ownerProvider,
      Provider<ActivityResultLauncher> launcherProvider,
      Provider<AccountCache> accountCacheProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<PresenceManager> presenceManagerProvider,
      Provider<InviteStatusManager> inviteStatusManagerProvider,
      Provider<WaveManager> waveManagerProvider,
      Provider<SocialMediaManager> socialMediaManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new ActivityBookMembersInjector(
        sessionProvider,
        ownerProvider,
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
