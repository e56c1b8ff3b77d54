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

/**
 * Injects a NearbyScreenView. Fields shared with other chat screens go through ChatScreenInjector
 * and then BaseChatroomScreenInjector, and only nearbyManager is set directly. It is built only
 * through create.
 */
public final class NearbyScreenInjector implements MembersInjector<NearbyScreenView> {
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<EventBus> mainSchedulerProvider;
  private final Provider<ChatSyncDependencies> helperProvider;
  private final Provider<ActivityResultLauncher> sessionProvider;
  private final Provider<PresenceService> profileProvider;
  private final Provider<ChatStateStore> dataProvider;
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<NotificationCleanupManager> notificationCleanupManagerProvider;
  private final Provider<NotificationManager> notificationManagerProvider;
  private final Provider<DeltaEventManager> deltaEventManagerProvider;
  private final Provider<BlockSpamHelper> blockSpamHelperProvider;
  private final Provider<SocialMediaManager> socialMediaManagerProvider;
  private final Provider<DeltaEngine> settingsProvider;
  private final Provider<ChatManager> chatManagerProvider;
  private final Provider<ChatroomPresenter> navigatorProvider;
  private final Provider<DeltaChatMessageQueue> trackerProvider;
  private final Provider<ChatroomManager> chatroomManagerProvider;
  private final Provider<EventBus> ioThreadProvider;
  private final Provider<NearbyManager> nearbyManagerProvider;

  @Override
  public void injectMembers(NearbyScreenView instance) {
    // A null view is rejected before any provider or helper is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Helpers run in this order, and a throw in one leaves the later fields unset. The call
    // pairing decides routing, not the names. For example, mainSchedulerProvider feeds injectBus,
    // profileProvider feeds injectPresenceService and settingsProvider feeds injectDeltaEngine.
    ChatScreenInjector.injectKeyValueStore(instance, keyValueStoreProvider);
    ChatScreenInjector.injectFileManager(instance, fileManagerProvider);
    ChatScreenInjector.injectBus(instance, mainSchedulerProvider);
    ChatScreenInjector.injectAccountManager(instance, helperProvider);
    ChatScreenInjector.injectActivityLauncher(instance, sessionProvider);
    ChatScreenInjector.injectDrawingStore(instance, profileProvider);
    ChatScreenInjector.injectMediaStore(instance, dataProvider);
    ChatScreenInjector.injectPeopleManager(instance, peopleManagerProvider);
    ChatScreenInjector.injectNotificationCleanup(instance, notificationCleanupManagerProvider);
    ChatScreenInjector.injectNotificationManager(instance, notificationManagerProvider);
    ChatScreenInjector.injectDeltaEventManager(instance, deltaEventManagerProvider);
    ChatScreenInjector.injectBlockSpamHelper(instance, blockSpamHelperProvider);
    ChatScreenInjector.injectSocialMedia(instance, socialMediaManagerProvider);
    ChatScreenInjector.injectPreferences(instance, settingsProvider);
    ChatScreenInjector.injectChatManager(instance, chatManagerProvider);
    // navigatorProvider fills the chatroom presenter, and trackerProvider fills the message queue.
    BaseChatroomScreenInjector.injectPresenter(instance, navigatorProvider);
    BaseChatroomScreenInjector.injectMessagingService(instance, trackerProvider);
    BaseChatroomScreenInjector.injectChatroomManager(instance, chatroomManagerProvider);
    // keyValueStoreProvider was also handed to ChatScreenInjector above. Whether both fields hold
    // one object depends on that provider.
    BaseChatroomScreenInjector.injectKeyValueStore(instance, keyValueStoreProvider);
    // socialMediaManagerProvider is likewise handed to two helpers, with the same caveat about
    // shared instances.
    BaseChatroomScreenInjector.injectSocialMediaManager(instance, socialMediaManagerProvider);
    // ioThreadProvider goes here, separate from mainSchedulerProvider, even though both have the
    // same type.
    BaseChatroomScreenInjector.injectSecondaryProvider(instance, ioThreadProvider);
    // Set last, after every helper has run.
    instance.nearbyManager = nearbyManagerProvider.get();
  }

  /**
   * Twenty providers, two of them the same type EventBus. Swapping mainSchedulerProvider and
   * ioThreadProvider here or in create compiles but misroutes both.
   */
  private NearbyScreenInjector(
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<EventBus> mainSchedulerProvider,
      Provider<ChatSyncDependencies> helperProvider,
      Provider<ActivityResultLauncher> sessionProvider,
      Provider<PresenceService> profileProvider,
      Provider<ChatStateStore> dataProvider,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<NotificationCleanupManager> notificationCleanupManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<DeltaEventManager> deltaEventManagerProvider,
      Provider<BlockSpamHelper> blockSpamHelperProvider,
      Provider<SocialMediaManager> socialMediaManagerProvider,
      Provider<DeltaEngine> settingsProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<ChatroomPresenter> navigatorProvider,
      Provider<DeltaChatMessageQueue> trackerProvider,
      Provider<ChatroomManager> chatroomManagerProvider,
      Provider<EventBus> ioThreadProvider,
      Provider<NearbyManager> nearbyManagerProvider) {  
    // These checks run only with assertions enabled. Otherwise a null provider surfaces later,
    // during injectMembers.
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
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
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert chatManagerProvider != null;
    this.chatManagerProvider = chatManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert chatroomManagerProvider != null;
    this.chatroomManagerProvider = chatroomManagerProvider;
    assert ioThreadProvider != null;
    this.ioThreadProvider = ioThreadProvider;
    assert nearbyManagerProvider != null;
    this.nearbyManagerProvider = nearbyManagerProvider;
  }

  /**
   * This is the only way to build one. The argument order must match the constructor exactly.
   */
  public static MembersInjector<NearbyScreenView> create(
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<EventBus> mainSchedulerProvider,
      Provider<ChatSyncDependencies> helperProvider,
      Provider<ActivityResultLauncher> sessionProvider,
      Provider<PresenceService> profileProvider,
      Provider<ChatStateStore> dataProvider,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<NotificationCleanupManager> notificationCleanupManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<DeltaEventManager> deltaEventManagerProvider,
      Provider<BlockSpamHelper> blockSpamHelperProvider,
      Provider<SocialMediaManager> socialMediaManagerProvider,
      Provider<DeltaEngine> settingsProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<ChatroomPresenter> navigatorProvider,
      Provider<DeltaChatMessageQueue> trackerProvider,
      Provider<ChatroomManager> chatroomManagerProvider,
      Provider<EventBus> ioThreadProvider,
      Provider<NearbyManager> nearbyManagerProvider) {
    return new NearbyScreenInjector(
        keyValueStoreProvider,
        fileManagerProvider,
        mainSchedulerProvider,
        helperProvider,
        sessionProvider,
        profileProvider,
        dataProvider,
        peopleManagerProvider,
        notificationCleanupManagerProvider,
        notificationManagerProvider,
        deltaEventManagerProvider,
        blockSpamHelperProvider,
        socialMediaManagerProvider,
        settingsProvider,
        chatManagerProvider,
        navigatorProvider,
        trackerProvider,
        chatroomManagerProvider,
        ioThreadProvider,
        nearbyManagerProvider);
  }
}
