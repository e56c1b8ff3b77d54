/*
 * Fills the injectable fields of a ChatActivity from eighteen providers. create forwards its
 * arguments in order to the private constructor, which stores each one. injectMembers first passes
 * eleven providers to the static InboxBaseActivityInjector helpers for the fields shared with
 * other activities, then assigns nine ChatActivity fields directly. Two providers serve more than
 * one field: currentUserProvider feeds both injectSessionManager and userManager, and
 * chatManagerProvider feeds both chatManager and chatManager2. Each of these get() calls happens
 * again on every injection, so the way those providers are scoped decides whether repeated reads
 * return the same object.
 */
package unnamed;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.SharedMediaManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.activity.ChatActivity;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Holds only the provider references; nothing about a particular ChatActivity is kept between
 * calls.
 */
public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  /**
   * Both EventBus providers share one type, so a swap between them compiles; the first goes to
   * injectRegistrar and the second to injectEventBus.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EventBus> eventBusProvider2;

  private final Provider<ActivityResultLauncher> activityResultLauncherProvider;

  /**
   * Named featureFlagProvider but typed ChatEventHolder, and it is passed to injectImageLoader.
   */
  private final Provider<ChatEventHolder> featureFlagProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<ChatSyncDependencies> currentUserProvider;

  private final Provider<PresenceManager> presenceManagerProvider;

  private final Provider<InviteStatusManager> inviteStatusManagerProvider;

  private final Provider<WaveManager> waveManagerProvider;

  private final Provider<SocialMediaManager> socialMediaManagerProvider;

  private final Provider<ProfileDependencies> accountManagerProvider;

  /**
   * The providers from peopleManagerProvider through deltaEngineProvider serve only the direct
   * field assignments in injectMembers.
   */
  private final Provider<PeopleManager> peopleManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  private final Provider<ChatManager> chatManagerProvider;

  /**
   * Fills the field named chatActions, so the field name and the provider type differ; trace it by
   * type.
   */
  private final Provider<GroupProfilePresenter> groupProfilePresenterProvider;

  private final Provider<SharedMediaManager> sharedMediaManagerProvider;

  private final Provider<DeltaEngine> deltaEngineProvider;

  /**
   * Private, so instances come only from create. Each assert runs only when the JVM enables
   * assertions; without them a null provider is stored unchecked.
   */
  private ChatActivity_MembersInjector(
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
      Provider<PeopleManager> peopleManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<GroupProfilePresenter> groupProfilePresenterProvider,
      Provider<SharedMediaManager> sharedMediaManagerProvider,
      Provider<DeltaEngine> deltaEngineProvider) {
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
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert chatManagerProvider != null;
    this.chatManagerProvider = chatManagerProvider;
    assert groupProfilePresenterProvider != null;
    this.groupProfilePresenterProvider = groupProfilePresenterProvider;
    assert sharedMediaManagerProvider != null;
    this.sharedMediaManagerProvider = sharedMediaManagerProvider;
    assert deltaEngineProvider != null;
    this.deltaEngineProvider = deltaEngineProvider;
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // Checked before any provider is asked for a value, so a null target leaves every provider
    // untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are paired with inject methods by position, not by name; for example,
    // injectSessionManager receives currentUserProvider. Keep this order in step with the
    // constructor.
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
    // currentUserProvider is read a second time here, after injectSessionManager already received
    // it, to fill userManager.
    instance.userManager = currentUserProvider.get();
    instance.peopleManager = peopleManagerProvider.get();
    instance.notificationManager = notificationManagerProvider.get();
    instance.keyValueStore = keyValueStoreProvider.get();
    instance.chatManager = chatManagerProvider.get();
    // If this provider is a GroupProfilePresenter_Factory, each injection builds a fresh
    // presenter, because that factory constructs a new one on every get().
    instance.chatActions = groupProfilePresenterProvider.get();
    instance.sharedMedia = sharedMediaManagerProvider.get();
    // Second read of chatManagerProvider: chatManager and chatManager2 hold the same object only
    // if that provider returns the same one each time.
    instance.chatManager2 = chatManagerProvider.get();
    // The field named dataStore receives the DeltaEngine provider's value.
    instance.dataStore = deltaEngineProvider.get();
  }

  /**
   * Public entry point that forwards all eighteen providers in order to the private constructor; a
   * swap of the two EventBus parameters still compiles.
   */
  public static MembersInjector<ChatActivity> create(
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
      Provider<PeopleManager> peopleManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<GroupProfilePresenter> groupProfilePresenterProvider,
      Provider<SharedMediaManager> sharedMediaManagerProvider,
      Provider<DeltaEngine> deltaEngineProvider) {
    return new ChatActivity_MembersInjector(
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
        peopleManagerProvider,
        notificationManagerProvider,
        keyValueStoreProvider,
        chatManagerProvider,
        groupProfilePresenterProvider,
        sharedMediaManagerProvider,
        deltaEngineProvider);
  }
}
