package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.ui.activity.ForwardActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only the members ForwardActivity shares with the base activity. No field declared on
 * ForwardActivity itself is set here.
 */
public final class ForwardActivityMembersInjector implements MembersInjector<ForwardActivity> {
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
   * Providers are queried afresh on every call, so a second injection replaces earlier values. An
   * exception from one provider propagates and stops the rest.
   */
  @Override
  public final void injectMembers(ForwardActivity instance) {
    // A null target is refused before any provider is touched.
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
   * Only create calls this. If assertions are off, a null provider is accepted here and only fails
   * once injectMembers passes it on.
   */
  private ForwardActivityMembersInjector(Provider<EventBus> firstApplicationComponentProvider,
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
   * The arguments go through in the order the constructor declares them. Two of them are
   * Provider<EventBus>, so swapping that pair compiles without warning.
   */
  public static MembersInjector<ForwardActivity> create(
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
    return new ForwardActivityMembersInjector(firstApplicationComponentProvider, secondApplicationComponentProvider, activityComponentProvider, activityDependenciesProvider, chatDependenciesProvider, chatSyncDependenciesProvider, inboxDependenciesProvider, inviteStatusManagerProvider, socialDependenciesProvider, socialMediaManagerProvider, profileDependenciesProvider);
  }
}
