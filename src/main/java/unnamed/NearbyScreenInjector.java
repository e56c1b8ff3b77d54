/*
 * Fills a NearbyScreenView from twenty providers, mostly by handing them to static helpers of two
 * other injectors. injectMembers runs fifteen ChatScreenInjector helpers, then six
 * BaseChatroomScreenInjector helpers, and finally sets nearbyManager itself. keyValueStoreProvider
 * and socialMediaManagerProvider are each passed to one helper in both groups. The private
 * constructor, reached through create, stores the providers once, and every injectMembers call
 * reuses them.
 */
package unnamed;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.BlockSpamHelper;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.NearbyManager;
import co.draverix.messenger.data.manager.NotificationCleanupManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.nearby.NearbyScreenView;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class NearbyScreenInjector implements MembersInjector<NearbyScreenView> {
  /**
   * Handed to two helpers, ChatScreenInjector.injectKeyValueStore and
   * BaseChatroomScreenInjector.injectKeyValueStore. Whether both end up with the same store
   * depends on this provider and on the helpers.
   */
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<FileManager> fileManagerProvider;
  /**
   * Reaches the view only through ChatScreenInjector.injectBus. The other EventBus provider,
   * secondaryEventBusProvider, goes to a different helper in the base chatroom group.
   */
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ChatSyncDependencies> chatSyncDependenciesProvider;
  private final Provider<ActivityResultLauncher> activityResultLauncherProvider;
  private final Provider<PresenceService> presenceServiceProvider;
  private final Provider<ChatStateStore> chatStateStoreProvider;
  /**
   * Routed only through ChatScreenInjector.injectPeopleManager; the base chatroom group receives
   * no PeopleManager provider.
   */
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<NotificationCleanupManager> notificationCleanupManagerProvider;
  private final Provider<NotificationManager> notificationManagerProvider;
  private final Provider<DeltaEventManager> deltaEventManagerProvider;
  private final Provider<BlockSpamHelper> blockSpamHelperProvider;
  /**
   * Like keyValueStoreProvider, this goes to two helpers: injectSocialMedia in the chat screen
   * group and injectSocialMediaManager in the base chatroom group.
   */
  private final Provider<SocialMediaManager> socialMediaManagerProvider;
  private final Provider<DeltaEngine> deltaEngineProvider;
  private final Provider<ChatManager> chatManagerProvider;
  private final Provider<ChatroomPresenter> chatroomPresenterProvider;
  private final Provider<DeltaChatMessageQueue> deltaChatMessageQueueProvider;
  /**
   * Only the base chatroom group receives this provider, through injectChatroomManager; no
   * ChatScreenInjector helper gets it.
   */
  private final Provider<ChatroomManager> chatroomManagerProvider;
  private final Provider<EventBus> secondaryEventBusProvider;
  /**
   * The only provider whose value injectMembers assigns directly instead of passing it through a
   * helper.
   */
  private final Provider<NearbyManager> nearbyManagerProvider;

  /**
   * Holds no state beyond the providers, so one injector can serve many views; each call hands the
   * same provider objects to the helpers again.
   */
  @Override
  public void injectMembers(NearbyScreenView instance) {
    // The null check precedes every helper, so no helper ever receives a null view.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Helpers run in this order, and a throw in one leaves the later fields unset. The call
    // pairing decides routing, not the names. For example, eventBusProvider feeds injectBus,
    // presenceServiceProvider feeds injectDrawingStore and deltaEngineProvider feeds
    // injectPreferences.
    ChatScreenInjector.injectKeyValueStore(instance, keyValueStoreProvider);
    ChatScreenInjector.injectFileManager(instance, fileManagerProvider);
    ChatScreenInjector.injectBus(instance, eventBusProvider);
    // Other pairings also differ from their names: chatSyncDependenciesProvider feeds
    // injectAccountManager, activityResultLauncherProvider feeds injectActivityLauncher and
    // chatStateStoreProvider feeds injectMediaStore.
    ChatScreenInjector.injectAccountManager(instance, chatSyncDependenciesProvider);
    ChatScreenInjector.injectActivityLauncher(instance, activityResultLauncherProvider);
    ChatScreenInjector.injectDrawingStore(instance, presenceServiceProvider);
    ChatScreenInjector.injectMediaStore(instance, chatStateStoreProvider);
    ChatScreenInjector.injectPeopleManager(instance, peopleManagerProvider);
    ChatScreenInjector.injectNotificationCleanup(instance, notificationCleanupManagerProvider);
    ChatScreenInjector.injectNotificationManager(instance, notificationManagerProvider);
    ChatScreenInjector.injectDeltaEventManager(instance, deltaEventManagerProvider);
    ChatScreenInjector.injectBlockSpamHelper(instance, blockSpamHelperProvider);
    ChatScreenInjector.injectSocialMedia(instance, socialMediaManagerProvider);
    ChatScreenInjector.injectPreferences(instance, deltaEngineProvider);
    ChatScreenInjector.injectChatManager(instance, chatManagerProvider);
    // chatroomPresenterProvider fills the chatroom presenter, and deltaChatMessageQueueProvider
    // fills the message queue.
    BaseChatroomScreenInjector.injectPresenter(instance, chatroomPresenterProvider);
    BaseChatroomScreenInjector.injectMessagingService(instance, deltaChatMessageQueueProvider);
    BaseChatroomScreenInjector.injectChatroomManager(instance, chatroomManagerProvider);
    // This is the second hand-off of keyValueStoreProvider, after the chat screen group's
    // injectKeyValueStore has already received it.
    BaseChatroomScreenInjector.injectKeyValueStore(instance, keyValueStoreProvider);
    // This is the second hand-off of socialMediaManagerProvider, after injectSocialMedia in the
    // chat screen group. The helper names differ even though the provider is the same.
    BaseChatroomScreenInjector.injectSocialMediaManager(instance, socialMediaManagerProvider);
    // secondaryEventBusProvider goes here, separate from eventBusProvider, even though both have the
    // same type.
    BaseChatroomScreenInjector.injectSecondaryProvider(instance, secondaryEventBusProvider);
    // Set last and directly, after all twenty-one helper calls, so it stays unset whenever any
    // helper throws.
    instance.nearbyManager = nearbyManagerProvider.get();
  }

  /**
   * Twenty providers, two of them the same type EventBus. Swapping eventBusProvider and
   * secondaryEventBusProvider here or in create compiles but misroutes both.
   */
  private NearbyScreenInjector(
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ChatSyncDependencies> chatSyncDependenciesProvider,
      Provider<ActivityResultLauncher> activityResultLauncherProvider,
      Provider<PresenceService> presenceServiceProvider,
      Provider<ChatStateStore> chatStateStoreProvider,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<NotificationCleanupManager> notificationCleanupManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<DeltaEventManager> deltaEventManagerProvider,
      Provider<BlockSpamHelper> blockSpamHelperProvider,
      Provider<SocialMediaManager> socialMediaManagerProvider,
      Provider<DeltaEngine> deltaEngineProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<ChatroomPresenter> chatroomPresenterProvider,
      Provider<DeltaChatMessageQueue> deltaChatMessageQueueProvider,
      Provider<ChatroomManager> chatroomManagerProvider,
      Provider<EventBus> secondaryEventBusProvider,
      Provider<NearbyManager> nearbyManagerProvider) {  
    // The asserts run only when the JVM enables assertions. Otherwise a null provider is stored
    // unchecked, and trouble appears only when injectMembers passes it to a helper or, for
    // nearbyManagerProvider, calls get on it.
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert chatSyncDependenciesProvider != null;
    this.chatSyncDependenciesProvider = chatSyncDependenciesProvider;
    assert activityResultLauncherProvider != null;
    this.activityResultLauncherProvider = activityResultLauncherProvider;
    assert presenceServiceProvider != null;
    this.presenceServiceProvider = presenceServiceProvider;
    assert chatStateStoreProvider != null;
    this.chatStateStoreProvider = chatStateStoreProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert notificationCleanupManagerProvider != null;
    this.notificationCleanupManagerProvider = notificationCleanupManagerProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert deltaEventManagerProvider != null;
    this.deltaEventManagerProvider = deltaEventManagerProvider;
    assert blockSpamHelperProvider != null;
    this.blockSpamHelperProvider = blockSpamHelperProvider;
    assert socialMediaManagerProvider != null;
    this.socialMediaManagerProvider = socialMediaManagerProvider;
    assert deltaEngineProvider != null;
    this.deltaEngineProvider = deltaEngineProvider;
    assert chatManagerProvider != null;
    this.chatManagerProvider = chatManagerProvider;
    assert chatroomPresenterProvider != null;
    this.chatroomPresenterProvider = chatroomPresenterProvider;
    assert deltaChatMessageQueueProvider != null;
    this.deltaChatMessageQueueProvider = deltaChatMessageQueueProvider;
    assert chatroomManagerProvider != null;
    this.chatroomManagerProvider = chatroomManagerProvider;
    assert secondaryEventBusProvider != null;
    this.secondaryEventBusProvider = secondaryEventBusProvider;
    assert nearbyManagerProvider != null;
    this.nearbyManagerProvider = nearbyManagerProvider;
  }

  /**
   * Static entry point that returns the injector typed as MembersInjector of NearbyScreenView, so
   * callers do not depend on this concrete class.
   */
  public static MembersInjector<NearbyScreenView> create(
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ChatSyncDependencies> chatSyncDependenciesProvider,
      Provider<ActivityResultLauncher> activityResultLauncherProvider,
      Provider<PresenceService> presenceServiceProvider,
      Provider<ChatStateStore> chatStateStoreProvider,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<NotificationCleanupManager> notificationCleanupManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<DeltaEventManager> deltaEventManagerProvider,
      Provider<BlockSpamHelper> blockSpamHelperProvider,
      Provider<SocialMediaManager> socialMediaManagerProvider,
      Provider<DeltaEngine> deltaEngineProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<ChatroomPresenter> chatroomPresenterProvider,
      Provider<DeltaChatMessageQueue> deltaChatMessageQueueProvider,
      Provider<ChatroomManager> chatroomManagerProvider,
      Provider<EventBus> secondaryEventBusProvider,
      Provider<NearbyManager> nearbyManagerProvider) {
    // Forwards twenty arguments by position. Apart from the EventBus pair, every provider type
    // differs, so any other misordering fails to compile.
    return new NearbyScreenInjector(
        keyValueStoreProvider,
        fileManagerProvider,
        eventBusProvider,
        chatSyncDependenciesProvider,
        activityResultLauncherProvider,
        presenceServiceProvider,
        chatStateStoreProvider,
        peopleManagerProvider,
        notificationCleanupManagerProvider,
        notificationManagerProvider,
        deltaEventManagerProvider,
        blockSpamHelperProvider,
        socialMediaManagerProvider,
        deltaEngineProvider,
        chatManagerProvider,
        chatroomPresenterProvider,
        deltaChatMessageQueueProvider,
        chatroomManagerProvider,
        secondaryEventBusProvider,
        nearbyManagerProvider);
  }
}
