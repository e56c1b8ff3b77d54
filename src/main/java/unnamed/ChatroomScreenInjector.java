/*
 * Fills the dependency fields of a ChatroomScreenView from nineteen providers, in the same order
 * and with the same pairings as BaseChatroomScreenInjector. The private constructor, reached only
 * through create, asserts that each provider is non-null and keeps it in a final field.
 * injectMembers first hands fifteen providers to the shared ChatScreenInjector helpers. It then
 * assigns the view-specific fields itself, with one get call per field.
 */
package unnamed;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.BlockSpamHelper;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.NotificationCleanupManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.chatrooms.chat.ChatroomScreenView;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ChatroomScreenInjector implements MembersInjector<ChatroomScreenView> {

   @Override
   public final void injectMembers(final ChatroomScreenView instance) {
      // A null view throws before any provider is read, so nothing is left half filled.
      if (instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      }
      // Each provider's argument type fixes which helper it goes to. So injectDrawingStore
      // receives the PresenceService provider, injectMediaStore the ChatStateStore provider and
      // injectPreferences the DeltaEngine provider.
      ChatScreenInjector.injectKeyValueStore(instance, this.keyValueStoreProvider);
      ChatScreenInjector.injectFileManager(instance, this.fileManagerProvider);
      ChatScreenInjector.injectBus(instance, this.eventBusProvider);
      // The account helper takes the ChatSyncDependencies provider, which is stored here as
      // currentUserProvider.
      ChatScreenInjector.injectAccountManager(instance, this.currentUserProvider);
      ChatScreenInjector.injectActivityLauncher(instance, this.activityResultLauncherProvider);
      ChatScreenInjector.injectDrawingStore(instance, this.presenceServiceProvider);
      ChatScreenInjector.injectMediaStore(instance, this.chatStateStoreProvider);
      ChatScreenInjector.injectPeopleManager(instance, this.peopleManagerProvider);
      ChatScreenInjector.injectNotificationCleanup(instance, this.notificationCleanupProvider);
      ChatScreenInjector.injectNotificationManager(instance, this.notificationManagerProvider);
      ChatScreenInjector.injectDeltaEventManager(instance, this.deltaEventProvider);
      ChatScreenInjector.injectBlockSpamHelper(instance, this.blockSpamProvider);
      ChatScreenInjector.injectSocialMedia(instance, this.socialMediaProvider);
      ChatScreenInjector.injectPreferences(instance, this.deltaEngineProvider);
      // injectChatManager is the last shared helper; everything after it is specific to
      // ChatroomScreenView.
      ChatScreenInjector.injectChatManager(instance, this.chatManagerProvider);
      // The remaining fields are assigned inline rather than through static helpers, after all the
      // shared helpers have run.
      instance.presenter = this.chatroomPresenterProvider.get();
      // messagingService is filled from the DeltaChatMessageQueue provider.
      instance.messagingService = this.messageQueueProvider.get();
      instance.chatroomManager = this.chatroomManagerProvider.get();
      // keyValueStoreProvider was already handed to injectKeyValueStore above. This second get
      // fills keyValueStore2, and whether both fields hold one object depends on the provider.
      instance.keyValueStore2 = this.keyValueStoreProvider.get();
      // socialMediaProvider is likewise read again here, after injectSocialMedia, this time for
      // socialMediaManager2.
      instance.socialMediaManager2 = this.socialMediaProvider.get();
      // chatBus takes chatBusProvider's EventBus and the shared eventBus takes eventBusProvider's.
      // Since both have the same type, only their order in create decides which is which.
      instance.chatBus = this.chatBusProvider.get();
   }

   /**
    * All providers are final: the constructor sets each one once, and every injectMembers call
    * reads it.
    */
   private final Provider<KeyValueStore> keyValueStoreProvider;
   private final Provider<FileManager> fileManagerProvider;
   /**
    * This is the shared bus provider; chatBusProvider below has the same type.
    */
   private final Provider<EventBus> eventBusProvider;
   private final Provider<ChatSyncDependencies> currentUserProvider;
   private final Provider<ActivityResultLauncher> activityResultLauncherProvider;
   private final Provider<PresenceService> presenceServiceProvider;
   private final Provider<ChatStateStore> chatStateStoreProvider;
   private final Provider<PeopleManager> peopleManagerProvider;
   private final Provider<NotificationCleanupManager> notificationCleanupProvider;
   private final Provider<NotificationManager> notificationManagerProvider;
   private final Provider<DeltaEventManager> deltaEventProvider;
   private final Provider<BlockSpamHelper> blockSpamProvider;
   /**
    * Used by both injectSocialMedia and socialMediaManager2, so it is read twice per injection.
    */
   private final Provider<SocialMediaManager> socialMediaProvider;
   /**
    * Goes to injectPreferences, which is the only user of the DeltaEngine provider in this class.
    */
   private final Provider<DeltaEngine> deltaEngineProvider;
   private final Provider<ChatManager> chatManagerProvider;
   private final Provider<ChatroomPresenter> chatroomPresenterProvider;
   private final Provider<DeltaChatMessageQueue> messageQueueProvider;
   private final Provider<ChatroomManager> chatroomManagerProvider;
   /**
    * Second EventBus provider; it feeds only chatBus.
    */
   private final Provider<EventBus> chatBusProvider;

   /**
    * Each assert is checked only when Java assertions are enabled. With them off, a null provider
    * is kept and surfaces as a NullPointerException when injectMembers calls get on it.
    */
   private ChatroomScreenInjector(final Provider<KeyValueStore> keyValueStoreProvider, final Provider<FileManager> fileManagerProvider, final Provider<EventBus> eventBusProvider, final Provider<ChatSyncDependencies> currentUserProvider, final Provider<ActivityResultLauncher> activityResultLauncherProvider, final Provider<PresenceService> presenceServiceProvider, final Provider<ChatStateStore> chatStateStoreProvider, final Provider<PeopleManager> peopleManagerProvider, final Provider<NotificationCleanupManager> notificationCleanupProvider, final Provider<NotificationManager> notificationManagerProvider, final Provider<DeltaEventManager> deltaEventProvider, final Provider<BlockSpamHelper> blockSpamProvider, final Provider<SocialMediaManager> socialMediaProvider, final Provider<DeltaEngine> deltaEngineProvider, final Provider<ChatManager> chatManagerProvider, final Provider<ChatroomPresenter> chatroomPresenterProvider, final Provider<DeltaChatMessageQueue> messageQueueProvider, final Provider<ChatroomManager> chatroomManagerProvider, final Provider<EventBus> chatBusProvider) {
      assert keyValueStoreProvider != null;
      this.keyValueStoreProvider = keyValueStoreProvider;
      assert fileManagerProvider != null;
      this.fileManagerProvider = fileManagerProvider;
      assert eventBusProvider != null;
      this.eventBusProvider = eventBusProvider;
      assert currentUserProvider != null;
      this.currentUserProvider = currentUserProvider;
      assert activityResultLauncherProvider != null;
      this.activityResultLauncherProvider = activityResultLauncherProvider;
      assert presenceServiceProvider != null;
      this.presenceServiceProvider = presenceServiceProvider;
      assert chatStateStoreProvider != null;
      this.chatStateStoreProvider = chatStateStoreProvider;
      assert peopleManagerProvider != null;
      this.peopleManagerProvider = peopleManagerProvider;
      assert notificationCleanupProvider != null;
      this.notificationCleanupProvider = notificationCleanupProvider;
      assert notificationManagerProvider != null;
      this.notificationManagerProvider = notificationManagerProvider;
      assert deltaEventProvider != null;
      this.deltaEventProvider = deltaEventProvider;
      assert blockSpamProvider != null;
      this.blockSpamProvider = blockSpamProvider;
      assert socialMediaProvider != null;
      this.socialMediaProvider = socialMediaProvider;
      assert deltaEngineProvider != null;
      this.deltaEngineProvider = deltaEngineProvider;
      assert chatManagerProvider != null;
      this.chatManagerProvider = chatManagerProvider;
      assert chatroomPresenterProvider != null;
      this.chatroomPresenterProvider = chatroomPresenterProvider;
      assert messageQueueProvider != null;
      this.messageQueueProvider = messageQueueProvider;
      assert chatroomManagerProvider != null;
      this.chatroomManagerProvider = chatroomManagerProvider;
      assert chatBusProvider != null;
      this.chatBusProvider = chatBusProvider;
   }

   /**
    * Static entry point. Its nineteen parameters pass to the private constructor unchanged and in
    * the same order, so a caller must list them exactly as declared.
    */
   public static MembersInjector<ChatroomScreenView> create(final Provider<KeyValueStore> keyValueStoreProvider, final Provider<FileManager> fileManagerProvider, final Provider<EventBus> eventBusProvider, final Provider<ChatSyncDependencies> currentUserProvider, final Provider<ActivityResultLauncher> activityResultLauncherProvider, final Provider<PresenceService> presenceServiceProvider, final Provider<ChatStateStore> chatStateStoreProvider, final Provider<PeopleManager> peopleManagerProvider, final Provider<NotificationCleanupManager> notificationCleanupProvider, final Provider<NotificationManager> notificationManagerProvider, final Provider<DeltaEventManager> deltaEventProvider, final Provider<BlockSpamHelper> blockSpamProvider, final Provider<SocialMediaManager> socialMediaProvider, final Provider<DeltaEngine> deltaEngineProvider, final Provider<ChatManager> chatManagerProvider, final Provider<ChatroomPresenter> chatroomPresenterProvider, final Provider<DeltaChatMessageQueue> messageQueueProvider, final Provider<ChatroomManager> chatroomManagerProvider, final Provider<EventBus> chatBusProvider) {
      return new ChatroomScreenInjector(keyValueStoreProvider, fileManagerProvider, eventBusProvider, currentUserProvider, activityResultLauncherProvider, presenceServiceProvider, chatStateStoreProvider, peopleManagerProvider, notificationCleanupProvider, notificationManagerProvider, deltaEventProvider, blockSpamProvider, socialMediaProvider, deltaEngineProvider, chatManagerProvider, chatroomPresenterProvider, messageQueueProvider, chatroomManagerProvider, chatBusProvider);
   }
}
