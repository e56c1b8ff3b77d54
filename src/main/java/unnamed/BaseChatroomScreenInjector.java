/*
 * Fills the many dependency fields of a BaseChatroomScreenView. The constructor only stores
 * nineteen providers. injectMembers first runs the fifteen shared ChatScreenInjector helpers, each
 * taking one provider, and then the six static helpers declared here, which write the fields
 * specific to this view. Unlike the other injectors in this package, it has a public constructor,
 * no create method and no null checks on its providers, so a null provider shows up only when
 * injectMembers reaches it.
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
import co.draverix.messenger.ui.chatrooms.chat.BaseChatroomScreenView;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class BaseChatroomScreenInjector implements MembersInjector<BaseChatroomScreenView> {

   @Override
   public final void injectMembers(final BaseChatroomScreenView instance) {
      // A null view throws before any provider is touched, so no field ends up half set.
      if (instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      }
      // The shared helpers run first. Each helper's argument type fixes which provider it
      // receives; for example, injectPreferences takes the DeltaEngine provider and
      // injectDrawingStore takes the PresenceService provider.
      ChatScreenInjector.injectKeyValueStore(instance, this.keyValueStoreProvider);
      ChatScreenInjector.injectFileManager(instance, this.fileManagerProvider);
      ChatScreenInjector.injectBus(instance, this.eventBusProvider);
      // The CurrentUser comes from chatSyncDependenciesProvider.
      ChatScreenInjector.injectAccountManager(instance, this.chatSyncDependenciesProvider);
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
      ChatScreenInjector.injectChatManager(instance, this.chatManagerProvider);
      // These six helpers write the fields declared for this view, and each calls get on its
      // provider once.
      injectPresenter(instance, this.chatroomPresenterProvider);
      injectMessagingService(instance, this.messageQueueProvider);
      injectChatroomManager(instance, this.chatroomManagerProvider);
      // keyValueStoreProvider was already handed to ChatScreenInjector.injectKeyValueStore above,
      // and here it is asked again. keyValueStore2 therefore gets its own get result, and whether
      // that is the same object depends on the provider.
      injectKeyValueStore(instance, this.keyValueStoreProvider);
      // socialMediaProvider is likewise passed to injectSocialMedia above and asked again here for
      // socialMediaManager2.
      injectSocialMediaManager(instance, this.socialMediaProvider);
      injectSecondaryProvider(instance, this.chatBusProvider);
   }

   /**
    * These fields are not final and have no setters here, so they keep the providers the
    * constructor was given.
    */
   private Provider<KeyValueStore> keyValueStoreProvider;
   private Provider<FileManager> fileManagerProvider;
   private Provider<EventBus> eventBusProvider;
   private Provider<ChatSyncDependencies> chatSyncDependenciesProvider;
   private Provider<ActivityResultLauncher> activityResultLauncherProvider;
   private Provider<PresenceService> presenceServiceProvider;
   private Provider<ChatStateStore> chatStateStoreProvider;
   private Provider<PeopleManager> peopleManagerProvider;
   private Provider<NotificationCleanupManager> notificationCleanupProvider;
   private Provider<NotificationManager> notificationManagerProvider;
   private Provider<DeltaEventManager> deltaEventProvider;
   private Provider<BlockSpamHelper> blockSpamProvider;
   private Provider<SocialMediaManager> socialMediaProvider;
   private Provider<DeltaEngine> deltaEngineProvider;
   private Provider<ChatManager> chatManagerProvider;
   private Provider<ChatroomPresenter> chatroomPresenterProvider;
   private Provider<DeltaChatMessageQueue> messageQueueProvider;
   private Provider<ChatroomManager> chatroomManagerProvider;
   private Provider<EventBus> chatBusProvider;

   /**
    * Stores the providers in the given order without checking them. The two EventBus parameters
    * would still compile if swapped, so callers must keep this order.
    */
   public BaseChatroomScreenInjector(final Provider<KeyValueStore> keyValueStoreProvider, final Provider<FileManager> fileManagerProvider, final Provider<EventBus> eventBusProvider, final Provider<ChatSyncDependencies> chatSyncDependenciesProvider, final Provider<ActivityResultLauncher> activityResultLauncherProvider, final Provider<PresenceService> presenceServiceProvider, final Provider<ChatStateStore> chatStateStoreProvider, final Provider<PeopleManager> peopleManagerProvider, final Provider<NotificationCleanupManager> notificationCleanupProvider, final Provider<NotificationManager> notificationManagerProvider, final Provider<DeltaEventManager> deltaEventProvider, final Provider<BlockSpamHelper> blockSpamProvider, final Provider<SocialMediaManager> socialMediaProvider, final Provider<DeltaEngine> deltaEngineProvider, final Provider<ChatManager> chatManagerProvider, final Provider<ChatroomPresenter> chatroomPresenterProvider, final Provider<DeltaChatMessageQueue> messageQueueProvider, final Provider<ChatroomManager> chatroomManagerProvider, final Provider<EventBus> chatBusProvider) {
      this.keyValueStoreProvider = keyValueStoreProvider;
      this.fileManagerProvider = fileManagerProvider;
      this.eventBusProvider = eventBusProvider;
      this.chatSyncDependenciesProvider = chatSyncDependenciesProvider;
      this.activityResultLauncherProvider = activityResultLauncherProvider;
      this.presenceServiceProvider = presenceServiceProvider;
      this.chatStateStoreProvider = chatStateStoreProvider;
      this.peopleManagerProvider = peopleManagerProvider;
      this.notificationCleanupProvider = notificationCleanupProvider;
      this.notificationManagerProvider = notificationManagerProvider;
      this.deltaEventProvider = deltaEventProvider;
      this.blockSpamProvider = blockSpamProvider;
      this.socialMediaProvider = socialMediaProvider;
      this.deltaEngineProvider = deltaEngineProvider;
      this.chatManagerProvider = chatManagerProvider;
      this.chatroomPresenterProvider = chatroomPresenterProvider;
      this.messageQueueProvider = messageQueueProvider;
      this.chatroomManagerProvider = chatroomManagerProvider;
      this.chatBusProvider = chatBusProvider;
   }

   /**
    * Public and static, so it can be called without an injector instance; it reads the provider
    * once and overwrites presenter.
    */
   public static void injectPresenter(final BaseChatroomScreenView instance, final Provider<ChatroomPresenter> chatroomPresenterProvider) {
      instance.presenter = chatroomPresenterProvider.get();
   }

   /**
    * Same pattern: one get call, with the result written to messagingService.
    */
   public static void injectMessagingService(final BaseChatroomScreenView instance, final Provider<DeltaChatMessageQueue> messageQueueProvider) {
      instance.messagingService = messageQueueProvider.get();
   }

   public static void injectChatroomManager(final BaseChatroomScreenView instance, final Provider<ChatroomManager> chatroomManagerProvider) {
      instance.chatroomManager = chatroomManagerProvider.get();
   }

   /**
    * Writes keyValueStore2. The unqualified call in injectMembers resolves to this method, while
    * the ChatScreenInjector-qualified call of the same name is a different method.
    */
   public static void injectKeyValueStore(final BaseChatroomScreenView instance, final Provider<KeyValueStore> keyValueStoreProvider) {
      instance.keyValueStore2 = keyValueStoreProvider.get();
   }

   /**
    * Writes socialMediaManager2. injectSocialMedia in ChatScreenInjector is a separate helper that
    * takes the same provider.
    */
   public static void injectSocialMediaManager(final BaseChatroomScreenView instance, final Provider<SocialMediaManager> socialMediaProvider) {
      instance.socialMediaManager2 = socialMediaProvider.get();
   }

   /**
    * chatBus comes from the second EventBus provider, while the shared bus field uses
    * eventBusProvider.
    */
   public static void injectSecondaryProvider(final BaseChatroomScreenView instance, final Provider<EventBus> secondaryProvider) {
      // Nothing is cached, so each injection asks the provider again.
      instance.chatBus = secondaryProvider.get();
   }
}
