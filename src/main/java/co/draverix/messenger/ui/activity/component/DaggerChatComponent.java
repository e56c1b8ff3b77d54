/*
 * Wires the dependency graph for the chat screen and its fragments and views, then fills their
 * injected fields on request. Builder collects an ActivityModule and a parent InboxComponent,
 * build() rejects either one missing, and the constructor runs initialize() once. initialize()
 * assigns the provider and members injector fields in dependency order: the numbered
 * DaggerChatComponent$N factories pass through objects the parent supplies, ScopedProvider wraps
 * bindings kept once per component, and class factories build the rest. Each inject method then
 * hands its target to the injector prepared for that type, so all calls on one component share the
 * same scoped instances.
 */
package co.draverix.messenger.ui.activity.component;

import android.content.Context;
import android.os.Handler;

import co.draverix.messenger.InboxComponent;
import co.draverix.messenger.activity.live.LiveManager;
import co.draverix.messenger.activity.live.WaveManager;
import co.draverix.messenger.activity.presence.DeltaPresenceManager;
import co.draverix.messenger.activityBook.ActivityBookManager;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.app.manager.RequestManager;
import co.draverix.messenger.app.manager.SessionManager;
import co.draverix.messenger.app.manager.VisibilityManager;
import co.draverix.messenger.dagger.ActivityModule;
import co.draverix.messenger.dagger.ActivityModule_ProvideActivityContextFactory;
import co.draverix.messenger.dagger.ActivityModule_ProvideActivityEventBusFactory;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.dao.EventDao;
import co.draverix.messenger.data.dao.PeopleDao;
import co.draverix.messenger.data.loader.EventRetriever;
import co.draverix.messenger.data.loader.EventRetriever_Factory;
import co.draverix.messenger.data.loader.EventRetriever_MembersInjector;
import co.draverix.messenger.data.loader.SingleChatLoader;
import co.draverix.messenger.data.loader.SingleChatLoader_Factory;
import co.draverix.messenger.data.manager.BlockSpamHelper;
import co.draverix.messenger.data.manager.BlockSpamHelper_Factory;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.EventManager;
import co.draverix.messenger.data.manager.EventStateManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.InviteManager_Factory;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.NotificationCleanupManager;
import co.draverix.messenger.data.manager.NotificationCleanupManager_Factory;
import co.draverix.messenger.data.manager.NotificationCleanupManager_MembersInjector;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.ReadStateManager;
import co.draverix.messenger.data.manager.ReadStateManager_Factory;
import co.draverix.messenger.data.manager.ReadStateManager_MembersInjector;
import co.draverix.messenger.data.manager.SharedMediaManager;
import co.draverix.messenger.drawing.DrawingManager;
import co.draverix.messenger.messaging.MessagingService;
import co.draverix.messenger.network.ConnectionStatusService;
import co.draverix.messenger.network.NetworkStatusService;
import co.draverix.messenger.network.rest.service.ChatRestService;
import co.draverix.messenger.network.rest.service.PrivilegedRestService;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.ChatCreator;
import co.draverix.messenger.ui.ChatCreator_Factory;
import co.draverix.messenger.ui.GroupActionManager;
import co.draverix.messenger.ui.GroupActionManager_Factory;
import co.draverix.messenger.ui.activity.ChatActivity;
import co.draverix.messenger.ui.activity.ChatActivity_MembersInjector;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity_MembersInjector;
import co.draverix.messenger.ui.adapter.ChatEventAdapter;
import co.draverix.messenger.ui.adapter.ChatEventAdapter_Factory;
import co.draverix.messenger.ui.adapter.ChatEventAdapter_MembersInjector;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment_MembersInjector;
import co.draverix.messenger.ui.contacts.contactList.ContactListPresenter;
import co.draverix.messenger.ui.contacts.contactList.ContactListPresenter_Factory;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;
import co.draverix.messenger.ui.fragment.FindFriendsFragment_MembersInjector;
import co.draverix.messenger.ui.fragment.SearchFragment;
import co.draverix.messenger.ui.fragment.SearchFragment_MembersInjector;
import co.draverix.messenger.ui.fragment.ShareDialogFragment;
import co.draverix.messenger.ui.fragment.ShareDialogFragment_MembersInjector;
import co.draverix.messenger.ui.view.PresenceView;
import co.draverix.messenger.ui.view.PresenceView_MembersInjector;
import co.draverix.messenger.ui.view.event.AudioChatEventView;
import co.draverix.messenger.ui.view.event.AudioChatEventView_MembersInjector;
import co.draverix.messenger.ui.view.event.ChatEventView;
import co.draverix.messenger.ui.view.event.ChatEventView_MembersInjector;
import co.draverix.messenger.ui.view.event.DrawingChatEventView;
import co.draverix.messenger.ui.view.event.DrawingChatEventView_MembersInjector;
import co.draverix.messenger.ui.view.event.GifChatEventView;
import co.draverix.messenger.ui.view.event.GifChatEventView_MembersInjector;
import co.draverix.messenger.ui.view.event.NotificationChatEventView;
import co.draverix.messenger.ui.view.event.PictureChatEventView;
import co.draverix.messenger.ui.view.event.PictureChatEventView_MembersInjector;
import co.draverix.messenger.ui.view.event.TextChatEventView;
import co.draverix.messenger.ui.view.event.VideoChatEventView;
import co.draverix.messenger.ui.view.event.VideoChatEventView_MembersInjector;
import co.draverix.messenger.ui.view.screen.ChatScreenView;
import co.draverix.messenger.ui.view.screen.ChatScreenView_MembersInjector;
import co.draverix.messenger.ui.view.screen.presenter.ChatScreenPresenter;
import co.draverix.messenger.ui.view.screen.presenter.ChatScreenPresenter_Factory;
import co.draverix.messenger.ui.view.screen.presenter.ChatScreenPresenter_MembersInjector;
import co.draverix.messenger.utils.DateHeaderManager;
import co.draverix.messenger.utils.IntentLauncher;
import co.draverix.messenger.utils.IntentLauncher_Factory;
import co.draverix.messenger.utils.VersionManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * The fields below are written only in initialize() and afterwards only read by the inject
 * methods.
 */
public final class DaggerChatComponent implements ChatComponent {
    private Provider<PeopleManager> peopleManagerProvider;
    /**
     * This activity-level bus comes from ActivityModule and is cached per component. It is
     * separate from inboxEventBusProvider, which passes through the parent's getEventBus().
     * Injector create calls match arguments by position, so swapping the two buses would still
     * compile but inject the wrong one. ContactFragment takes the activity bus first, while
     * InboxBaseActivity takes the inbox bus first.
     */
    private Provider<EventBus> activityEventBusProvider;
    private Provider<Context> contextProvider;
    private Provider<ChatCreator> chatCreatorProvider;
    /**
     * Backed by the parent's getMainHandler() through $2 and used by SearchFragment and
     * PresenceView. All three Handler providers share one type, so only argument position tells
     * them apart.
     */
    private Provider<Handler> primaryHandlerProvider;
    private MembersInjector<SearchFragment> searchFragmentMembersInjector;
    private Provider<EventBus> inboxEventBusProvider;
    private Provider<KeyValueStore> keyValueStoreProvider;
    /**
     * Backed by the parent's getWorkerHandler() through $5; only ContactListPresenter receives it.
     */
    private Provider<Handler> secondaryHandlerProvider;
    private Provider<ContactListPresenter> contactListPresenterProvider;
    private Provider<NetworkStatusService> networkStatusServiceProvider;
    private Provider<InviteStatusManager> inviteStatusManagerProvider;
    private Provider<PrivilegedRestService> privilegedRestServiceProvider;
    private Provider<IntentLauncher> intentLauncherProvider;
    private Provider<InviteManager> inviteManagerProvider;
    private MembersInjector<ContactFragment> contactFragmentMembersInjector;
    private Provider<SessionManager> sessionManagerProvider;
    private Provider<NotificationManager> notificationManagerProvider;
    private Provider<ChatSyncManager> chatSyncManagerProvider;
    private MembersInjector<FindFriendsFragment> findFriendsFragmentMembersInjector;
    private Provider<VersionManager> versionManagerProvider;
    private Provider<VisibilityManager> visibilityManagerProvider;
    private Provider<CurrentUser> currentUserProvider;
    private Provider<LiveManager> liveManagerProvider;
    private Provider<WaveManager> waveManagerProvider;
    private MembersInjector<InboxBaseActivity> baseActivityMembersInjector;
    private Provider<RequestManager> requestManagerProvider;
    private Provider<GroupActionManager> groupActionManagerProvider;
    private Provider<EventManager> eventManagerProvider;
    private Provider<SharedMediaManager> sharedMediaManagerProvider;
    private Provider<ChatManager> chatManagerProvider;
    private MembersInjector<ChatActivity> chatActivityMembersInjector;
    private MembersInjector<ChatEventView> chatEventViewMembersInjector;
    private MembersInjector<TextChatEventView> textChatEventViewMembersInjector;
    private Provider<FileManager> fileManagerProvider;
    private MembersInjector<PictureChatEventView> pictureChatEventViewMembersInjector;
    private MembersInjector<AudioChatEventView> audioChatEventViewMembersInjector;
    private MembersInjector<DrawingChatEventView> drawingChatEventViewMembersInjector;
    /**
     * Backed by the parent's getSyncHandler() through $22; only VideoChatEventView's injector
     * receives it.
     */
    private Provider<Handler> tertiaryHandlerProvider;
    private MembersInjector<VideoChatEventView> videoChatEventViewMembersInjector;
    private MembersInjector<NotificationChatEventView> notificationChatEventViewMembersInjector;
    private Provider<DeltaPresenceManager> deltaPresenceManagerProvider;
    private Provider<PeopleDao> peopleDaoProvider;
    private MembersInjector<PresenceView> presenceViewMembersInjector;
    private Provider<DateHeaderManager> dateHeaderManagerProvider;
    private Provider<BlockSpamHelper> blockSpamHelperProvider;
    private MembersInjector<ChatEventAdapter> chatEventAdapterMembersInjector;
    private Provider<ChatEventAdapter> chatEventAdapterProvider;
    private Provider<SingleChatLoader> singleChatLoaderProvider;
    private Provider<ConnectionStatusService> connectionStatusServiceProvider;
    private Provider<MessagingService> messagingServiceProvider;
    private Provider<EventDao> eventDaoProvider;
    private Provider<EventStateManager> eventStateManagerProvider;
    private MembersInjector<ReadStateManager> readStateManagerMembersInjector;
    private Provider<ReadStateManager> readStateManagerProvider;
    private MembersInjector<EventRetriever> eventRetrieverMembersInjector;
    private Provider<EventRetriever> eventRetrieverProvider;
    private Provider<ChatRestService> chatRestServiceProvider;
    private MembersInjector<ChatScreenPresenter> chatScreenPresenterMembersInjector;
    /**
     * Wrapped in ScopedProvider in initialize(), so one presenter per component; see its
     * assignment.
     */
    private Provider<ChatScreenPresenter> chatScreenPresenterProvider;
    private Provider<DrawingManager> drawingManagerProvider;
    private Provider<ActivityBookManager> activityBookManagerProvider;
    private MembersInjector<NotificationCleanupManager> notificationCleanupManagerMembersInjector;
    private Provider<NotificationCleanupManager> notificationCleanupManagerProvider;
    private MembersInjector<ChatScreenView> chatScreenViewMembersInjector;
    private MembersInjector<ShareDialogFragment> shareDialogFragmentMembersInjector;
    private MembersInjector<GifChatEventView> gifChatEventViewMembersInjector;

    /**
     * Private so that instances come only from Builder.build(), which has already rejected a
     * missing module or parent. The assert runs only when the JVM has assertions enabled.
     */
    private DaggerChatComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Returns a fresh Builder. Both setters must be called on it before build(), or build()
     * throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Java passes each field's current value to a create call, so a field must be assigned before
     * any line that passes it on. Moving the chatCreatorProvider assignment above the
     * contextProvider assignment, for example, would hand ChatCreator_Factory a null provider. The
     * annotation silences unchecked warnings from the generic noOp() calls.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Nothing is cached at this level. Each get() goes back to the parent through $1, so any
        // single-instance behaviour belongs to the parent.
        this.peopleManagerProvider = new DaggerChatComponent$1(this, builder);
        // ScopedProvider keeps the first bus it obtains from the module. As a result, every
        // injector below that takes activityEventBusProvider sees the same bus for one
        // DaggerChatComponent, and a second component gets its own.
        this.activityEventBusProvider = ScopedProvider.create(ActivityModule_ProvideActivityEventBusFactory.create(builder.activityModule));
        // Also read from the module at initialize time and cached the same way. It feeds
        // ChatCreator, ContactListPresenter, IntentLauncher, GroupActionManager, BlockSpamHelper
        // and ChatEventAdapter.
        this.contextProvider = ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));
        // Not wrapped in ScopedProvider, so this component holds no ChatCreator instance of its
        // own.
        this.chatCreatorProvider = ChatCreator_Factory.create(contextProvider, peopleManagerProvider);
        this.primaryHandlerProvider = new DaggerChatComponent$2(this, builder);
        // noOp() stands in for a supertype with nothing to inject. The four providers follow the
        // parameter order of SearchFragment_MembersInjector.create.
        this.searchFragmentMembersInjector = SearchFragment_MembersInjector.create(MembersInjectors
                .noOp(), peopleManagerProvider, activityEventBusProvider, chatCreatorProvider, primaryHandlerProvider);
        this.inboxEventBusProvider = new DaggerChatComponent$3(this, builder);
        this.keyValueStoreProvider = new DaggerChatComponent$4(this, builder);
        this.secondaryHandlerProvider = new DaggerChatComponent$5(this, builder);
        // ContactListPresenter is built through its factory with a no-op members injector.
        // ContactFragment receives this provider, not a finished presenter.
        this.contactListPresenterProvider = ContactListPresenter_Factory.create(MembersInjectors
                .<ContactListPresenter>noOp(), peopleManagerProvider, keyValueStoreProvider, contextProvider, secondaryHandlerProvider, inboxEventBusProvider);
        this.networkStatusServiceProvider = new DaggerChatComponent$6(this, builder);
        this.inviteStatusManagerProvider = new DaggerChatComponent$7(this, builder);
        this.privilegedRestServiceProvider = new DaggerChatComponent$8(this, builder);
        // Scoped, so InviteManager and InboxBaseActivity both receive the one IntentLauncher this
        // component creates.
        this.intentLauncherProvider = ScopedProvider.create(IntentLauncher_Factory.create(contextProvider));
        // Unscoped. Its privileged REST service comes from the parent through $8, and its launcher
        // is the scoped one above.
        this.inviteManagerProvider = InviteManager_Factory.create(privilegedRestServiceProvider, intentLauncherProvider);
        this.contactFragmentMembersInjector = ContactFragment_MembersInjector.create(MembersInjectors
                .noOp(), activityEventBusProvider, inboxEventBusProvider, peopleManagerProvider, contactListPresenterProvider, networkStatusServiceProvider, inviteStatusManagerProvider, inviteManagerProvider);
        this.sessionManagerProvider = new DaggerChatComponent$9(this, builder);
        this.notificationManagerProvider = new DaggerChatComponent$10(this, builder);
        this.chatSyncManagerProvider = new DaggerChatComponent$11(this, builder);
        this.findFriendsFragmentMembersInjector = FindFriendsFragment_MembersInjector.create(MembersInjectors
                .noOp(), peopleManagerProvider, activityEventBusProvider, sessionManagerProvider, keyValueStoreProvider, notificationManagerProvider, chatSyncManagerProvider);
        this.versionManagerProvider = new DaggerChatComponent$12(this, builder);
        this.visibilityManagerProvider = new DaggerChatComponent$13(this, builder);
        this.currentUserProvider = new DaggerChatComponent$14(this, builder);
        this.liveManagerProvider = new DaggerChatComponent$15(this, builder);
        this.waveManagerProvider = new DaggerChatComponent$16(this, builder);
        // Kept as a field because ChatActivity's injector reuses it for the fields that
        // ChatActivity inherits from InboxBaseActivity. No inject method here takes an
        // InboxBaseActivity directly.
        this.baseActivityMembersInjector = InboxBaseActivity_MembersInjector.create(MembersInjectors
                .noOp(), inboxEventBusProvider, activityEventBusProvider, intentLauncherProvider, versionManagerProvider, visibilityManagerProvider, currentUserProvider, liveManagerProvider, waveManagerProvider, inviteStatusManagerProvider);
        this.requestManagerProvider = new DaggerChatComponent$17(this, builder);
        this.groupActionManagerProvider = GroupActionManager_Factory.create(contextProvider, notificationManagerProvider, requestManagerProvider);
        this.eventManagerProvider = new DaggerChatComponent$18(this, builder);
        this.sharedMediaManagerProvider = new DaggerChatComponent$19(this, builder);
        this.chatManagerProvider = new DaggerChatComponent$20(this, builder);
        // Passing baseActivityMembersInjector instead of noOp() is what makes inject(ChatActivity)
        // also fill the inherited InboxBaseActivity fields.
        this.chatActivityMembersInjector = ChatActivity_MembersInjector.create(baseActivityMembersInjector, inboxEventBusProvider, currentUserProvider, groupActionManagerProvider, peopleManagerProvider, eventManagerProvider, notificationManagerProvider, sharedMediaManagerProvider, chatManagerProvider);
        // Shared supertype injector for the event views. Picture, audio, drawing, video and gif
        // views build on it, while text and notification views use it alone.
        this.chatEventViewMembersInjector = ChatEventView_MembersInjector.create(MembersInjectors
                .noOp(), activityEventBusProvider);
        // delegatingTo reuses chatEventViewMembersInjector as it is. A TextChatEventView therefore
        // receives only the activity bus that ChatEventView takes.
        this.textChatEventViewMembersInjector = MembersInjectors.delegatingTo(chatEventViewMembersInjector);
        this.fileManagerProvider = new DaggerChatComponent$21(this, builder);
        this.pictureChatEventViewMembersInjector = PictureChatEventView_MembersInjector.create(chatEventViewMembersInjector, fileManagerProvider, activityEventBusProvider);
        this.audioChatEventViewMembersInjector = AudioChatEventView_MembersInjector.create(chatEventViewMembersInjector, fileManagerProvider);
        this.drawingChatEventViewMembersInjector = DrawingChatEventView_MembersInjector.create(chatEventViewMembersInjector, activityEventBusProvider, fileManagerProvider, eventManagerProvider);
        this.tertiaryHandlerProvider = new DaggerChatComponent$22(this, builder);
        // This is the only injector that receives the sync handler from $22, placed last in its
        // argument list.
        this.videoChatEventViewMembersInjector = VideoChatEventView_MembersInjector.create(chatEventViewMembersInjector, fileManagerProvider, keyValueStoreProvider, activityEventBusProvider, tertiaryHandlerProvider);
        this.notificationChatEventViewMembersInjector = MembersInjectors.delegatingTo(chatEventViewMembersInjector);
        this.deltaPresenceManagerProvider = new DaggerChatComponent$23(this, builder);
        this.peopleDaoProvider = new DaggerChatComponent$24(this, builder);
        // PresenceView takes the main handler, the same provider SearchFragment received, together
        // with presence and people data from the parent.
        this.presenceViewMembersInjector = PresenceView_MembersInjector.create(MembersInjectors
                .noOp(), deltaPresenceManagerProvider, peopleDaoProvider, activityEventBusProvider, primaryHandlerProvider, currentUserProvider, keyValueStoreProvider);
        this.dateHeaderManagerProvider = new DaggerChatComponent$25(this, builder);
        // Unscoped. ChatEventAdapter's injector and ChatScreenView's injector are both given this
        // same provider.
        this.blockSpamHelperProvider = BlockSpamHelper_Factory.create(contextProvider, peopleManagerProvider);
        this.chatEventAdapterMembersInjector = ChatEventAdapter_MembersInjector.create(MembersInjectors
                .noOp(), currentUserProvider, requestManagerProvider, dateHeaderManagerProvider, peopleManagerProvider, blockSpamHelperProvider);
        // ChatEventAdapter gets the context as a constructor argument. Its other five dependencies
        // come through the members injector built just above.
        this.chatEventAdapterProvider = ChatEventAdapter_Factory.create(chatEventAdapterMembersInjector, contextProvider);
        this.singleChatLoaderProvider = SingleChatLoader_Factory.create(chatManagerProvider, notificationManagerProvider, inboxEventBusProvider);
        this.connectionStatusServiceProvider = new DaggerChatComponent$26(this, builder);
        this.messagingServiceProvider = new DaggerChatComponent$27(this, builder);
        this.eventDaoProvider = new DaggerChatComponent$28(this, builder);
        this.eventStateManagerProvider = new DaggerChatComponent$29(this, builder);
        this.readStateManagerMembersInjector = ReadStateManager_MembersInjector.create(MembersInjectors
                .noOp(), eventDaoProvider, currentUserProvider, eventStateManagerProvider, keyValueStoreProvider);
        // ReadStateManager receives dependencies two ways. The members injector above supplies
        // eventDao, currentUser, eventStateManager and keyValueStore, and the factory passes
        // eventDao, eventStateManager, keyValueStore and the inbox bus to the constructor, so
        // three of them arrive twice.
        this.readStateManagerProvider = ReadStateManager_Factory.create(readStateManagerMembersInjector, eventDaoProvider, eventStateManagerProvider, keyValueStoreProvider, inboxEventBusProvider);
        this.eventRetrieverMembersInjector = EventRetriever_MembersInjector.create(eventManagerProvider, readStateManagerProvider, inboxEventBusProvider);
        // EventRetriever is built only from its members injector: event manager, read state
        // manager and inbox bus.
        this.eventRetrieverProvider = EventRetriever_Factory.create(eventRetrieverMembersInjector);
        this.chatRestServiceProvider = new DaggerChatComponent$30(this, builder);
        this.chatScreenPresenterMembersInjector = ChatScreenPresenter_MembersInjector.create(MembersInjectors
                .noOp(), chatEventAdapterProvider, activityEventBusProvider, inboxEventBusProvider, singleChatLoaderProvider, currentUserProvider, chatManagerProvider, connectionStatusServiceProvider, messagingServiceProvider, eventRetrieverProvider, chatRestServiceProvider, deltaPresenceManagerProvider, peopleManagerProvider, eventManagerProvider);
        // Scoped, so two ChatScreenView instances injected by one component both get the same
        // presenter; a second DaggerChatComponent builds its own. The presenter's thirteen
        // dependencies come from the members injector above.
        this.chatScreenPresenterProvider = ScopedProvider.create(ChatScreenPresenter_Factory.create(chatScreenPresenterMembersInjector));
        this.drawingManagerProvider = new DaggerChatComponent$31(this, builder);
        this.activityBookManagerProvider = new DaggerChatComponent$32(this, builder);
        this.notificationCleanupManagerMembersInjector = NotificationCleanupManager_MembersInjector.create(keyValueStoreProvider);
        // The cleanup manager's only dependency is the key-value store, supplied through its
        // members injector.
        this.notificationCleanupManagerProvider = NotificationCleanupManager_Factory.create(notificationCleanupManagerMembersInjector);
        // ChatScreenView takes fourteen providers in the parameter order of create, with the
        // scoped presenter first and the event manager last.
        this.chatScreenViewMembersInjector = ChatScreenView_MembersInjector.create(MembersInjectors
                .noOp(), chatScreenPresenterProvider, keyValueStoreProvider, fileManagerProvider, activityEventBusProvider, currentUserProvider, messagingServiceProvider, intentLauncherProvider, drawingManagerProvider, activityBookManagerProvider, peopleManagerProvider, blockSpamHelperProvider, notificationCleanupManagerProvider, notificationManagerProvider, eventManagerProvider);
        this.shareDialogFragmentMembersInjector = ShareDialogFragment_MembersInjector.create(MembersInjectors
                .noOp(), messagingServiceProvider);
        // Assigned last because nothing else in initialize() depends on it. Like the other media
        // views, it builds on chatEventViewMembersInjector.
        this.gifChatEventViewMembersInjector = GifChatEventView_MembersInjector.create(chatEventViewMembersInjector, fileManagerProvider, activityEventBusProvider);
    }

    /**
     * Each inject method forwards its target to the injector field that initialize() set in the
     * constructor.
     */
    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
        searchFragmentMembersInjector.injectMembers(searchFragment);
    }

    @Override
    public void injectContactFragment(ContactFragment contactFragment) {
        contactFragmentMembersInjector.injectMembers(contactFragment);
    }

    @Override
    public void injectFindFriendsFragment(FindFriendsFragment findFriendsFragment) {
        findFriendsFragmentMembersInjector.injectMembers(findFriendsFragment);
    }

    /**
     * One call fills both the inherited InboxBaseActivity fields and ChatActivity's own nine
     * dependencies.
     */
    @Override
    public void inject(ChatActivity chatActivity) {
        chatActivityMembersInjector.injectMembers(chatActivity);
    }

    @Override
    public void inject(TextChatEventView textChatEventView) {
        textChatEventViewMembersInjector.injectMembers(textChatEventView);
    }

    @Override
    public void inject(PictureChatEventView pictureChatEventView) {
        pictureChatEventViewMembersInjector.injectMembers(pictureChatEventView);
    }

    @Override
    public void inject(AudioChatEventView audioChatEventView) {
        audioChatEventViewMembersInjector.injectMembers(audioChatEventView);
    }

    @Override
    public void inject(DrawingChatEventView drawingChatEventView) {
        drawingChatEventViewMembersInjector.injectMembers(drawingChatEventView);
    }

    @Override
    public void inject(VideoChatEventView videoChatEventView) {
        videoChatEventViewMembersInjector.injectMembers(videoChatEventView);
    }

    /**
     * Uses the same delegating injector type as TextChatEventView, so only ChatEventView's
     * activity bus is set.
     */
    @Override
    public void inject(NotificationChatEventView notificationChatEventView) {
        notificationChatEventViewMembersInjector.injectMembers(notificationChatEventView);
    }

    @Override
    public void inject(PresenceView presenceView) {
        presenceViewMembersInjector.injectMembers(presenceView);
    }

    /**
     * Views injected here receive the cached presenter from chatScreenPresenterProvider.
     */
    @Override
    public void inject(ChatScreenView chatScreenView) {
        chatScreenViewMembersInjector.injectMembers(chatScreenView);
    }

    @Override
    public void inject(ShareDialogFragment shareDialogFragment) {
        // ShareDialogFragment's injector was given only the messaging service provider.
        shareDialogFragmentMembersInjector.injectMembers(shareDialogFragment);
    }

    @Override
    public void inject(GifChatEventView gifChatEventView) {
        gifChatEventViewMembersInjector.injectMembers(gifChatEventView);
    }

    /**
     * Collects the two inputs that build() needs. The setters reject null immediately, and build()
     * rejects anything that was never set.
     */
    public static final class Builder {
        /**
         * Read during initialize() to create the activity-level event bus and context bindings.
         */
        private ActivityModule activityModule;
        /**
         * Package-private so that the DaggerChatComponent$N factories, which hold this Builder,
         * can read it on every get().
         */
        InboxComponent inboxComponent;

        private Builder() {
        }

        /**
         * Example: builder().setActivityModule(m).build() throws IllegalStateException with
         * "inboxComponent must be set", because the parent was never given.
         */
        public ChatComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException("activityModule must be set");
            }
            if (inboxComponent == null) {
                throw new IllegalStateException("inboxComponent must be set");
            }
            return new DaggerChatComponent(this);
        }

        /**
         * Returns this for chaining. A second call replaces the module stored earlier.
         */
        public Builder setActivityModule(ActivityModule activityModule) {
            if (activityModule == null) {
                throw new NullPointerException("activityModule");
            }
            this.activityModule = activityModule;
            return this;
        }

        /**
         * Returns this for chaining. The built component keeps this Builder, so its pass-through
         * factories query whatever parent is stored here when get() runs.
         */
        public Builder setInboxComponent(InboxComponent inboxComponent) {
            if (inboxComponent == null) {
                throw new NullPointerException("inboxComponent");
            }
            this.inboxComponent = inboxComponent;
            return this;
        }
    }
}
