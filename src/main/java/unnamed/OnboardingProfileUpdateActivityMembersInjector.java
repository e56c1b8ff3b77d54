package unnamed;

import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.ui.activity.OnboardingProfileUpdateActivity;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Fills the members OnboardingProfileUpdateActivity shares with the base activity, plus its own
 * onboardingTracker field.
 */
public final class OnboardingProfileUpdateActivityMembersInjector implements MembersInjector<OnboardingProfileUpdateActivity> {
  private final Provider<EventBus> firstApplicationComponentProvider;

  private final Provider<EventBus> secondApplicationComponentProvider;

  private final Provider<ActivityResultLauncher> activityComponentProvider;

  private final Provider<ChatEventHolder> activityDependenciesProvider;

  private final Provider<ActivityTracker> chatDependenciesProvider;

  private final Provider<ChatSyncDependencies> chatSyncDependenciesProvider;

  private final Provider<PresenceManager> inboxDependenciesProvider;

  private final Provider<InviteStatusManager> inviteStatusManagerProvider;

  private final Provider<WaveManager> socialDependenciesProvider;

  private final Provider<SocialMediaManager> socialMediaManagerProvider;

  private final Provider<ProfileDependencies> profileDependenciesProvider;

  /**
   * Every provider is queried again on each call, so a second injection overwrites all members. A
   * throwing provider stops the sequence and leaves the rest unset.
   */
  @Override
  public final void injectMembers(OnboardingProfileUpdateActivity instance) {
    // Null targets are rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    InboxBaseActivityInjector.injectSession(instance, firstApplicationComponentProvider);
    InboxBaseActivityInjector.injectSecondSession(instance, secondApplicationComponentProvider);
    InboxBaseActivityInjector.injectNetworkClient(instance, activityComponentProvider);
    InboxBaseActivityInjector.injectImageLoader(instance, activityDependenciesProvider);
    InboxBaseActivityInjector.injectContactRepository(instance, chatDependenciesProvider);
    InboxBaseActivityInjector.injectConversationCache(instance, chatSyncDependenciesProvider);
    InboxBaseActivityInjector.injectPreferenceStore(instance, inboxDependenciesProvider);
    InboxBaseActivityInjector.injectInviteStatusManager(instance, inviteStatusManagerProvider);
    InboxBaseActivityInjector.injectLogger(instance, socialDependenciesProvider);
    InboxBaseActivityInjector.injectSocialMediaManager(instance, socialMediaManagerProvider);
    InboxBaseActivityInjector.injectAppDatabase(instance, profileDependenciesProvider);
    // profileDependenciesProvider already fed injectAppDatabase. This second get() gives
    // onboardingTracker the same object only if the provider returns one instance each time. It
    // must stay after the base block.
    instance.onboardingTracker = profileDependenciesProvider.get();
  }

  /**
   * Only create reaches this. The asserts catch a null provider only with assertions enabled;
   * otherwise it fails later, inside injectMembers.
   */
  private OnboardingProfileUpdateActivityMembersInjector(
      Provider<EventBus> firstApplicationComponentProvider,
      Provider<EventBus> secondApplicationComponentProvider,
      Provider<ActivityResultLauncher> activityComponentProvider,
      Provider<ChatEventHolder> activityDependenciesProvider,
      Provider<ActivityTracker> chatDependenciesProvider,
      Provider<ChatSyncDependencies> chatSyncDependenciesProvider,
      Provider<PresenceManager> inboxDependenciesProvider,
      Provider<InviteStatusManager> inviteStatusManagerProvider,
      Provider<WaveManager> socialDependenciesProvider,
      Provider<SocialMediaManager> socialMediaManagerProvider,
      Provider<ProfileDependencies> profileDependenciesProvider) {
    assert firstApplicationComponentProvider != null;
    this.firstApplicationComponentProvider = firstApplicationComponentProvider;
    assert secondApplicationComponentProvider != null;
    this.secondApplicationComponentProvider = secondApplicationComponentProvider;
    assert activityComponentProvider != null;
    this.activityComponentProvider = activityComponentProvider;
    assert activityDependenciesProvider != null;
    this.activityDependenciesProvider = activityDependenciesProvider;
    assert chatDependenciesProvider != null;
    this.chatDependenciesProvider = chatDependenciesProvider;
    assert chatSyncDependenciesProvider != null;
    this.chatSyncDependenciesProvider = chatSyncDependenciesProvider;
    assert inboxDependenciesProvider != null;
    this.inboxDependenciesProvider = inboxDependenciesProvider;
    assert inviteStatusManagerProvider != null;
    this.inviteStatusManagerProvider = inviteStatusManagerProvider;
    assert socialDependenciesProvider != null;
    this.socialDependenciesProvider = socialDependenciesProvider;
    assert socialMediaManagerProvider != null;
    this.socialMediaManagerProvider = socialMediaManagerProvider;
    assert profileDependenciesProvider != null;
    this.profileDependenciesProvider = profileDependenciesProvider;
  }

  /**
   * Providers are forwarded in exactly the constructor's order. The two Provider<EventBus>
   * parameters can be swapped with no compile error.
   */
  public static MembersInjector<OnboardingProfileUpdateActivity> create(
      Provider<EventBus> firstApplicationComponentProvider,
      Provider<EventBus> secondApplicationComponentProvider,
      Provider<ActivityResultLauncher> activityComponentProvider,
      Provider<ChatEventHolder> activityDependenciesProvider,
      Provider<ActivityTracker> chatDependenciesProvider,
      Provider<ChatSyncDependencies> chatSyncDependenciesProvider,
      Provider<PresenceManager> inboxDependenciesProvider,
      Provider<InviteStatusManager> inviteStatusManagerProvider,
      Provider<WaveManager> socialDependenciesProvider,
      Provider<SocialMediaManager> socialMediaManagerProvider,
      Provider<ProfileDependencies> profileDependenciesProvider) {
    return new OnboardingProfileUpdateActivityMembersInjector(firstApplicationComponentProvider, secondApplicationComponentProvider, activityComponentProvider, activityDependenciesProvider, chatDependenciesProvider, chatSyncDependenciesProvider, inboxDependenciesProvider, inviteStatusManagerProvider, socialDependenciesProvider, socialMediaManagerProvider, profileDependenciesProvider);
  }
}
