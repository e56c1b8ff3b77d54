/*
 * Builds and holds the application's shared object graph. A Builder carries six module objects,
 * the constructor runs initialize once, and initialize chains provider objects so each one is
 * handed the providers of what it needs. Most providers are wrapped by DoubleCheck.provider: the
 * first get() creates the instance and later calls return that same instance, so one EventBus, one
 * DeltaEngine or one KeyValueStore is shared by every consumer of that provider. Callers then pull
 * objects through the accessor methods. Framework-created objects (the application, broadcast
 * receivers, the notification extender) go to the inject methods, which fill their fields from the
 * same providers.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import android.content.Context;
import android.os.Handler;

import co.draverix.messenger.InboxApp;
import co.draverix.messenger.data.AuthTokenProvider;
import co.draverix.messenger.data.AuthTokenProvider_Factory;
import co.draverix.messenger.data.DataModule;
import co.draverix.messenger.data.DataModule_ProvideChatDaoFactory;
import co.draverix.messenger.data.DataModule_ProvideDaoFactory;
import co.draverix.messenger.data.DataModule_ProvideDeltaEngineFactory;
import co.draverix.messenger.data.DataModule_ProvideDeltaEventDaoFactory;
import co.draverix.messenger.data.DataModule_ProvideKeyValueStoreFactory;
import co.draverix.messenger.data.DataModule_ProvideUserDaoFactory;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.UserModule;
import co.draverix.messenger.data.UserModule_ProvidePeopleManagerFactory;
import co.draverix.messenger.data._impl.SnappyKeyValueStore;
import co.draverix.messenger.data._impl.SnappyKeyValueStore_Factory;
import co.draverix.messenger.data.dao.ChatDao;
import co.draverix.messenger.data.dao.DbOpenHelper;
import co.draverix.messenger.data.dao.DbOpenHelper_Factory;
import co.draverix.messenger.data.dao.DeltaEventDao;
import co.draverix.messenger.data.dao.PeopleDao;
import co.draverix.messenger.data.dao._impl.ConcreteChatDao;
import co.draverix.messenger.data.dao._impl.ConcreteChatDao_Factory;
import co.draverix.messenger.data.dao._impl.ConcreteDeltaEventDao;
import co.draverix.messenger.data.dao._impl.ConcreteDeltaEventDao_Factory;
import co.draverix.messenger.data.dao._impl.ConcretePeopleDao;
import co.draverix.messenger.data.dao._impl.ConcretePeopleDao_Factory;
import co.draverix.messenger.data.dao._impl.Dao;
import co.draverix.messenger.data.loader.ChatLoader;
import co.draverix.messenger.data.loader.ChatLoader_Factory;
import co.draverix.messenger.data.manager.BroadcastManager;
import co.draverix.messenger.data.manager.BroadcastManager_Factory;
import co.draverix.messenger.data.manager.CacheManager;
import co.draverix.messenger.data.manager.CacheManager_Factory;
import co.draverix.messenger.data.manager.ChatListManager;
import co.draverix.messenger.data.manager.ChatListManager_Factory;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.ChatManager_Factory;
import co.draverix.messenger.data.manager.ChatStateManager;
import co.draverix.messenger.data.manager.ChatStateManager_Factory;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.ChatSyncManager_Factory;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.ChatroomManager_Factory;
import co.draverix.messenger.data.manager.DataManager;
import co.draverix.messenger.data.manager.DataManager_Factory;
import co.draverix.messenger.data.manager.DataManager_MembersInjector;
import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.data.manager.DeltaEventManager_Factory;
import co.draverix.messenger.data.manager.DeltaReadStateManager;
import co.draverix.messenger.data.manager.DeltaReadStateManager_Factory;
import co.draverix.messenger.data.manager.DeviceDataProvider;
import co.draverix.messenger.data.manager.DeviceDataProvider_Factory;
import co.draverix.messenger.data.manager.FacebookAuthManager;
import co.draverix.messenger.data.manager.FacebookAuthManager_Factory;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.FileManager_Factory;
import co.draverix.messenger.data.manager.FileManager_MembersInjector;
import co.draverix.messenger.data.manager.InboxLocationManager;
import co.draverix.messenger.data.manager.InboxLocationManager_Factory;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.InviteManager_Factory;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.InviteStatusManager_Factory;
import co.draverix.messenger.data.manager.NearbyManager;
import co.draverix.messenger.data.manager.NearbyManager_Factory;
import co.draverix.messenger.data.manager.NotificationCleanupManager;
import co.draverix.messenger.data.manager.NotificationCleanupManager_Factory;
import co.draverix.messenger.data.manager.NotificationCleanupManager_MembersInjector;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.SharedMediaManager;
import co.draverix.messenger.data.manager.SharedMediaManager_Factory;
import co.draverix.messenger.data.manager.SharedMediaManager_MembersInjector;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.data.manager.SocialMediaManager_Factory;
import co.draverix.messenger.data.manager.TrendingSearchManager;
import co.draverix.messenger.data.manager.TrendingSearchManager_Factory;
import co.draverix.messenger.data.manager.TrendingSearchManager_MembersInjector;
import co.draverix.messenger.data.manager.WhatsNewManager;
import co.draverix.messenger.data.manager.WhatsNewManager_Factory;
import co.draverix.messenger.network._impl.ConcreteNetworkStatusService;
import co.draverix.messenger.network.rest.service.ContentRestService;
import co.draverix.messenger.notification.InviteBroadcastReceiver;
import co.draverix.messenger.notification.InviteBroadcastReceiver_MembersInjector;
import co.draverix.messenger.notification.NotificationDeleteReceiver;
import co.draverix.messenger.notification.NotificationDeleteReceiver_MembersInjector;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.notification.NotificationManager_Factory;
import co.draverix.messenger.notification.OneSignalNotificationExtender;
import co.draverix.messenger.notification.OneSignalNotificationExtender_MembersInjector;
import co.draverix.messenger.notification.WaveBroadcastReceiver;
import co.draverix.messenger.notification.WaveBroadcastReceiver_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fields are assigned only inside initialize and are only read afterwards by the accessor and
 * inject methods, so the component keeps no state beyond these provider and injector references.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Calling get() on a provider field yields an instance. For the fields wrapped by
   * DoubleCheck.provider, the first get() runs the wrapped factory under a lock and every later
   * get() returns that cached result, across threads too.
   */
  private Provider<EventBus> eventBusProvider;
  private Provider<Handler> mainHandlerProvider;
  private Provider<Handler> contentProcessingHandlerProvider;
  /**
   * Each injector field is assigned just before the provider that receives it, since the factory
   * is handed the injector object itself when the provider is created.
   */
  private MembersInjector<ActivityTracker> activityTrackerMembersInjector;
  private Provider<ActivityTracker> activityTrackerProvider;
  private Provider<Context> contextProvider;
  private Provider<AuthTokenProvider> authTokenProviderProvider;
  private Provider<ChatSyncDependencies> currentUserProvider;
  private MembersInjector<ChatEventHolder> chatEventHolderMembersInjector;
  private Provider<ChatEventHolder> chatEventHolderProvider;
  private Provider<SocketClient> socketClientProvider;
  private Provider<SnappyKeyValueStore> snappyKeyValueStoreProvider;
  private Provider<KeyValueStore> keyValueStoreProvider;
  private Provider<DeviceDataProvider> deviceDataProviderProvider;
  private Provider<AuthInterceptor> authInterceptorProvider;
  private Provider<ContentRestService.Upload> uploadServiceProvider;
  private Provider<ContentRestService.Download> downloadServiceProvider;
  private MembersInjector<FileManager> fileManagerMembersInjector;
  private Provider<FileManager> fileManagerProvider;
  private Provider<RealtimeEvents> realtimeEventsProvider;
  /**
   * Read by a large part of the data and manager factories in initialize, so its assignment sits
   * early in the chain, right after realtimeEventsProvider, which it takes as input.
   */
  private Provider<DeltaEngine> deltaEngineProvider;
  private Provider<ProfileDependencies> accountManagerProvider;
  /**
   * Each concrete DAO provider has a single reader: the DataModule factory behind the matching
   * memoized interface provider (peopleDao, deltaEventDao, chatDao).
   */
  private Provider<ConcretePeopleDao> concretePeopleDaoProvider;
  private Provider<PeopleDao> peopleDaoProvider;
  private Provider<CacheManager> cacheManagerProvider;
  private Provider<PeopleManager> peopleManagerProvider;
  private Provider<ConcreteDeltaEventDao> concreteDeltaEventDaoProvider;
  private Provider<DeltaEventDao> deltaEventDaoProvider;
  private Provider<DeltaReadStateManager> deltaReadStateManagerProvider;
  private Provider<ConcreteChatDao> concreteChatDaoProvider;
  private Provider<ChatDao> chatDaoProvider;
  private Provider<ChatStateManager> chatStateManagerProvider;
  private Provider<ChatManager> chatManagerProvider;
  private Provider<ChatroomManager> chatroomManagerProvider;
  private Provider<InviteManager> inviteManagerProvider;
  private Provider<SocialMediaManager> socialMediaManagerProvider;
  private Provider<WaveManager> waveManagerProvider;
  private Provider<UnblockUserAction> unblockUserActionProvider;
  private Provider<NearbyManager> nearbyManagerProvider;
  private Provider<InboxLocationManager> inboxLocationManagerProvider;
  private Provider<WhatsNewManager> whatsNewManagerProvider;
  private Provider<ChatListManager> chatListManagerProvider;
  private Provider<DeltaEventManager> deltaEventManagerProvider;
  private Provider<DeltaMutationSender> deltaMutationSenderProvider;
  private Provider<BaseMessageQueue.MessageSender> messageSenderProvider;
  private Provider<DatabaseLocalMessageStore> databaseLocalMessageStoreProvider;
  private Provider<BaseMessageQueue.LocalMessageStore> localMessageStoreProvider;
  private Provider<DeltaChatMessageQueue> deltaChatMessageQueueProvider;
  private Provider<ChatSyncManager> chatSyncManagerProvider;
  private MembersInjector<NotificationCleanupManager> notificationCleanupManagerMembersInjector;
  private Provider<NotificationCleanupManager> notificationCleanupManagerProvider;
  private Provider<NotificationManager> notificationManagerProvider;
  private Provider<ConcreteNetworkStatusService> concreteNetworkStatusServiceProvider;
  private Provider<NetworkStatus> networkStatusProvider;
  private Provider<DbOpenHelper> dbOpenHelperProvider;
  private Provider<Dao> daoProvider;
  private Provider<Handler> timingHandlerProvider;
  private Provider<DateHeaderProvider> dateHeaderProviderProvider;
  private Provider<ChatLoader> chatLoaderProvider;
  private Provider<ConnectionStateTracker> connectionStateTrackerProvider;
  private Provider<BaseMessageQueue> baseMessageQueueProvider;
  private Provider<DebugMainSection> debugMainSectionProvider;
  private Provider<DebugPreferences> debugPreferencesProvider;
  private Provider<DebugPeopleSection> debugPeopleSectionProvider;
  private Provider<ChatroomDebugPreferences> chatroomDebugPreferencesProvider;
  private MembersInjector<TrendingSearchManager> trendingSearchManagerMembersInjector;
  private Provider<TrendingSearchManager> trendingSearchManagerProvider;
  private Provider<ChatStateStore> chatStateStoreProvider;
  private Provider<PresenceManager> presenceManagerProvider;
  private Provider<CollectionRepository> collectionRepositoryProvider;
  private Provider<BroadcastManager> broadcastManagerProvider;
  private MembersInjector<SharedMediaManager> sharedMediaManagerMembersInjector;
  private Provider<SharedMediaManager> sharedMediaManagerProvider;
  private Provider<PresenceService> presenceServiceProvider;
  private Provider<InviteStatusManager> inviteStatusManagerProvider;
  private Provider<BadgeService> badgeServiceProvider;
  private Provider<FacebookAuthManager> facebookAuthManagerProvider;
  private MembersInjector<DataManager> dataManagerMembersInjector;
  private Provider<DataManager> dataManagerProvider;
  /**
   * Built from fourteen providers near the end of initialize; it is applied to every new
   * InboxApp.Dependencies that dependenciesProvider creates.
   */
  private MembersInjector<InboxApp.Dependencies> dependenciesMembersInjector;
  private Provider<InboxApp.Dependencies> dependenciesProvider;
  private MembersInjector<InboxApp> inboxAppMembersInjector;
  private MembersInjector<WaveBroadcastReceiver> waveBroadcastReceiverMembersInjector;
  private MembersInjector<NotificationDeleteReceiver> notificationDeleteReceiverMembersInjector;
  private MembersInjector<InviteBroadcastReceiver> inviteBroadcastReceiverMembersInjector;
  private MembersInjector<OneSignalNotificationExtender> oneSignalNotificationExtenderMembersInjector;

  /**
   * The byte argument is never read; it only gives this public entry point a signature distinct
   * from the private one-argument constructor, which it forwards to.
   */
  public AppComponentImpl(Builder builder, byte ignored) {
    this(builder);
  }

  private AppComponentImpl(Builder builder) {
    // The assert runs only when assertions are enabled at runtime; otherwise a null builder
    // surfaces as a NullPointerException at the first builder field read in initialize.
    assert builder != null;
    // initialize must finish before any accessor or inject method is called; until then every
    // field is null.
    initialize(builder);
  }

  /**
   * Returns a Builder with all six module fields null; callers fill them before passing it to the
   * constructor, and nothing here checks that they did.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory receives the current value of the provider fields passed to
   * it, so a field must be assigned before any later line passes it on. Moving a line above its
   * dependency hands the factory null, and the compiler will not catch it. Most results are
   * wrapped in DoubleCheck.memoize. The ones left unwrapped go to their consumers without that
   * wrapper: the Concrete* DAOs, authInterceptor, socialMediaManager, unblockUserAction,
   * deltaMutationSender, databaseLocalMessageStore, notificationCleanupManager, the debug sections
   * and dependencies.
   */
  private void initialize(final Builder builder) {
    // The EventBus and two Handlers come from the scheduling module first. The third handler, the
    // timing one, is created further down, just before its two readers. The EventBus provider is
    // passed to many later factories, so it has to exist before them.
    this.eventBusProvider =
        DoubleCheck.provider(SchedulingModuleEventBusFactory.create(builder.schedulingModule));
    this.mainHandlerProvider =
        DoubleCheck.provider(SchedulingModuleHandlerFactory.create(builder.schedulingModule));
    this.contentProcessingHandlerProvider =
        DoubleCheck.provider(SchedulingModuleContentHandlerFactory.create(builder.schedulingModule));
    // ActivityTracker's injector takes only the EventBus and is created before its factory;
    // reversing the two statements would hand ActivityTrackerFactory a null injector.
    this.activityTrackerMembersInjector = ActivityTrackerMembersInjector.create(eventBusProvider);
    this.activityTrackerProvider = DoubleCheck.provider(ActivityTrackerFactory.create(activityTrackerMembersInjector));
    // Context from the app module is memoized, so every factory given contextProvider obtains the
    // same Context from it.
    this.contextProvider =
        DoubleCheck.provider(AppModuleContextFactory.create(builder.appModule));
    // Needs contextProvider and eventBusProvider, both assigned above. The resulting provider
    // feeds the socket client, the auth interceptor, the account manager and inbox location.
    this.authTokenProviderProvider =
        DoubleCheck.provider(AuthTokenProvider_Factory.create(contextProvider, eventBusProvider));
    this.currentUserProvider =
        DoubleCheck.provider(CurrentUserFactory.create(eventBusProvider));
    this.chatEventHolderMembersInjector = ChatEventHolderMembersInjector.create(eventBusProvider);
    this.chatEventHolderProvider =
        DoubleCheck.provider(ChatEventHolderFactory.create(chatEventHolderMembersInjector));
    // SocketClient takes four providers assigned above plus the network module. If this assignment
    // moved above, say, the chatEventHolder statements, its factory would receive null for that
    // argument.
    this.socketClientProvider =
        DoubleCheck.provider(
            SocketClientFactory.create(builder.networkModule, authTokenProviderProvider, eventBusProvider, currentUserProvider, chatEventHolderProvider));
    // Read only by the key-value store factory below. Callers of keyValueStore() get whatever the
    // DataModule factory returns for the KeyValueStore type, never this provider directly.
    this.snappyKeyValueStoreProvider =
        DoubleCheck.provider(SnappyKeyValueStore_Factory.create());
    this.keyValueStoreProvider =
        DoubleCheck.provider(
            DataModule_ProvideKeyValueStoreFactory.create(
                builder.dataModule, contextProvider, snappyKeyValueStoreProvider));
    // Device data depends on the key-value store, so it follows it. This provider in turn feeds
    // the auth interceptor, the chat sync manager and the notification manager, among others.
    this.deviceDataProviderProvider =
        DoubleCheck.provider(DeviceDataProvider_Factory.create(keyValueStoreProvider, eventBusProvider));
    // Not memoized; its readers are the upload and download service factories, both memoized. The
    // raw MembersInjector cast lets the no-op injector fit the factory's typed parameter, and the
    // same cast appears wherever noOp is passed.
    this.authInterceptorProvider =
        AuthInterceptorFactory.create(
            (MembersInjector) MembersInjectors.noOp(), authTokenProviderProvider, deviceDataProviderProvider);
    this.uploadServiceProvider =
        DoubleCheck.provider(UploadServiceFactory.create(builder.networkModule, authInterceptorProvider));
    this.downloadServiceProvider =
        DoubleCheck.provider(DownloadServiceFactory.create(builder.networkModule, authInterceptorProvider));
    // FileManager's injector takes both REST services, so upload and download must be assigned
    // first. The factory then gets that injector plus context, bus, store and current user.
    this.fileManagerMembersInjector = FileManager_MembersInjector.create(uploadServiceProvider, downloadServiceProvider);
    this.fileManagerProvider =
        DoubleCheck.provider(
            FileManager_Factory.create(fileManagerMembersInjector, contextProvider, eventBusProvider, keyValueStoreProvider, currentUserProvider));
    // Real-time events take the socket client provider. The delta engine below takes this
    // provider, so the engine's factory indirectly depends on everything the socket client needs.
    this.realtimeEventsProvider =
        DoubleCheck.provider(
            RealtimeEventsFactory.create(
                (MembersInjector) MembersInjectors.noOp(), socketClientProvider, eventBusProvider));
    // Every later assignment that takes deltaEngineProvider depends on this one; it needs
    // contextProvider and realtimeEventsProvider to be set already.
    this.deltaEngineProvider =
        DoubleCheck.provider(
            DataModule_ProvideDeltaEngineFactory.create(
                builder.dataModule, contextProvider, realtimeEventsProvider));
    // The account manager needs the file manager, delta engine and device data, so it cannot move
    // above any of them. It is typed as ProfileDependencies and read by peopleManager, the debug
    // preferences, the dependencies injector and the notification extender injector.
    this.accountManagerProvider =
        DoubleCheck.provider(
            ContactManagerFactory.create(contextProvider, eventBusProvider, authTokenProviderProvider, fileManagerProvider, deltaEngineProvider, deviceDataProviderProvider));
    // Unwrapped concrete DAO; its provider is consumed by the memoized peopleDaoProvider next,
    // which is the one every other reader uses.
    this.concretePeopleDaoProvider =
        ConcretePeopleDao_Factory.create(keyValueStoreProvider, deltaEngineProvider, currentUserProvider);
    this.peopleDaoProvider =
        DoubleCheck.provider(
            DataModule_ProvideUserDaoFactory.create(builder.dataModule, concretePeopleDaoProvider));
    this.cacheManagerProvider =
        DoubleCheck.provider(CacheManager_Factory.create(keyValueStoreProvider));
    // PeopleManager takes nine providers plus the user module, including the socket client and the
    // cache manager. All nine must be assigned above, which is why it comes after
    // cacheManagerProvider.
    this.peopleManagerProvider =
        DoubleCheck.provider(
            UserModule_ProvidePeopleManagerFactory.create(
                builder.userModule, peopleDaoProvider, eventBusProvider, contextProvider, accountManagerProvider, currentUserProvider, keyValueStoreProvider, deltaEngineProvider, cacheManagerProvider, socketClientProvider));
    this.concreteDeltaEventDaoProvider =
        ConcreteDeltaEventDao_Factory.create(deltaEngineProvider);
    this.deltaEventDaoProvider =
        DoubleCheck.provider(
            DataModule_ProvideDeltaEventDaoFactory.create(builder.dataModule, concreteDeltaEventDaoProvider));
    // The read-state manager needs peopleDaoProvider and is itself an input to the chat DAO, the
    // chat list and the delta event manager, so it sits between the people DAO and the chat DAO.
    this.deltaReadStateManagerProvider =
        DoubleCheck.provider(DeltaReadStateManager_Factory.create(deltaEngineProvider, currentUserProvider, peopleDaoProvider));
    // The concrete chat DAO takes six providers, two of which (deltaEventDao and
    // deltaReadStateManager) were only assigned just above.
    this.concreteChatDaoProvider =
        ConcreteChatDao_Factory.create(deltaEngineProvider, fileManagerProvider, currentUserProvider, peopleDaoProvider, deltaEventDaoProvider, deltaReadStateManagerProvider);
    this.chatDaoProvider =
        DoubleCheck.provider(
            DataModule_ProvideChatDaoFactory.create(builder.dataModule, concreteChatDaoProvider));
    // The chat state manager needs only the EventBus but must precede chatManager, chatListManager
    // and deltaEventManager, which take it.
    this.chatStateManagerProvider =
        DoubleCheck.provider(ChatStateManager_Factory.create(eventBusProvider));
    // ChatManager receives a no-op injector and eight providers; chatDao, peopleManager and
    // chatStateManager are the most recently assigned of them.
    this.chatManagerProvider =
        DoubleCheck.provider(
            ChatManager_Factory.create(
                (MembersInjector) MembersInjectors.noOp(),
                eventBusProvider,
                currentUserProvider,
                chatDaoProvider,
                peopleManagerProvider,
                keyValueStoreProvider,
                deltaEngineProvider,
                deltaEventDaoProvider,
                chatStateManagerProvider));
    // Depends on chatManagerProvider. It is read by social media, the chatroom debug preferences
    // and two injectors.
    this.chatroomManagerProvider =
        DoubleCheck.provider(
            ChatroomManager_Factory.create(deltaEngineProvider, currentUserProvider, peopleManagerProvider, chatManagerProvider, eventBusProvider));
    // InviteManager is memoized, so every SocialMediaManager built by the socialMediaManager()
    // accessor gets the same InviteManager.
    this.inviteManagerProvider =
        DoubleCheck.provider(InviteManager_Factory.create(deltaEngineProvider, contextProvider));
    // Not memoized; its only reader here is the WhatsNewManager factory. The socialMediaManager()
    // accessor does not use this provider but calls the constructor with the same five arguments,
    // so a change to that constructor has to be made in both places.
    this.socialMediaManagerProvider =
        SocialMediaManager_Factory.create(deltaEngineProvider, keyValueStoreProvider, chatroomManagerProvider, inviteManagerProvider, contextProvider);
    this.waveManagerProvider =
        DoubleCheck.provider(WaveManagerFactory.create(eventBusProvider, deltaEngineProvider, peopleManagerProvider));
    // Unwrapped and read by the NearbyManager factory. unblockUserAction() constructs its own
    // instance from the same two providers instead of calling get() here.
    this.unblockUserActionProvider =
        UnblockUserAction_Factory.create(peopleManagerProvider, chatManagerProvider);
    // The nearby manager needs the wave manager and the unblock action, so both are assigned just
    // before it; inbox location and notifications read it later.
    this.nearbyManagerProvider =
        DoubleCheck.provider(
            NearbyManager_Factory.create(deltaEngineProvider, keyValueStoreProvider, currentUserProvider, peopleManagerProvider, waveManagerProvider, unblockUserActionProvider, eventBusProvider));
    this.inboxLocationManagerProvider =
        DoubleCheck.provider(
            InboxLocationManager_Factory.create(contextProvider, eventBusProvider, currentUserProvider, keyValueStoreProvider, nearbyManagerProvider, authTokenProviderProvider));
    // Any SocialMediaManager this manager obtains through its provider is distinct from the ones
    // socialMediaManager() returns, since that accessor always uses new.
    this.whatsNewManagerProvider =
        DoubleCheck.provider(
            WhatsNewManager_Factory.create(contextProvider, eventBusProvider, keyValueStoreProvider, socialMediaManagerProvider, inboxLocationManagerProvider));
    // The chat list manager takes nine providers. It must follow chatManager,
    // deltaReadStateManager and chatStateManager, and it precedes chatSyncManager, which reads it.
    this.chatListManagerProvider =
        DoubleCheck.provider(
            ChatListManager_Factory.create(deltaEngineProvider, peopleManagerProvider, chatManagerProvider, deltaReadStateManagerProvider, currentUserProvider, chatStateManagerProvider, deltaEventDaoProvider, eventBusProvider, contextProvider));
    // The delta event manager takes a no-op injector and ten providers, including chatDaoProvider;
    // the mutation sender and the message queue below depend on it.
    this.deltaEventManagerProvider =
        DoubleCheck.provider(
            DeltaEventManager_Factory.create(
                (MembersInjector) MembersInjectors.noOp(),
                eventBusProvider,
                deltaEngineProvider,
                currentUserProvider,
                deltaEventDaoProvider,
                fileManagerProvider,
                peopleManagerProvider,
                keyValueStoreProvider,
                chatStateManagerProvider,
                deltaReadStateManagerProvider,
                chatDaoProvider));
    // Unwrapped; its only reader is the dispatcher module factory in the next statement, whose
    // result is memoized.
    this.deltaMutationSenderProvider =
        DeltaMutationSenderFactory.create(
            (MembersInjector) MembersInjectors.noOp(),
            currentUserProvider,
            eventBusProvider,
            fileManagerProvider,
            deltaEngineProvider,
            deltaEventManagerProvider,
            socketClientProvider,
            keyValueStoreProvider);
    // Exposes the mutation sender under the BaseMessageQueue.MessageSender type that the message
    // queue factory takes.
    this.messageSenderProvider =
        DoubleCheck.provider(DispatcherModuleChildFactory.create(builder.dispatcherModule, deltaMutationSenderProvider));
    // Same shape as the sender: an unwrapped database store whose only reader is the memoized
    // LocalMessageStore provider built from it.
    this.databaseLocalMessageStoreProvider =
        DatabaseLocalMessageStoreFactory.create(deltaEngineProvider);
    this.localMessageStoreProvider =
        DoubleCheck.provider(
            DispatcherModuleListenerFactory.create(builder.dispatcherModule, databaseLocalMessageStoreProvider));
    // The chat message queue combines the sender and local store above with the location, chat and
    // delta event managers. Both deltaChatMessageQueue() and the dispatcher factory behind
    // baseMessageQueueProvider read this one memoized provider.
    this.deltaChatMessageQueueProvider =
        DoubleCheck.provider(
            RequestHandlerFactory.create(
                (MembersInjector) MembersInjectors.noOp(),
                contextProvider,
                eventBusProvider,
                messageSenderProvider,
                localMessageStoreProvider,
                keyValueStoreProvider,
                currentUserProvider,
                inboxLocationManagerProvider,
                chatManagerProvider,
                deltaEventManagerProvider));
    // The chat sync manager takes six providers. It must come after chatListManager and before
    // notificationManager and the dependencies injector, which read it.
    this.chatSyncManagerProvider =
        DoubleCheck.provider(
            ChatSyncManager_Factory.create(eventBusProvider, peopleManagerProvider, deltaEngineProvider, deviceDataProviderProvider, currentUserProvider, chatListManagerProvider));
    // The cleanup manager's provider stays unwrapped, so nothing here caches its instance between
    // its two readers, the NotificationManager factory and the NotificationDeleteReceiver
    // injector.
    this.notificationCleanupManagerMembersInjector = NotificationCleanupManager_MembersInjector.create(keyValueStoreProvider);
    this.notificationCleanupManagerProvider = NotificationCleanupManager_Factory.create(notificationCleanupManagerMembersInjector);
    // NotificationManager takes twelve providers. It is placed after chatSyncManager and the
    // cleanup manager, the last two of its inputs to be assigned.
    this.notificationManagerProvider =
        DoubleCheck.provider(
            NotificationManager_Factory.create(
                contextProvider, eventBusProvider, currentUserProvider, waveManagerProvider, keyValueStoreProvider, chatDaoProvider, chatManagerProvider, chatSyncManagerProvider, notificationCleanupManagerProvider, deltaEngineProvider, deviceDataProviderProvider, nearbyManagerProvider));
    // The network status uses two steps, as the DAOs do: a memoized concrete service, then a
    // network-module factory whose provider is what networkStatus() reads.
    this.concreteNetworkStatusServiceProvider =
        DoubleCheck.provider(
            ConcreteNetworkStatusServiceFactory.create(
                (MembersInjector) MembersInjectors.noOp(), contextProvider, eventBusProvider));
    this.networkStatusProvider =
        DoubleCheck.provider(
            NetworkStatusServiceFactory.create(builder.networkModule, concreteNetworkStatusServiceProvider));
    // DbOpenHelper is memoized, so the Dao below and the DataManager injector later read the same
    // helper.
    this.dbOpenHelperProvider =
        DoubleCheck.provider(
            DbOpenHelper_Factory.create(
                (MembersInjector) MembersInjectors.noOp(), contextProvider));
    this.daoProvider =
        DoubleCheck.provider(
            DataModule_ProvideDaoFactory.create(builder.dataModule, dbOpenHelperProvider));
    // The timing handler's only readers are the date header and connection state providers that
    // follow, so it only has to precede those two.
    this.timingHandlerProvider =
        DoubleCheck.provider(SchedulingModuleTimingHandlerFactory.create(builder.schedulingModule));
    this.dateHeaderProviderProvider =
        DoubleCheck.provider(DateHeaderProviderFactory.create(contextProvider, timingHandlerProvider));
    // Unwrapped, and it takes notificationManagerProvider, so it must stay after that assignment.
    this.chatLoaderProvider =
        ChatLoader_Factory.create(deltaEventDaoProvider, currentUserProvider, chatManagerProvider, chatListManagerProvider, eventBusProvider, notificationManagerProvider, contextProvider);
    // Connection state tracking takes the ActivityTracker built at the very start together with
    // the timing handler.
    this.connectionStateTrackerProvider =
        DoubleCheck.provider(ConnectionStateTrackerFactory.create(eventBusProvider, timingHandlerProvider, activityTrackerProvider));
    // The dispatcher module exposes the chat message queue under the BaseMessageQueue type, which
    // the debug main section reads.
    this.baseMessageQueueProvider =
        DoubleCheck.provider(
            DispatcherModuleDispatcherFactory.create(builder.dispatcherModule, deltaChatMessageQueueProvider));
    // The debug sections are unwrapped and built through newInstance or create. DebugMainSection
    // needs baseMessageQueueProvider and whatsNewManagerProvider, the two most recently assigned
    // of its nine providers.
    this.debugMainSectionProvider =
        DebugMainSectionFactory.newInstance(
            (MembersInjector) MembersInjectors.noOp(),
            currentUserProvider,
            keyValueStoreProvider,
            baseMessageQueueProvider,
            deltaEngineProvider,
            socketClientProvider,
            eventBusProvider,
            contextProvider,
            whatsNewManagerProvider,
            deviceDataProviderProvider);
    this.debugPreferencesProvider =
        DebugPreferencesFactory.create(
            (MembersInjector) MembersInjectors.noOp(), contextProvider, deltaEngineProvider, accountManagerProvider, socketClientProvider);
    // The debug people section is the only reader of daoProvider in initialize.
    this.debugPeopleSectionProvider =
        DebugPeopleSectionFactory.newInstance(
            (MembersInjector) MembersInjectors.noOp(),
            currentUserProvider,
            keyValueStoreProvider,
            deltaEngineProvider,
            peopleManagerProvider,
            daoProvider,
            eventBusProvider);
    this.chatroomDebugPreferencesProvider =
        ChatroomDebugPreferencesFactory.create(
            (MembersInjector) MembersInjectors.noOp(), contextProvider, eventBusProvider, chatroomManagerProvider, deltaEngineProvider);
    // The key-value store provider is passed twice, once to the injector and once to the factory;
    // both receive the same memoized provider.
    this.trendingSearchManagerMembersInjector =
        TrendingSearchManager_MembersInjector.create(keyValueStoreProvider, deltaEngineProvider);
    this.trendingSearchManagerProvider =
        DoubleCheck.provider(
            TrendingSearchManager_Factory.create(trendingSearchManagerMembersInjector, keyValueStoreProvider));
    // ChatStateStore comes from ManagerFactory with four providers, all assigned well before this
    // point.
    this.chatStateStoreProvider =
        DoubleCheck.provider(ManagerFactory.create(keyValueStoreProvider, deltaEngineProvider, currentUserProvider, eventBusProvider));
    this.presenceManagerProvider =
        DoubleCheck.provider(
            PresenceManagerFactory.create(
                (MembersInjector) MembersInjectors.noOp(),
                deltaEngineProvider,
                peopleManagerProvider,
                currentUserProvider,
                eventBusProvider));
    this.collectionRepositoryProvider =
        DoubleCheck.provider(CollectionRepositoryFactory.create(deltaEngineProvider, keyValueStoreProvider));
    // BroadcastManager and InviteStatusManager take no inputs; memoization still means one
    // instance each for the life of the component.
    this.broadcastManagerProvider =
        DoubleCheck.provider(BroadcastManager_Factory.create());
    // The injector comes first: it holds the delta event DAO, file manager and store providers,
    // and the factory takes only the injector.
    this.sharedMediaManagerMembersInjector =
        SharedMediaManager_MembersInjector.create(deltaEventDaoProvider, fileManagerProvider, keyValueStoreProvider);
    this.sharedMediaManagerProvider =
        DoubleCheck.provider(SharedMediaManager_Factory.create(sharedMediaManagerMembersInjector));
    this.presenceServiceProvider =
        DoubleCheck.provider(PresenceServiceFactory.create(contextProvider));
    this.inviteStatusManagerProvider =
        DoubleCheck.provider(InviteStatusManager_Factory.create());
    // The badge service reads the memoized peopleManagerProvider and peopleDaoProvider, so it
    // obtains the same objects as the rest of the graph.
    this.badgeServiceProvider =
        DoubleCheck.provider(
            BadgeServiceFactory.create(deltaEngineProvider, peopleManagerProvider, currentUserProvider, eventBusProvider, peopleDaoProvider));
    this.facebookAuthManagerProvider =
        DoubleCheck.provider(FacebookAuthManager_Factory.create(eventBusProvider, currentUserProvider, deltaEngineProvider));
    // DataManager's injector reuses the memoized DbOpenHelper, the same one behind daoProvider.
    this.dataManagerMembersInjector =
        DataManager_MembersInjector.create(dbOpenHelperProvider, keyValueStoreProvider);
    this.dataManagerProvider =
        DoubleCheck.provider(DataManager_Factory.create(dataManagerMembersInjector, eventBusProvider));
    // The dependencies injector reads fourteen providers, including dataManager,
    // trendingSearchManager and facebookAuthManager from just above, which is why it is assigned
    // near the end.
    this.dependenciesMembersInjector =
        InboxAppMembersInjector2.create(
            activityTrackerProvider,
            accountManagerProvider,
            chatSyncManagerProvider,
            dataManagerProvider,
            trendingSearchManagerProvider,
            eventBusProvider,
            notificationManagerProvider,
            socketClientProvider,
            keyValueStoreProvider,
            deltaEngineProvider,
            chatListManagerProvider,
            nearbyManagerProvider,
            facebookAuthManagerProvider,
            inboxLocationManagerProvider);
    // Unwrapped: each get() builds and injects a fresh InboxApp.Dependencies, and all fourteen
    // inputs of its injector are memoized providers.
    this.dependenciesProvider =
        InboxAppProviderFactory.create(dependenciesMembersInjector);
    // The only reader of dependenciesProvider; see injectInboxApp for the full path.
    this.inboxAppMembersInjector =
        InboxAppMembersInjector.create(dependenciesProvider);
    // The receiver and extender injectors come last because they only read providers already set.
    // waveManager, chatroomManager and notificationManager are memoized, so the injectors and the
    // accessors hold the same providers.
    this.waveBroadcastReceiverMembersInjector =
        WaveBroadcastReceiver_MembersInjector.create(waveManagerProvider);
    this.notificationDeleteReceiverMembersInjector =
        NotificationDeleteReceiver_MembersInjector.create(notificationCleanupManagerProvider);
    this.inviteBroadcastReceiverMembersInjector =
        InviteBroadcastReceiver_MembersInjector.create(chatroomManagerProvider);
    // All seven providers handed to the extender injector are memoized ones.
    this.oneSignalNotificationExtenderMembersInjector =
        OneSignalNotificationExtender_MembersInjector.create(
            accountManagerProvider, deltaEventManagerProvider, deltaEngineProvider, waveManagerProvider, notificationManagerProvider, chatroomManagerProvider, nearbyManagerProvider);
  }

  /**
   * The plain accessors return get() on a field. With a memoized field, repeated calls return one
   * object, so eventBus() hands out the same EventBus every time.
   */
  @Override
  public EventBus eventBus() {
    return eventBusProvider.get();
  }

  @Override
  public Handler mainHandler() {
    return mainHandlerProvider.get();
  }

  @Override
  public Handler contentProcessingHandler() {
    return contentProcessingHandlerProvider.get();
  }

  @Override
  public ActivityTracker activityTracker() {
    return activityTrackerProvider.get();
  }

  @Override
  public SocketClient socketClient() {
    return socketClientProvider.get();
  }

  @Override
  public ProfileDependencies accountManager() {
    return accountManagerProvider.get();
  }

  @Override
  public ChatEventHolder activityDependencies() {
    return chatEventHolderProvider.get();
  }

  @Override
  public FileManager fileManager() {
    return fileManagerProvider.get();
  }

  @Override
  public PeopleManager peopleManager() {
    return peopleManagerProvider.get();
  }

  @Override
  public WhatsNewManager whatsNewManager() {
    return whatsNewManagerProvider.get();
  }

  /**
   * Builds a new SocialMediaManager on each call from the current instances of its five
   * dependencies rather than calling socialMediaManagerProvider. Two calls give two objects that
   * share the same memoized dependencies.
   */
  @Override
  public SocialMediaManager socialMediaManager() {
    return new SocialMediaManager(deltaEngineProvider.get(), keyValueStoreProvider.get(), chatroomManagerProvider.get(), inviteManagerProvider.get(), contextProvider.get());
  }

  @Override
  public InviteManager inviteManager() {
    return inviteManagerProvider.get();
  }

  @Override
  public ChatSyncDependencies currentUser() {
    return currentUserProvider.get();
  }

  @Override
  public ChatManager chatManager() {
    return chatManagerProvider.get();
  }

  @Override
  public ChatListManager chatListManager() {
    return chatListManagerProvider.get();
  }

  @Override
  public UnblockUserAction unblockUserAction() {
    // Also constructed directly: each call returns a new UnblockUserAction around the shared
    // people and chat managers.
    return new UnblockUserAction(peopleManagerProvider.get(), chatManagerProvider.get());
  }

  @Override
  public DeltaChatMessageQueue deltaChatMessageQueue() {
    return deltaChatMessageQueueProvider.get();
  }

  @Override
  public NotificationManager notificationManager() {
    return notificationManagerProvider.get();
  }

  @Override
  public NetworkStatus networkStatus() {
    return networkStatusProvider.get();
  }

  @Override
  public ChatSyncManager chatSyncManager() {
    return chatSyncManagerProvider.get();
  }

  @Override
  public ChatDao chatDao() {
    return chatDaoProvider.get();
  }

  @Override
  public PeopleDao peopleDao() {
    return peopleDaoProvider.get();
  }

  @Override
  public DeltaEventManager deltaEventManager() {
    return deltaEventManagerProvider.get();
  }

  @Override
  public DateHeaderProvider dateHeaderProvider() {
    return dateHeaderProviderProvider.get();
  }

  @Override
  public ChatLoader chatLoader() {
    // Returns a new ChatLoader per call, built from seven memoized instances.
    return new ChatLoader(
        deltaEventDaoProvider.get(),
        currentUserProvider.get(),
        chatManagerProvider.get(),
        chatListManagerProvider.get(),
        eventBusProvider.get(),
        notificationManagerProvider.get(),
        contextProvider.get());
  }

  @Override
  public KeyValueStore keyValueStore() {
    return keyValueStoreProvider.get();
  }

  @Override
  public ConnectionStateTracker connectionStateTracker() {
    return connectionStateTrackerProvider.get();
  }

  /**
   * The debug accessors read unwrapped providers, so nothing here caches their results; whether
   * repeated calls return new objects depends on their factories.
   */
  @Override
  public DebugMainSection debugMainSection() {
    return debugMainSectionProvider.get();
  }

  @Override
  public DebugPreferences debugPreferences() {
    return debugPreferencesProvider.get();
  }

  @Override
  public DebugPeopleSection debugPeopleSection() {
    return debugPeopleSectionProvider.get();
  }

  @Override
  public ChatroomDebugPreferences chatroomDebugPreferences() {
    return chatroomDebugPreferencesProvider.get();
  }

  @Override
  public TrendingSearchManager trendingSearchManager() {
    return trendingSearchManagerProvider.get();
  }

  @Override
  public ChatStateStore chatStateStore() {
    return chatStateStoreProvider.get();
  }

  @Override
  public PresenceManager presenceManager() {
    return presenceManagerProvider.get();
  }

  @Override
  public WaveManager waveManager() {
    return waveManagerProvider.get();
  }

  @Override
  public CollectionRepository collectionRepository() {
    return collectionRepositoryProvider.get();
  }

  @Override
  public BroadcastManager broadcastManager() {
    return broadcastManagerProvider.get();
  }

  @Override
  public SharedMediaManager sharedMediaManager() {
    return sharedMediaManagerProvider.get();
  }

  @Override
  public PresenceService presenceService() {
    return presenceServiceProvider.get();
  }

  @Override
  public InviteStatusManager inviteStatusManager() {
    return inviteStatusManagerProvider.get();
  }

  @Override
  public BadgeService badgeService() {
    return badgeServiceProvider.get();
  }

  @Override
  public ChatroomManager chatroomManager() {
    return chatroomManagerProvider.get();
  }

  @Override
  public DeltaEngine deltaEngine() {
    return deltaEngineProvider.get();
  }

  @Override
  public InboxLocationManager inboxLocationManager() {
    return inboxLocationManagerProvider.get();
  }

  @Override
  public NearbyManager nearbyManager() {
    return nearbyManagerProvider.get();
  }

  @Override
  public FacebookAuthManager facebookAuthManager() {
    return facebookAuthManagerProvider.get();
  }

  /**
   * dependenciesProvider.get() creates an InboxApp.Dependencies, runs the fourteen-provider
   * injector on it, and the result is assigned to application.dependencies. Calling this twice
   * replaces the field with a second holder.
   */
  @Override
  public void injectInboxApp(InboxApp application) {
    inboxAppMembersInjector.injectMembers(application);
  }

  @Override
  public void injectWaveBroadcastReceiver(WaveBroadcastReceiver receiver) {
    // The injector was built from waveManagerProvider, the same memoized provider waveManager()
    // reads.
    waveBroadcastReceiverMembersInjector.injectMembers(receiver);
  }

  @Override
  public void injectNotificationDeleteReceiver(NotificationDeleteReceiver receiver) {
    // This injector holds the unwrapped cleanup-manager provider, so no instance is cached along
    // this path.
    notificationDeleteReceiverMembersInjector.injectMembers(receiver);
  }

  @Override
  public void injectInviteBroadcastReceiver(InviteBroadcastReceiver receiver) {
    inviteBroadcastReceiverMembersInjector.injectMembers(receiver);
  }

  @Override
  public void injectOneSignalNotificationExtender(OneSignalNotificationExtender extender) {
    // Like the other inject methods, it relies on initialize having set the injector field during
    // construction.
    oneSignalNotificationExtenderMembersInjector.injectMembers(extender);
  }

  /**
   * Module holder read field by field inside initialize. The fields are public and never checked,
   * and the private constructor means builder() is the only way to obtain one outside
   * AppComponentImpl.
   */
  public static final class Builder {
    public DataModule dataModule;
    public DispatcherModule dispatcherModule;
    public NetworkModule networkModule;
    public AppModule appModule;
    public SchedulingModule schedulingModule;
    public UserModule userModule;

    private Builder() {}
  }
}
