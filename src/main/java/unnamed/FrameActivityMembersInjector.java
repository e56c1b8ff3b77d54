package unnamed;

import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.ui.activity.FrameActivity;

import dagger.MembersInjector;

import javax.inject.Provider;
import de.greenrobot.event.EventBus;

/**
 * Injects only the base-activity members for FrameActivity. FrameActivity adds no fields of its
 * own here.
 */
public final class FrameActivityMembersInjector implements MembersInjector<FrameActivity> {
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
   * All eleven providers are asked again on each call, so reinjecting overwrites every member. If
   * one throws, the members after it are left untouched.
   */
  @Override
  public final void injectMembers(FrameActivity instance) {
    // Rejects a null target with a NullPointerException before fetching anything.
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
  }

  /**
   * Built only through create. The asserts guard against null providers only when assertions are
   * enabled; otherwise the failure moves to injectMembers.
   */
  private FrameActivityMembersInjector(Provider<EventBus> firstApplicationComponentProvider,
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
   * Forwards every provider to the constructor unchanged and in the same order. The two
   * Provider<EventBus> parameters can be swapped without a compile error.
   */
  public static MembersInjector<FrameActivity> create(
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
    return new FrameActivityMembersInjector(firstApplicationComponentProvider, secondApplicationComponentProvider, activityComponentProvider, activityDependenciesProvider, chatDependenciesProvider, chatSyncDependenciesProvider, inboxDependenciesProvider, inviteStatusManagerProvider, socialDependenciesProvider, socialMediaManagerProvider, profileDependenciesProvider);
  }
}
