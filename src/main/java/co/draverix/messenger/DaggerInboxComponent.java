/*
 * Builds and holds the application's object graph: Builder collects the five modules, and the
 * private constructor runs initialize and then initialize2, which turn module methods and class
 * factories into provider fields wired to each other. Each provider is created only after every
 * provider it takes, because a factory's create() captures the provider objects handed to it at
 * that moment. Providers wrapped in ScopedProvider build their object on the first get() and
 * return that same object afterwards, so all consumers in one component share it; bare factories
 * build a new object on each get(). The getters hand out objects from these providers, and the
 * inject methods fill the fields of objects constructed elsewhere, such as the app and its
 * broadcast receivers.
 */
package co.draverix.messenger;

import android.content.Context;
import android.os.Handler;

import co.draverix.delta.DeltaEngine;
import co.draverix.messenger.activity.live.LiveManager;
import co.draverix.messenger.activity.live.LiveManager_Factory;
import co.draverix.messenger.activity.live.WaveBroadcastReceiver;
import co.draverix.messenger.activity.live.WaveBroadcastReceiver_MembersInjector;
import co.draverix.messenger.activity.live.WaveManager;
import co.draverix.messenger.activity.live.WaveManager_Factory;
import co.draverix.messenger.activity.presence.DeltaPresenceManager;
import co.draverix.messenger.activity.presence.DeltaPresenceManager_Factory;
import co.draverix.messenger.activityBook.ActivityBookManager;
import co.draverix.messenger.activityBook.ActivityBookManager_Factory;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.app.CurrentUser_Factory;
import co.draverix.messenger.app.manager.RequestManager;
import co.draverix.messenger.app.manager.RequestManager_Factory;
import co.draverix.messenger.app.manager.RequestManager_MembersInjector;
import co.draverix.messenger.app.manager.SessionManager;
import co.draverix.messenger.app.manager.SessionManager_Factory;
import co.draverix.messenger.app.manager.VisibilityManager;
import co.draverix.messenger.app.manager.VisibilityManager_Factory;
import co.draverix.messenger.app.manager.VisibilityManager_MembersInjector;
import co.draverix.messenger.collections.CollectionManager;
import co.draverix.messenger.collections.CollectionManager_Factory;
import co.draverix.messenger.dagger.AndroidModule;
import co.draverix.messenger.dagger.AndroidModule_ProvideApplicationContextFactory;
import co.draverix.messenger.dagger.InboxModule;
import co.draverix.messenger.dagger.InboxModule_ProvideApplicationEventBusFactory;
import co.draverix.messenger.dagger.InboxModule_ProvideBackgroundHandlerFactory;
import co.draverix.messenger.dagger.InboxModule_ProvideContentProcessingHandlerFactory;
import co.draverix.messenger.dagger.InboxModule_ProvideDeltaBackgroundHandlerFactory;
import co.draverix.messenger.dagger.InboxModule_ProvideTimingHandlerFactory;
import co.draverix.messenger.dagger.InboxModule_ProvideUiHandlerFactory;
import co.draverix.messenger.data.DataModule;
import co.draverix.messenger.data.DataModule_ProvideChatDaoFactory;
import co.draverix.messenger.data.DataModule_ProvideDaoFactory;
import co.draverix.messenger.data.DataModule_ProvideDeltaEngineFactory;
import co.draverix.messenger.data.DataModule_ProvideEventDaoFactory;
import co.draverix.messenger.data.DataModule_ProvideKeyValueStoreFactory;
import co.draverix.messenger.data.DataModule_ProvideUserDaoFactory;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data._impl.SnappyKeyValueStore;
import co.draverix.messenger.data._impl.SnappyKeyValueStore_Factory;
import co.draverix.messenger.data.dao.ChatDao;
import co.draverix.messenger.data.dao.DbOpenHelper;
import co.draverix.messenger.data.dao.DbOpenHelper_Factory;
import co.draverix.messenger.data.dao.EventDao;
import co.draverix.messenger.data.dao.PeopleDao;
import co.draverix.messenger.data.dao._impl.ConcreteChatDao;
import co.draverix.messenger.data.dao._impl.ConcreteChatDao_Factory;
import co.draverix.messenger.data.dao._impl.ConcreteEventDao;
import co.draverix.messenger.data.dao._impl.ConcreteEventDao_Factory;
import co.draverix.messenger.data.dao._impl.ConcretePeopleDao;
import co.draverix.messenger.data.dao._impl.ConcretePeopleDao_Factory;
import co.draverix.messenger.data.dao._impl.Dao;
import co.draverix.messenger.data.loader.ChatLoader;
import co.draverix.messenger.data.loader.ChatLoader_Factory;
import co.draverix.messenger.data.manager.BroadcastManager;
import co.draverix.messenger.data.manager.BroadcastManager_Factory;
import co.draverix.messenger.data.manager.BroadcastManager_MembersInjector;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.ChatManager_Factory;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.ChatSyncManager_Factory;
import co.draverix.messenger.data.manager.ChatSyncManager_MembersInjector;
import co.draverix.messenger.data.manager.DataManager;
import co.draverix.messenger.data.manager.DataManager_Factory;
import co.draverix.messenger.data.manager.DataManager_MembersInjector;
import co.draverix.messenger.data.manager.EventManager;
import co.draverix.messenger.data.manager.EventManager_Factory;
import co.draverix.messenger.data.manager.EventManager_MembersInjector;
import co.draverix.messenger.data.manager.EventStateManager;
import co.draverix.messenger.data.manager.EventStateManager_Factory;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.FileManager_Factory;
import co.draverix.messenger.data.manager.FileManager_MembersInjector;
import co.draverix.messenger.data.manager.InboxLocationManager;
import co.draverix.messenger.data.manager.InboxLocationManager_Factory;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.InviteStatusManager_Factory;
import co.draverix.messenger.data.manager.NotificationCleanupManager;
import co.draverix.messenger.data.manager.NotificationCleanupManager_Factory;
import co.draverix.messenger.data.manager.NotificationCleanupManager_MembersInjector;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.PeopleManager_Factory;
import co.draverix.messenger.data.manager.ReadStateManager;
import co.draverix.messenger.data.manager.ReadStateManager_Factory;
import co.draverix.messenger.data.manager.ReadStateManager_MembersInjector;
import co.draverix.messenger.data.manager.SharedMediaManager;
import co.draverix.messenger.data.manager.SharedMediaManager_Factory;
import co.draverix.messenger.data.manager.SharedMediaManager_MembersInjector;
import co.draverix.messenger.data.manager.TrendingSearchManager;
import co.draverix.messenger.data.manager.TrendingSearchManager_Factory;
import co.draverix.messenger.data.manager.TrendingSearchManager_MembersInjector;
import co.draverix.messenger.debug.DeltaDebugModule;
import co.draverix.messenger.debug.DeltaDebugModule_Factory;
import co.draverix.messenger.debug.InboxInfoDebugModule;
import co.draverix.messenger.debug.InboxInfoDebugModule_Factory;
import co.draverix.messenger.debug.UserDebugModule;
import co.draverix.messenger.debug.UserDebugModule_Factory;
import co.draverix.messenger.delta.InboxDeltaTransport;
import co.draverix.messenger.delta.InboxDeltaTransport_Factory;
import co.draverix.messenger.drawing.DrawingManager;
import co.draverix.messenger.drawing.DrawingManager_Factory;
import co.draverix.messenger.messaging.InboxMessageDeleter;
import co.draverix.messenger.messaging.InboxMessageDeleter_Factory;
import co.draverix.messenger.messaging.InboxMessageSender;
import co.draverix.messenger.messaging.InboxMessageSender_Factory;
import co.draverix.messenger.messaging.IncomingEventProcessor;
import co.draverix.messenger.messaging.IncomingEventProcessor_Factory;
import co.draverix.messenger.messaging.MessagingModule;
import co.draverix.messenger.messaging.MessagingModule_ProvidesMessagignServiceSenderFactory;
import co.draverix.messenger.messaging.MessagingModule_ProvidesMessagingServiceDeleterFactory;
import co.draverix.messenger.messaging.MessagingService;
import co.draverix.messenger.messaging.MessagingService_Factory;
import co.draverix.messenger.network.ConnectionStatusService;
import co.draverix.messenger.network.ConnectionStatusService_Factory;
import co.draverix.messenger.network.NetworkModule;
import co.draverix.messenger.network.NetworkModule_ProvideAuthRestServiceFactory;
import co.draverix.messenger.network.NetworkModule_ProvideChatRestServiceFactory;
import co.draverix.messenger.network.NetworkModule_ProvideContentRestDownloadServiceFactory;
import co.draverix.messenger.network.NetworkModule_ProvideContentRestServiceFactory;
import co.draverix.messenger.network.NetworkModule_ProvideNetworkStatusServiceFactory;
import co.draverix.messenger.network.NetworkModule_ProvidePeopleRestServiceFactory;
import co.draverix.messenger.network.NetworkModule_ProvidePrivilegedRestServiceFactory;
import co.draverix.messenger.network.NetworkModule_ProvideSocketIOServiceFactory;
import co.draverix.messenger.network.NetworkModule_ProvideValidationRestServiceFactory;
import co.draverix.messenger.network.NetworkModule_ProvideWebImageSearchServiceFactory;
import co.draverix.messenger.network.NetworkStatusService;
import co.draverix.messenger.network._impl.ConcreteNetworkStatusService;
import co.draverix.messenger.network._impl.ConcreteNetworkStatusService_Factory;
import co.draverix.messenger.network.rest.component.InboxErrorHandler;
import co.draverix.messenger.network.rest.component.InboxErrorHandler_Factory;
import co.draverix.messenger.network.rest.component.SessionErrorHandler;
import co.draverix.messenger.network.rest.component.SessionErrorHandler_Factory;
import co.draverix.messenger.network.rest.component.SessionErrorHandler_MembersInjector;
import co.draverix.messenger.network.rest.component.SessionRequestInterceptor;
import co.draverix.messenger.network.rest.component.SessionRequestInterceptor_Factory;
import co.draverix.messenger.network.rest.service.AuthRestService;
import co.draverix.messenger.network.rest.service.ChatRestService;
import co.draverix.messenger.network.rest.service.ContentRestService;
import co.draverix.messenger.network.rest.service.PeopleRestService;
import co.draverix.messenger.network.rest.service.PrivilegedRestService;
import co.draverix.messenger.network.rest.service.ValidationRestService;
import co.draverix.messenger.network.rest.service.WebImageSearchService;
import co.draverix.messenger.network.socketIO.SocketIOService;
import co.draverix.messenger.network.socketIO._impl.ConcreteSocketIOService;
import co.draverix.messenger.network.socketIO._impl.ConcreteSocketIOService_Factory;
import co.draverix.messenger.notification.NotificationDeleteReceiver;
import co.draverix.messenger.notification.NotificationDeleteReceiver_MembersInjector;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.notification.NotificationManager_Factory;
import co.draverix.messenger.notification.PushNotificationReceiver;
import co.draverix.messenger.notification.PushNotificationReceiver_MembersInjector;
import co.draverix.messenger.utils.DateHeaderManager;
import co.draverix.messenger.utils.DateHeaderManager_Factory;
import co.draverix.messenger.utils.VersionManager;
import co.draverix.messenger.utils.VersionManager_Factory;
import co.draverix.messenger.utils.VersionManager_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Dagger injector component.
 */
public final class DaggerInboxComponent implements InboxComponent {
  /**
   * Every field below is assigned once, during construction, by initialize or initialize2, in the
   * same order as declared here; nothing outside those two methods writes them.
   */
  private Provider<EventBus> eventBusProvider;
  private Provider<Handler> uiHandlerProvider;
  private Provider<Handler> backgroundHandlerProvider;
  private Provider<Handler> deltaBackgroundHandlerProvider;
  private Provider<Handler> contentProcessingHandlerProvider;
  private MembersInjector<VisibilityManager> visibilityManagerMembersInjector;
  private Provider<VisibilityManager> visibilityManagerProvider;
  private Provider<Context> contextProvider;
  private Provider<CurrentUser> currentUserProvider;
  /**
   * Not scoped, so each get() builds a new interceptor from currentUserProvider; it is handed to
   * the five scoped REST services that carry it: content upload, content download, people,
   * privileged and chat.
   */
  private Provider<SessionRequestInterceptor> sessionRequestInterceptorProvider;
  /**
   * Upload and Download are nested types of ContentRestService, produced by two separate
   * NetworkModule methods that take the same interceptor provider.
   */
  private Provider<ContentRestService.Upload> contentUploadServiceProvider;
  private Provider<ContentRestService.Download> contentDownloadServiceProvider;
  private MembersInjector<FileManager> fileManagerMembersInjector;
  /**
   * Concrete store, read only by the DataModule method behind keyValueStoreProvider; every other
   * consumer depends on the KeyValueStore interface provider instead.
   */
  private Provider<SnappyKeyValueStore> snappyKeyValueStoreProvider;
  private Provider<KeyValueStore> keyValueStoreProvider;
  private Provider<FileManager> fileManagerProvider;
  /**
   * Concrete and interface providers come in pairs here: the concrete one is passed only to its
   * matching module method, and consumers take the interface provider.
   */
  private Provider<ConcreteNetworkStatusService> concreteNetworkStatusServiceProvider;
  private Provider<NetworkStatusService> networkStatusServiceProvider;
  private Provider<ConcreteSocketIOService> concreteSocketIOServiceProvider;
  private Provider<SocketIOService> socketIOServiceProvider;
  private Provider<InboxDeltaTransport> inboxDeltaTransportProvider;
  /**
   * The engine reaches the socket through inboxDeltaTransportProvider and is the only consumer of
   * deltaBackgroundHandlerProvider, which no getter exposes.
   */
  private Provider<DeltaEngine> deltaEngineProvider;
  private Provider<SessionManager> sessionManagerProvider;
  private MembersInjector<VersionManager> versionManagerMembersInjector;
  private Provider<VersionManager> versionManagerProvider;
  private MembersInjector<SessionErrorHandler> sessionErrorHandlerMembersInjector;
  private Provider<SessionErrorHandler> sessionErrorHandlerProvider;
  private Provider<PeopleRestService> peopleRestServiceProvider;
  private Provider<DbOpenHelper> dbOpenHelperProvider;
  /**
   * Shared low-level database access; the three DAO implementations, several managers and the
   * debug modules take it directly.
   */
  private Provider<Dao> daoProvider;
  /**
   * The concrete people, chat and event DAO providers are unscoped and each is read only by its
   * scoped DataModule method, so consumers always see the interface-typed provider.
   */
  private Provider<ConcretePeopleDao> concretePeopleDaoProvider;
  private Provider<PeopleDao> peopleDaoProvider;
  private Provider<PeopleManager> peopleManagerProvider;
  private Provider<InboxLocationManager> inboxLocationManagerProvider;
  private Provider<ConcreteChatDao> concreteChatDaoProvider;
  private Provider<ChatDao> chatDaoProvider;
  private Provider<ChatManager> chatManagerProvider;
  private Provider<Handler> timingHandlerProvider;
  private Provider<ConcreteEventDao> concreteEventDaoProvider;
  private Provider<EventDao> eventDaoProvider;
  private Provider<PrivilegedRestService> privilegedRestServiceProvider;
  private Provider<EventStateManager> eventStateManagerProvider;
  private MembersInjector<ReadStateManager> readStateManagerMembersInjector;
  private Provider<ReadStateManager> readStateManagerProvider;
  private MembersInjector<EventManager> eventManagerMembersInjector;
  private Provider<EventManager> eventManagerProvider;
  private Provider<WaveManager> waveManagerProvider;
  private Provider<NotificationManager> notificationManagerProvider;
  private Provider<IncomingEventProcessor> incomingEventProcessorProvider;
  private MembersInjector<RequestManager> requestManagerMembersInjector;
  private Provider<RequestManager> requestManagerProvider;
  /**
   * Sender and deleter pairs follow the same pattern: scoped Inbox implementation, unscoped
   * MessagingModule provider exposing it as the MessagingService nested interface.
   */
  private Provider<InboxMessageSender> inboxMessageSenderProvider;
  private Provider<MessagingService.Sender> messagingServiceSenderProvider;
  private Provider<InboxMessageDeleter> inboxMessageDeleterProvider;
  private Provider<MessagingService.Deleter> messagingServiceDeleterProvider;
  private Provider<MessagingService> messagingServiceProvider;
  private Provider<InboxErrorHandler> inboxErrorHandlerProvider;
  private Provider<ValidationRestService> validationRestServiceProvider;
  private Provider<AuthRestService> authRestServiceProvider;
  private Provider<ChatRestService> chatRestServiceProvider;
  private MembersInjector<ChatSyncManager> chatSyncManagerMembersInjector;
  private Provider<ChatSyncManager> chatSyncManagerProvider;
  private Provider<DateHeaderManager> dateHeaderManagerProvider;
  private Provider<ChatLoader> chatLoaderProvider;
  private Provider<ConnectionStatusService> connectionStatusServiceProvider;
  private Provider<InboxInfoDebugModule> inboxInfoDebugModuleProvider;
  private Provider<DeltaDebugModule> deltaDebugModuleProvider;
  private Provider<UserDebugModule> userDebugModuleProvider;
  private Provider<WebImageSearchService> webImageSearchServiceProvider;
  private MembersInjector<TrendingSearchManager> trendingSearchManagerMembersInjector;
  private Provider<TrendingSearchManager> trendingSearchManagerProvider;
  private Provider<ActivityBookManager> activityBookManagerProvider;
  private Provider<LiveManager> liveManagerProvider;
  private Provider<CollectionManager> collectionManagerProvider;
  private MembersInjector<BroadcastManager> broadcastManagerMembersInjector;
  private Provider<BroadcastManager> broadcastManagerProvider;
  private MembersInjector<SharedMediaManager> sharedMediaManagerMembersInjector;
  private Provider<SharedMediaManager> sharedMediaManagerProvider;
  private Provider<DrawingManager> drawingManagerProvider;
  private Provider<InviteStatusManager> inviteStatusManagerProvider;
  private Provider<DeltaPresenceManager> deltaPresenceManagerProvider;
  private MembersInjector<DataManager> dataManagerMembersInjector;
  private Provider<DataManager> dataManagerProvider;
  /**
   * The initializer's provider is unscoped; only inboxAppMembersInjector uses it.
   */
  private MembersInjector<InboxApp.SingletonInitializer> singletonInitializerMembersInjector;
  private Provider<InboxApp.SingletonInitializer> singletonInitializerProvider;
  private MembersInjector<InboxApp> inboxAppMembersInjector;
  private MembersInjector<PushNotificationReceiver> pushNotificationReceiverMembersInjector;
  private MembersInjector<WaveBroadcastReceiver> waveBroadcastReceiverMembersInjector;
  private MembersInjector<NotificationCleanupManager> notificationCleanupManagerMembersInjector;
  private Provider<NotificationCleanupManager> notificationCleanupManagerProvider;
  private MembersInjector<NotificationDeleteReceiver> notificationDeleteReceiverMembersInjector;

  /**
   * Only Builder.build() calls this, after it has filled every module field, so initialize can
   * read all five modules without checks; the assert only fires when assertions are enabled.
   */
  private DaggerInboxComponent(Builder builder) {
    assert builder != null;
    // initialize must run first: initialize2 passes providers set there, such as
    // sessionManagerProvider and keyValueStoreProvider, into new injectors and factories, which
    // would otherwise receive null.
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Returns an empty Builder; setAndroidModule must be called before build(), which otherwise
   * throws IllegalStateException.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Creates providers in dependency order. Each create() receives the current value of the
   * provider fields passed to it, so a field must be assigned before any statement that passes it
   * on: the FileManager factory takes keyValueStoreProvider, which is why the key-value store is
   * built just before it. Moving a statement above the providers it takes would pass null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Scoped, so every consumer in this component, and every getEventBus() call, gets the same
    // EventBus; most providers below take this one.
    this.eventBusProvider = ScopedProvider.create(InboxModule_ProvideApplicationEventBusFactory.create(builder.inboxModule));

    // Each Handler kind is scoped, so getMainHandler, getWorkerHandler and
    // getContentProcessingHandler return the same Handler on every call; the timing handler is
    // created further down, still ahead of its first consumer.
    this.uiHandlerProvider = ScopedProvider.create(InboxModule_ProvideUiHandlerFactory.create(builder.inboxModule));

    this.backgroundHandlerProvider = ScopedProvider.create(InboxModule_ProvideBackgroundHandlerFactory.create(builder.inboxModule));

    // Read only by the DeltaEngine module method below.
    this.deltaBackgroundHandlerProvider = ScopedProvider.create(InboxModule_ProvideDeltaBackgroundHandlerFactory.create(
            builder.inboxModule));

    this.contentProcessingHandlerProvider = ScopedProvider.create(InboxModule_ProvideContentProcessingHandlerFactory.create(
            builder.inboxModule));

    // VisibilityManager's factory constructs the object and then runs this injector, which
    // supplies the event bus; because the factory is scoped that happens once per component.
    this.visibilityManagerMembersInjector = VisibilityManager_MembersInjector.create(this.eventBusProvider);

    this.visibilityManagerProvider = ScopedProvider.create(VisibilityManager_Factory.create(
            this.visibilityManagerMembersInjector));

    // The application Context comes from AndroidModule, the only module Builder requires from the
    // caller; a large share of the providers below take it.
    this.contextProvider = ScopedProvider.create(AndroidModule_ProvideApplicationContextFactory.create(builder.androidModule));

    // Scoped, so the session interceptor, DAOs and managers all read the same CurrentUser object.
    this.currentUserProvider = ScopedProvider.create(CurrentUser_Factory.create(this.eventBusProvider));

    // MembersInjectors.noOp() means the interceptor gets no field injection, only the CurrentUser
    // provider through its constructor.
    this.sessionRequestInterceptorProvider = SessionRequestInterceptor_Factory.create(
            MembersInjectors.noOp(), this.currentUserProvider);

    // Upload and download are separate scoped instances, but both receive the same interceptor
    // provider.
    this.contentUploadServiceProvider = ScopedProvider.create(NetworkModule_ProvideContentRestServiceFactory
            .create(builder.networkModule, this.sessionRequestInterceptorProvider));

    this.contentDownloadServiceProvider = ScopedProvider.create(NetworkModule_ProvideContentRestDownloadServiceFactory
            .create(builder.networkModule, this.sessionRequestInterceptorProvider));

    // FileManager receives the worker Handler and both content services by field injection, and
    // its Context, bus and store through the constructor used by fileManagerProvider below.
    this.fileManagerMembersInjector = FileManager_MembersInjector.create(this.backgroundHandlerProvider,
            this.contentUploadServiceProvider, this.contentDownloadServiceProvider);

    // The concrete store has no dependencies; DataModule's method then receives it with the
    // Context and returns the KeyValueStore binding used throughout.
    this.snappyKeyValueStoreProvider = ScopedProvider.create(SnappyKeyValueStore_Factory.create());

    this.keyValueStoreProvider = ScopedProvider.create(DataModule_ProvideKeyValueStoreFactory.create(
            builder.dataModule,
            this.contextProvider, this.snappyKeyValueStoreProvider));

    this.fileManagerProvider = ScopedProvider.create(FileManager_Factory.create(this.fileManagerMembersInjector,
            this.contextProvider, this.eventBusProvider, this.keyValueStoreProvider));

    // Built from Context and bus with no field injection; wrapped by the NetworkModule method on
    // the next statement.
    this.concreteNetworkStatusServiceProvider = ScopedProvider.create(ConcreteNetworkStatusService_Factory.create(
            MembersInjectors.noOp(), this.contextProvider, this.eventBusProvider));

    this.networkStatusServiceProvider = ScopedProvider.create(NetworkModule_ProvideNetworkStatusServiceFactory
            .create(builder.networkModule, this.concreteNetworkStatusServiceProvider));

    // Unscoped concrete socket service, read only by the scoped interface provider below; the
    // transport and the managers all depend on socketIOServiceProvider.
    this.concreteSocketIOServiceProvider = ConcreteSocketIOService_Factory.create(this.eventBusProvider,
            this.currentUserProvider, this.networkStatusServiceProvider);

    this.socketIOServiceProvider = ScopedProvider.create(NetworkModule_ProvideSocketIOServiceFactory
            .create(builder.networkModule, this.concreteSocketIOServiceProvider));

    // Delta chain: SocketIOService feeds InboxDeltaTransport, which together with the Context and
    // the delta Handler builds the scoped DeltaEngine.
    this.inboxDeltaTransportProvider = ScopedProvider.create(InboxDeltaTransport_Factory.create(
            MembersInjectors.noOp(), this.socketIOServiceProvider, this.eventBusProvider));

    this.deltaEngineProvider = ScopedProvider.create(DataModule_ProvideDeltaEngineFactory
            .create(builder.dataModule, this.contextProvider, this.inboxDeltaTransportProvider,
                    this.deltaBackgroundHandlerProvider));

    // SessionManager needs FileManager, the store and the DeltaEngine, so it can only be created
    // after the socket, transport and engine chain above.
    this.sessionManagerProvider = ScopedProvider.create(SessionManager_Factory.create(
            this.contextProvider, this.eventBusProvider, this.fileManagerProvider,
            this.keyValueStoreProvider, this.deltaEngineProvider));

    // VersionManager gets Context, bus and store by field injection and the socket service through
    // its constructor.
    this.versionManagerMembersInjector = VersionManager_MembersInjector.create(
            this.contextProvider, this.eventBusProvider, this.keyValueStoreProvider);

    this.versionManagerProvider = ScopedProvider.create(VersionManager_Factory.create(
            this.versionManagerMembersInjector, this.socketIOServiceProvider));

    // SessionErrorHandler is unscoped and depends on VersionManager; it goes to the people,
    // privileged and chat REST services, each of which also takes the session interceptor.
    this.sessionErrorHandlerMembersInjector = SessionErrorHandler_MembersInjector.create(MembersInjectors.noOp(),
            this.contextProvider, this.eventBusProvider);

    this.sessionErrorHandlerProvider = SessionErrorHandler_Factory.create(
            this.sessionErrorHandlerMembersInjector, this.versionManagerProvider);

    this.peopleRestServiceProvider = ScopedProvider.create(NetworkModule_ProvidePeopleRestServiceFactory
            .create(builder.networkModule, this.sessionRequestInterceptorProvider, this.sessionErrorHandlerProvider));

    // DbOpenHelper and Dao are scoped, so all three DAO implementations share one helper and one
    // Dao.
    this.dbOpenHelperProvider = ScopedProvider.create(DbOpenHelper_Factory.create(MembersInjectors.noOp(),
            this.contextProvider));

    this.daoProvider = ScopedProvider.create(DataModule_ProvideDaoFactory.create(builder.dataModule,
            this.dbOpenHelperProvider));

    this.concretePeopleDaoProvider = ConcretePeopleDao_Factory.create(this.daoProvider, this.keyValueStoreProvider,
            this.deltaEngineProvider, this.currentUserProvider, this.eventBusProvider);

    this.peopleDaoProvider = ScopedProvider.create(DataModule_ProvideUserDaoFactory.create(
            builder.dataModule,
            this.concretePeopleDaoProvider));

    // PeopleManager takes ten providers, all assigned above; chat, event, wave, live and presence
    // managers below depend on it, so it must stay ahead of them.
    this.peopleManagerProvider = ScopedProvider.create(PeopleManager_Factory.create(this.socketIOServiceProvider,
            this.peopleRestServiceProvider, this.peopleDaoProvider, this.backgroundHandlerProvider,
            this.eventBusProvider, this.contextProvider, this.sessionManagerProvider, this.currentUserProvider,
            this.keyValueStoreProvider, this.deltaEngineProvider));

    this.inboxLocationManagerProvider = ScopedProvider.create(InboxLocationManager_Factory.create(
            this.contextProvider, this.eventBusProvider, this.keyValueStoreProvider));

    this.concreteChatDaoProvider = ConcreteChatDao_Factory.create(
            this.daoProvider, this.currentUserProvider);

    this.chatDaoProvider = ScopedProvider.create(DataModule_ProvideChatDaoFactory.create(
            builder.dataModule,
            this.concreteChatDaoProvider));

    // ChatManager depends on both DAOs, PeopleManager, the location manager and the socket; noOp
    // means it gets no field injection.
    this.chatManagerProvider = ScopedProvider.create(ChatManager_Factory.create(MembersInjectors.noOp(),
            this.eventBusProvider, this.currentUserProvider, this.daoProvider, this.chatDaoProvider,
            this.peopleDaoProvider, this.peopleManagerProvider, this.inboxLocationManagerProvider,
            this.keyValueStoreProvider, this.socketIOServiceProvider));

    // The timing Handler's first consumer is RequestManager's injector, so creating it here still
    // precedes every use; DateHeaderManager and ConnectionStatusService take it too.
    this.timingHandlerProvider =
        ScopedProvider.create(InboxModule_ProvideTimingHandlerFactory.create(builder.inboxModule));

    this.concreteEventDaoProvider = ConcreteEventDao_Factory.create(
            this.daoProvider);

    this.eventDaoProvider = ScopedProvider.create(DataModule_ProvideEventDaoFactory.create(
            builder.dataModule,
            this.concreteEventDaoProvider));

    // Shares the session interceptor and SessionErrorHandler; EventStateManager,
    // InboxMessageDeleter and the push receiver injector take it.
    this.privilegedRestServiceProvider = ScopedProvider.create(NetworkModule_ProvidePrivilegedRestServiceFactory
            .create(builder.networkModule, this.sessionRequestInterceptorProvider, this.sessionErrorHandlerProvider));

    this.eventStateManagerProvider = ScopedProvider.create(EventStateManager_Factory.create(
            this.keyValueStoreProvider, this.privilegedRestServiceProvider, this.currentUserProvider,
            this.eventBusProvider));

    // ReadStateManager receives the event DAO, current user, EventStateManager and store by field
    // injection, while the factory below passes event DAO, EventStateManager, store and bus to its
    // constructor.
    this.readStateManagerMembersInjector = ReadStateManager_MembersInjector.create(MembersInjectors.noOp(),
            this.eventDaoProvider, this.currentUserProvider, this.eventStateManagerProvider,
            this.keyValueStoreProvider);

    // Not wrapped in ScopedProvider, unlike the managers around it, so this provider keeps no
    // instance and each get() goes through the factory. EventManager, IncomingEventProcessor and
    // ChatSyncManager are all handed this provider.
    this.readStateManagerProvider = ReadStateManager_Factory.create(this.readStateManagerMembersInjector,
            this.eventDaoProvider, this.eventStateManagerProvider, this.keyValueStoreProvider,
            this.eventBusProvider);

    // Context, Dao, event DAO, socket, FileManager and the read-state provider reach EventManager
    // both here and through the factory below; current user, PeopleManager and store arrive only
    // by injection, the bus only through the constructor.
    this.eventManagerMembersInjector = EventManager_MembersInjector.create(MembersInjectors.noOp(),
            this.contextProvider, this.daoProvider, this.eventDaoProvider, this.currentUserProvider,
            this.socketIOServiceProvider, this.fileManagerProvider, this.peopleManagerProvider,
            this.keyValueStoreProvider, this.readStateManagerProvider);

    this.eventManagerProvider = ScopedProvider.create(EventManager_Factory.create(this.eventManagerMembersInjector,
            this.contextProvider, this.daoProvider, this.eventDaoProvider, this.socketIOServiceProvider,
            this.fileManagerProvider, this.readStateManagerProvider, this.eventBusProvider));

    // WaveManager depends on PeopleManager, and NotificationManager on WaveManager, which fixes
    // the order of these two.
    this.waveManagerProvider = ScopedProvider.create(WaveManager_Factory.create(this.eventBusProvider,
            this.peopleManagerProvider));

    // NotificationManager also takes the ChatDao, so it follows the chat DAO provider as well.
    this.notificationManagerProvider = ScopedProvider.create(NotificationManager_Factory.create(
            this.contextProvider, this.eventBusProvider, this.currentUserProvider, this.waveManagerProvider,
            this.keyValueStoreProvider, this.chatDaoProvider));

    // IncomingEventProcessor ties chat, people, event, event-state, read-state and notification
    // managers to the socket and worker Handler; RequestManager, ChatSyncManager,
    // BroadcastManager, the singleton initializer and the push receiver all take it.
    this.incomingEventProcessorProvider = ScopedProvider.create(IncomingEventProcessor_Factory
            .create(this.contextProvider, this.currentUserProvider, this.chatManagerProvider,
                    this.peopleManagerProvider, this.eventManagerProvider, this.socketIOServiceProvider,
                    this.eventStateManagerProvider, this.readStateManagerProvider,
                    this.notificationManagerProvider, this.backgroundHandlerProvider));

    // RequestManager gets all thirteen dependencies by field injection; its factory takes only
    // this injector, so the object is constructed first and its fields are set afterwards.
    this.requestManagerMembersInjector = RequestManager_MembersInjector.create(
            this.contextProvider, this.eventBusProvider, this.timingHandlerProvider, this.fileManagerProvider,
            this.sessionManagerProvider, this.socketIOServiceProvider, this.eventManagerProvider,
            this.chatManagerProvider, this.peopleDaoProvider, this.peopleManagerProvider, this.chatDaoProvider,
            this.inboxLocationManagerProvider, this.incomingEventProcessorProvider);

    this.requestManagerProvider = ScopedProvider.create(RequestManager_Factory.create(requestManagerMembersInjector));

    this.inboxMessageSenderProvider = ScopedProvider.create(InboxMessageSender_Factory.create(
            this.contextProvider, this.currentUserProvider, this.chatManagerProvider, this.eventManagerProvider,
            this.fileManagerProvider, this.eventBusProvider, this.socketIOServiceProvider));

    // The module exposes the scoped InboxMessageSender as a MessagingService.Sender; this wrapper
    // provider is unscoped, but the sender it reads is shared.
    this.messagingServiceSenderProvider = MessagingModule_ProvidesMessagignServiceSenderFactory.create(
            builder.messagingModule, this.inboxMessageSenderProvider);

    // InboxMessageDeleter is built from the event and chat managers, the socket and the privileged
    // REST service.
    this.inboxMessageDeleterProvider = ScopedProvider.create(InboxMessageDeleter_Factory.create(
            this.eventManagerProvider, this.chatManagerProvider, this.socketIOServiceProvider,
            this.privilegedRestServiceProvider));

    this.messagingServiceDeleterProvider = MessagingModule_ProvidesMessagingServiceDeleterFactory.create(
            builder.messagingModule, this.inboxMessageDeleterProvider);

    // MessagingService sees the sender and deleter only through their MessagingService interfaces,
    // alongside store, current user and location manager.
    this.messagingServiceProvider = ScopedProvider.create(MessagingService_Factory.create(
            this.contextProvider, this.eventBusProvider, this.messagingServiceSenderProvider,
            this.messagingServiceDeleterProvider, this.keyValueStoreProvider, this.currentUserProvider,
            this.inboxLocationManagerProvider));

    // InboxErrorHandler, unscoped and built from VersionManager, serves the validation, auth and
    // web image search services, none of which receive the session interceptor.
    this.inboxErrorHandlerProvider = InboxErrorHandler_Factory.create(this.versionManagerProvider);

    this.validationRestServiceProvider = ScopedProvider.create(NetworkModule_ProvideValidationRestServiceFactory
            .create(builder.networkModule, this.inboxErrorHandlerProvider));

    this.authRestServiceProvider = ScopedProvider.create(NetworkModule_ProvideAuthRestServiceFactory
            .create(builder.networkModule, this.inboxErrorHandlerProvider));

    this.chatRestServiceProvider = ScopedProvider.create(NetworkModule_ProvideChatRestServiceFactory
            .create(builder.networkModule, this.sessionRequestInterceptorProvider, this.sessionErrorHandlerProvider));

    this.chatSyncManagerMembersInjector = ChatSyncManager_MembersInjector.create(
            this.contextProvider, this.daoProvider, this.peopleManagerProvider, this.chatManagerProvider,
            this.eventManagerProvider, this.socketIOServiceProvider, this.requestManagerProvider,
            this.incomingEventProcessorProvider, this.backgroundHandlerProvider, this.keyValueStoreProvider,
            this.deltaEngineProvider, this.readStateManagerProvider, this.notificationManagerProvider);

    // ChatSyncManager: thirteen providers by field injection, the bus and socket service through
    // the constructor.
    this.chatSyncManagerProvider = ScopedProvider.create(ChatSyncManager_Factory.create(this.chatSyncManagerMembersInjector,
            this.eventBusProvider, this.socketIOServiceProvider));

    // Unscoped, so every getDateHeaderManager() call builds a new DateHeaderManager.
    this.dateHeaderManagerProvider = DateHeaderManager_Factory.create(this.contextProvider,
            this.timingHandlerProvider);

    // Also unscoped: each getChatLoader() call returns a new loader over the shared event DAO,
    // chat manager and notification manager.
    this.chatLoaderProvider = ChatLoader_Factory.create(this.eventDaoProvider, this.currentUserProvider,
            this.chatManagerProvider, this.eventBusProvider, this.notificationManagerProvider,
            this.backgroundHandlerProvider, this.contextProvider);

    // Scoped; built from the bus, timing Handler, VisibilityManager and NetworkStatusService, and
    // read by the info debug module.
    this.connectionStatusServiceProvider = ScopedProvider.create(ConnectionStatusService_Factory.create(
            this.eventBusProvider, this.timingHandlerProvider, this.visibilityManagerProvider,
            this.networkStatusServiceProvider));

    // The three debug modules are unscoped, so each getter call builds a new one over the shared
    // scoped services.
    this.inboxInfoDebugModuleProvider = InboxInfoDebugModule_Factory.create(MembersInjectors.noOp(),
            this.currentUserProvider, this.keyValueStoreProvider, this.messagingServiceProvider,
            this.connectionStatusServiceProvider, this.deltaEngineProvider, this.socketIOServiceProvider,
            this.peopleManagerProvider, this.daoProvider, this.sessionManagerProvider, this.eventBusProvider,
            this.contextProvider);

    this.deltaDebugModuleProvider = DeltaDebugModule_Factory.create(MembersInjectors.noOp(),
            this.contextProvider, this.deltaEngineProvider, this.sessionManagerProvider,
            this.socketIOServiceProvider);

    this.userDebugModuleProvider = UserDebugModule_Factory.create(MembersInjectors.noOp(),
            this.currentUserProvider, this.keyValueStoreProvider, this.deltaEngineProvider,
            this.peopleManagerProvider, this.daoProvider, this.eventBusProvider);

    this.webImageSearchServiceProvider = ScopedProvider.create(NetworkModule_ProvideWebImageSearchServiceFactory
            .create(builder.networkModule, this.inboxErrorHandlerProvider));

    // TrendingSearchManager receives the store and web image search service both by injection and
    // through its constructor.
    this.trendingSearchManagerMembersInjector = TrendingSearchManager_MembersInjector
            .create(this.keyValueStoreProvider, this.webImageSearchServiceProvider);

    this.trendingSearchManagerProvider = ScopedProvider.create(TrendingSearchManager_Factory.create(
            this.trendingSearchManagerMembersInjector, this.webImageSearchServiceProvider,
            this.keyValueStoreProvider));

    this.activityBookManagerProvider = ScopedProvider.create(ActivityBookManager_Factory.create(
            this.keyValueStoreProvider, this.deltaEngineProvider, this.currentUserProvider,
            this.eventBusProvider));

    // ActivityBook, Live, Collection and DeltaPresence managers all take the DeltaEngine, so they
    // sit after it; LiveManager is also injected into WaveBroadcastReceiver.
    this.liveManagerProvider = ScopedProvider.create(LiveManager_Factory.create(MembersInjectors.noOp(),
            this.deltaEngineProvider, this.peopleManagerProvider, this.currentUserProvider,
            this.eventBusProvider));

    this.collectionManagerProvider = ScopedProvider.create(CollectionManager_Factory.create(
            this.deltaEngineProvider, this.keyValueStoreProvider));

    // BroadcastManager and SharedMediaManager get every dependency by field injection; their
    // factories take nothing else.
    this.broadcastManagerMembersInjector = BroadcastManager_MembersInjector.create(this.chatRestServiceProvider,
            this.incomingEventProcessorProvider);

    this.broadcastManagerProvider = ScopedProvider.create(BroadcastManager_Factory.create(
            this.broadcastManagerMembersInjector));

    this.sharedMediaManagerMembersInjector = SharedMediaManager_MembersInjector.create(this.eventDaoProvider,
            this.fileManagerProvider, this.keyValueStoreProvider);

    this.sharedMediaManagerProvider = ScopedProvider.create(SharedMediaManager_Factory.create(
            this.sharedMediaManagerMembersInjector));

    this.drawingManagerProvider = ScopedProvider.create(DrawingManager_Factory.create(this.contextProvider));

    // InviteStatusManager has no dependencies; scoping still keeps one instance per component.
    this.inviteStatusManagerProvider = ScopedProvider.create(InviteStatusManager_Factory.create());

    this.deltaPresenceManagerProvider = ScopedProvider.create(DeltaPresenceManager_Factory.create(
            this.deltaEngineProvider, this.peopleManagerProvider, this.currentUserProvider,
            this.backgroundHandlerProvider, this.eventBusProvider));
  }

  /**
   * Second half of the wiring; it reads providers set by initialize and so must run after it, as
   * the constructor arranges.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {

    // DataManager receives the DbOpenHelper and store by injection and the bus through its
    // constructor.
    this.dataManagerMembersInjector = DataManager_MembersInjector.create(this.dbOpenHelperProvider,
            this.keyValueStoreProvider);

    this.dataManagerProvider = ScopedProvider.create(DataManager_Factory.create(this.dataManagerMembersInjector,
            this.eventBusProvider));

    // All ten providers injected into the initializer are scoped, so it acts on the same instances
    // the getters return.
    this.singletonInitializerMembersInjector = InboxApp$SingletonInitializer_MembersInjector.create(
            this.visibilityManagerProvider, this.sessionManagerProvider, this.chatSyncManagerProvider,
            this.dataManagerProvider, this.trendingSearchManagerProvider, this.eventBusProvider,
            this.notificationManagerProvider, this.socketIOServiceProvider, this.incomingEventProcessorProvider,
            this.keyValueStoreProvider);

    // Unscoped: each injectApp call builds a fresh initializer for the target.
    this.singletonInitializerProvider = InboxApp$SingletonInitializer_Factory.create(
            this.singletonInitializerMembersInjector);

    // The leading MembersInjectors.noOp() adds nothing, so the only value injected into InboxApp
    // is a SingletonInitializer.
    this.inboxAppMembersInjector = InboxApp_MembersInjector.create(MembersInjectors.noOp(),
            this.singletonInitializerProvider);

    // All eight services given to the push receiver are scoped, so every receiver instance shares
    // them with the rest of the graph.
    this.pushNotificationReceiverMembersInjector = PushNotificationReceiver_MembersInjector.create(
            MembersInjectors.noOp(), this.sessionManagerProvider, this.privilegedRestServiceProvider,
            this.eventManagerProvider, this.incomingEventProcessorProvider, this.waveManagerProvider,
            this.peopleManagerProvider, this.notificationManagerProvider, this.currentUserProvider);

    this.waveBroadcastReceiverMembersInjector = WaveBroadcastReceiver_MembersInjector.create(
            MembersInjectors.noOp(), this.liveManagerProvider);

    // NotificationCleanupManager is unscoped and gets the store by field injection; each
    // NotificationDeleteReceiver injection therefore builds a new one.
    this.notificationCleanupManagerMembersInjector = NotificationCleanupManager_MembersInjector.create(
            this.keyValueStoreProvider);

    this.notificationCleanupManagerProvider = NotificationCleanupManager_Factory.create(
            this.notificationCleanupManagerMembersInjector);

    this.notificationDeleteReceiverMembersInjector =
        NotificationDeleteReceiver_MembersInjector.create(MembersInjectors.noOp(),
            this.notificationCleanupManagerProvider);
  }

  /**
   * Scoped provider: repeated calls return one EventBus for the life of this component.
   */
  @Override
  public EventBus getEventBus() {
    return eventBusProvider.get();
  }

  /**
   * Backed by uiHandlerProvider; the same Handler on every call.
   */
  @Override
  public Handler getMainHandler() {
    return uiHandlerProvider.get();
  }

  /**
   * Backed by backgroundHandlerProvider, the worker Handler that FileManager, PeopleManager and
   * other managers also receive.
   */
  @Override
  public Handler getWorkerHandler() {
    return backgroundHandlerProvider.get();
  }

  @Override
  public Handler getContentProcessingHandler() {
    return contentProcessingHandlerProvider.get();
  }

  @Override
  public VisibilityManager getVisibilityManager() {
    return visibilityManagerProvider.get();
  }

  /**
   * The first call builds SessionManager and, if nothing built them earlier, FileManager,
   * KeyValueStore and the DeltaEngine chain behind it.
   */
  @Override
  public SessionManager getSessionManager() {
    return sessionManagerProvider.get();
  }

  @Override
  public VersionManager getVersionManager() {
    return versionManagerProvider.get();
  }

  @Override
  public FileManager getFileManager() {
    return fileManagerProvider.get();
  }

  @Override
  public PeopleManager getPeopleManager() {
    return peopleManagerProvider.get();
  }

  @Override
  public CurrentUser getCurrentUser() {
    return currentUserProvider.get();
  }

  @Override
  public ChatManager getChatManager() {
    return chatManagerProvider.get();
  }

  /**
   * The first call builds RequestManager and, through its field injection, any scoped dependencies
   * not yet created, such as EventManager and ChatManager.
   */
  @Override
  public RequestManager getRequestManager() {
    return requestManagerProvider.get();
  }

  @Override
  public EventStateManager getEventStateManager() {
    return eventStateManagerProvider.get();
  }

  @Override
  public MessagingService getMessagingService() {
    return messagingServiceProvider.get();
  }

  @Override
  public NotificationManager getNotificationManager() {
    return notificationManagerProvider.get();
  }

  @Override
  public ValidationRestService getValidationRestService() {
    return validationRestServiceProvider.get();
  }

  @Override
  public AuthRestService getAuthRestService() {
    return authRestServiceProvider.get();
  }

  @Override
  public SocketIOService getSocketIOService() {
    return socketIOServiceProvider.get();
  }

  @Override
  public PrivilegedRestService getPrivilegedRestService() {
    return privilegedRestServiceProvider.get();
  }

  @Override
  public NetworkStatusService getNetworkStatusService() {
    return networkStatusServiceProvider.get();
  }

  @Override
  public ChatRestService getChatRestService() {
    return chatRestServiceProvider.get();
  }

  @Override
  public ChatSyncManager getChatSyncManager() {
    return chatSyncManagerProvider.get();
  }

  @Override
  public ChatDao getChatDao() {
    return chatDaoProvider.get();
  }

  @Override
  public PeopleDao getPeopleDao() {
    return peopleDaoProvider.get();
  }

  @Override
  public EventDao getEventDao() {
    return eventDaoProvider.get();
  }

  @Override
  public EventManager getEventManager() {
    return eventManagerProvider.get();
  }

  /**
   * Unlike most getters, returns a new object on each call.
   */
  @Override
  public DateHeaderManager getDateHeaderManager() {
    return dateHeaderManagerProvider.get();
  }

  @Override
  public ChatLoader getChatLoader() {
    return chatLoaderProvider.get();
  }

  @Override
  public KeyValueStore getKeyValueStore() {
    return keyValueStoreProvider.get();
  }

  @Override
  public ConnectionStatusService getConnectionStatusService() {
    return connectionStatusServiceProvider.get();
  }

  /**
   * Each debug getter returns a new module on every call.
   */
  @Override
  public InboxInfoDebugModule getDebugInfoModule() {
    return inboxInfoDebugModuleProvider.get();
  }

  @Override
  public DeltaDebugModule getDeltaDebugModule() {
    return deltaDebugModuleProvider.get();
  }

  @Override
  public UserDebugModule getUserDebugModule() {
    return userDebugModuleProvider.get();
  }

  @Override
  public WebImageSearchService getWebImageSearchService() {
    return webImageSearchServiceProvider.get();
  }

  @Override
  public TrendingSearchManager getTrendingSearchManager() {
    return trendingSearchManagerProvider.get();
  }

  @Override
  public ActivityBookManager getActivityBookManager() {
    return activityBookManagerProvider.get();
  }

  @Override
  public LiveManager getLiveManager() {
    return liveManagerProvider.get();
  }

  @Override
  public WaveManager getWaveManager() {
    return waveManagerProvider.get();
  }

  @Override
  public CollectionManager getCollectionManager() {
    return collectionManagerProvider.get();
  }

  @Override
  public BroadcastManager getBroadcastManager() {
    return broadcastManagerProvider.get();
  }

  @Override
  public SharedMediaManager getSharedMediaManager() {
    return sharedMediaManagerProvider.get();
  }

  @Override
  public DrawingManager getDrawingManager() {
    return drawingManagerProvider.get();
  }

  @Override
  public InviteStatusManager getInviteStatusManager() {
    return inviteStatusManagerProvider.get();
  }

  @Override
  public DeltaPresenceManager getDeltaPresenceManager() {
    return deltaPresenceManagerProvider.get();
  }

  /**
   * The same DeltaEngine instance the managers received when they were built.
   */
  @Override
  public DeltaEngine getDeltaEngine() {
    return deltaEngineProvider.get();
  }

  /**
   * InboxApp is constructed outside this graph; this only fills its injected fields, here with a
   * new SingletonInitializer.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void injectApp(InboxApp inboxApp) {
    inboxAppMembersInjector.injectMembers(inboxApp);
  }

  /**
   * Fills a receiver constructed outside the graph with session, privileged service, event,
   * incoming-event, wave, people and notification managers and the current user.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void injectPushReceiver(PushNotificationReceiver target) {
    pushNotificationReceiverMembersInjector.injectMembers(target);
  }

  /**
   * Sets the same scoped LiveManager that getLiveManager returns.
   */
  @Override
  public void injectWaveBroadcastReceiver(WaveBroadcastReceiver target) {
    waveBroadcastReceiverMembersInjector.injectMembers(target);
  }

  /**
   * Each call injects a new NotificationCleanupManager into the target.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void injectNotificationDeleteReceiver(NotificationDeleteReceiver target) {
    notificationDeleteReceiverMembersInjector.injectMembers(target);
  }

  /**
   * Holds the modules until build(); only AndroidModule has a setter, so the other four are always
   * default-constructed in build().
   */
  public static final class Builder {
    private InboxModule inboxModule;
    private AndroidModule androidModule;
    private NetworkModule networkModule;
    private MessagingModule messagingModule;
    private DataModule dataModule;

    private Builder() { }

    /**
     * Example: newBuilder().setAndroidModule(m).build() gives a component with m and fresh
     * InboxModule, NetworkModule, MessagingModule and DataModule; newBuilder().build() throws
     * IllegalStateException.
     */
    public InboxComponent build() {
      if (inboxModule == null) {
        this.inboxModule = new InboxModule();
      }
      if (androidModule == null) {
        throw new IllegalStateException("androidModule must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (messagingModule == null) {
        this.messagingModule = new MessagingModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      // Each build() makes a new component with its own scoped providers, so two components share
      // no EventBus, Handlers or managers; a reused Builder would hand both the same module
      // objects.
      return new DaggerInboxComponent(this);
    }

    /**
     * android module contain context provider
     *
     * @param androidModule to provide context
     * @return this
     */
    public Builder setAndroidModule(AndroidModule androidModule) {
      // Null is rejected at once with NullPointerException, so the IllegalStateException in
      // build() only covers a setter that was never called.
      if (androidModule == null) {
        throw new NullPointerException("androidModule");
      }
      this.androidModule = androidModule;
      return this;
    }
  }
}
