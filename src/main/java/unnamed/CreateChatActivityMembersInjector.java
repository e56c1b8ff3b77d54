package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.ui.activity.CreateChatActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only the members CreateChatActivity shares with the base activity. It sets no field of
 * its own.
 */
public final class CreateChatActivityMembersInjector implements MembersInjector<CreateChatActivity> {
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
   * Every call runs get() on all eleven providers again, so reinjecting an activity overwrites
   * what it held. A throwing provider leaves the remaining members unset.
   */
  @Override
  public final void injectMembers(CreateChatActivity instance) {
    // A null target fails fast, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    InboxBaseActivityInjector.injectRegistrar(instance, firstApplicationComponentProvider);
    InboxBaseActivityInjector.injectEventBus(instance, secondApplicationComponentProvider);
    InboxBaseActivityInjector.injectResultRegistry(instance, activityComponentProvider);
    InboxBaseActivityInjector.injectImageLoader(instance, activityDependenciesProvider);
    InboxBaseActivityInjector.injectActivityTracker(instance, chatDependenciesProvider);
    InboxBaseActivityInjector.injectSessionManager(instance, chatSyncDependenciesProvider);
    InboxBaseActivityInjector.injectPresenceManager(instance, inboxDependenciesProvider);
    InboxBaseActivityInjector.injectInviteStatusManager(instance, inviteStatusManagerProvider);
    InboxBaseActivityInjector.injectWaveNotifier(instance, socialDependenciesProvider);
    InboxBaseActivityInjector.injectSocialMediaManager(instance, socialMediaManagerProvider);
    InboxBaseActivityInjector.injectSettingsStore(instance, profileDependenciesProvider);
  }

  /**
   * Reached only through create. The null asserts run only with assertions enabled; otherwise a
   * null provider fails later, when injectMembers first uses it.
   */
  private CreateChatActivityMembersInjector(Provider<EventBus> firstApplicationComponentProvider,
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
   * Hands the providers to the constructor in the same order. Both Provider<EventBus> parameters
   * share one type, so a swapped pair still compiles.
   */
  public static MembersInjector<CreateChatActivity> create(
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
    return new CreateChatActivityMembersInjector(firstApplicationComponentProvider, secondApplicationComponentProvider, activityComponentProvider, activityDependenciesProvider, chatDependenciesProvider, chatSyncDependenciesProvider, inboxDependenciesProvider, inviteStatusManagerProvider, socialDependenciesProvider, socialMediaManagerProvider, profileDependenciesProvider);
  }
}
