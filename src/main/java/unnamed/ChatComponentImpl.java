/*
 * Connects the chat screens, chat event views, activities and several fragments to their
 * dependencies with Dagger. The constructor reads an AppComponent and an ActivityModule from a
 * Builder and wraps each dependency in a Provider. It then combines those providers into one
 * MembersInjector per target type, and each inject method passes its argument to the matching
 * injector. Most providers are nested classes that forward get() to an AppComponent method and
 * reject null. A few are wrapped in DoubleCheck, so one instance serves the whole component. Every
 * field is assigned once, in the constructor, after the providers it takes.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.dao.PeopleDao;
import co.draverix.messenger.data.loader.DeltaEventRetriever;
import co.draverix.messenger.data.loader.DeltaEventRetriever_Factory;
import co.draverix.messenger.data.loader.SingleChatLoader;
import co.draverix.messenger.data.loader.SingleChatLoader_Factory;
import co.draverix.messenger.data.manager.BlockSpamHelper;
import co.draverix.messenger.data.manager.BlockSpamHelper_Factory;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.NearbyManager;
import co.draverix.messenger.data.manager.NotificationCleanupManager;
import co.draverix.messenger.data.manager.NotificationCleanupManager_Factory;
import co.draverix.messenger.data.manager.NotificationCleanupManager_MembersInjector;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.SharedMediaManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.activity.ChatActivity;
import co.draverix.messenger.ui.activity.ChatroomActivity;
import co.draverix.messenger.ui.activity.NearbyChatroomActivity;
import co.draverix.messenger.ui.adapter.ChatEventAdapter;
import co.draverix.messenger.ui.chat.ChatScreenView;
import co.draverix.messenger.ui.chatrooms.chat.ChatroomScreenView;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;
import co.draverix.messenger.ui.fragment.ShareDialogFragment;
import co.draverix.messenger.ui.nearby.NearbyScreenView;
import co.draverix.messenger.ui.search.user.SearchFragment;
import co.draverix.messenger.ui.search.web.WebSearchFragment;
import co.draverix.messenger.ui.view.PresenceView;
import co.draverix.messenger.ui.view.event.AudioChatEventView;
import co.draverix.messenger.ui.view.event.DrawingChatEventView;
import co.draverix.messenger.ui.view.event.GifChatEventView;
import co.draverix.messenger.ui.view.event.LinkChatEventView;
import co.draverix.messenger.ui.view.event.NotificationChatEventView;
import co.draverix.messenger.ui.view.event.PictureChatEventView;
import co.draverix.messenger.ui.view.event.TextChatEventView;
import co.draverix.messenger.ui.view.event.VideoChatEventView;
import co.draverix.messenger.ui.view.event.WelcomeMessageChatEventView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ChatComponentImpl implements ChatComponent {
    /**
     * Each MembersInjector field serves exactly one inject overload and is read nowhere else. The
     * two exceptions are chatEventAdapterInjector and notificationCleanupInjector, which only feed
     * factories inside the constructor.
     */
    private MembersInjector<AudioChatEventView> audioChatEventInjector;
    private MembersInjector<ChatActivity> chatActivityInjector;
    private MembersInjector<ChatEventAdapter> chatEventAdapterInjector;
    /**
     * Not wrapped in DoubleCheck, unlike the two presenter providers that receive it, so this
     * class adds no caching of its own for ChatEventAdapter instances.
     */
    private Provider<ChatEventAdapter> chatEventAdapterProvider;
    private Provider<ChatManager> chatManagerProvider;
    private MembersInjector<ChatScreenView> chatScreenInjector;
    private Provider<ChatSyncManager> chatSyncManagerProvider;
    private Provider<ChatStateStore> chatStateStoreProvider;
    private MembersInjector<ChatroomActivity> chatroomActivityInjector;
    private Provider<ChatroomManager> chatroomManagerProvider;
    /**
     * Memoized by DoubleCheck and handed to both chatroomScreenInjector and nearbyScreenInjector.
     * A ChatroomScreenView and a NearbyScreenView injected through the same component instance
     * therefore receive the same ChatroomPresenter.
     */
    private Provider<ChatroomPresenter> chatroomPresenterProvider;
    private MembersInjector<ChatroomScreenView> chatroomScreenInjector;
    private Provider<ConnectionStateTracker> connectionStateTrackerProvider;
    private Provider<ContactListPresenter> contactListPresenterProvider;
    private MembersInjector<ContactFragment> contactFragmentInjector;
    /**
     * Backed by the activity module and memoized, so it yields one EventBus per component, while
     * eventBusProvider calls appComponent.eventBus() on every get(). Every chat event view
     * injector takes only this one of the two.
     */
    private Provider<EventBus> contextBusProvider;
    private Provider<DateHeaderProvider> dateHeaderProvider;
    private MembersInjector<DrawingChatEventView> drawingChatEventInjector;
    /**
     * The message queue reaches both presenter factories, all three chat screen injectors and the
     * share dialog injector.
     */
    private Provider<DeltaChatMessageQueue> deltaChatMessageQueueProvider;
    private Provider<DeltaEngine> deltaEngineProvider;
    private Provider<DeltaEventManager> deltaEventManagerProvider;
    private Provider<DeltaEventRetriever> deltaEventRetrieverProvider;
    private Provider<EventBus> eventBusProvider;
    private Provider<FileManager> fileManagerProvider;
    private MembersInjector<FindFriendsFragment> findFriendsFragmentInjector;
    private MembersInjector<GifChatEventView> gifChatEventInjector;
    private Provider<GroupProfilePresenter> groupProfilePresenterProvider;
    private Provider<Handler> mainHandlerProvider;
    private Provider<Handler> contentProcessingHandlerProvider;
    private MembersInjector<ShareDialogFragment> shareDialogFragmentInjector;
    private MembersInjector<VideoChatEventView> videoChatEventInjector;
    private MembersInjector<WelcomeMessageChatEventView> welcomeMessageChatEventInjector;
    private Provider<InviteManager> inviteManagerProvider;
    private MembersInjector<PictureChatEventView> pictureChatEventInjector;
    private MembersInjector<LinkChatEventView> linkChatEventInjector;
    private MembersInjector<NearbyChatroomActivity> nearbyChatroomActivityInjector;
    private MembersInjector<NearbyScreenView> nearbyScreenInjector;
    private Provider<NearbyManager> nearbyManagerProvider;
    private MembersInjector<NotificationChatEventView> notificationChatEventInjector;
    private MembersInjector<NotificationCleanupManager> notificationCleanupInjector;
    private Provider<NotificationCleanupManager> notificationCleanupManagerProvider;
    private Provider<NetworkStatus> networkStatusProvider;
    private MembersInjector<PresenceView> presenceViewInjector;
    private Provider<PeopleDao> peopleDaoProvider;
    private Provider<PeopleManager> peopleManagerProvider;
    private Provider<PresenceManager> presenceManagerProvider;
    private Provider<PresenceService> presenceServiceProvider;
    /**
     * Typed ProfileDependencies, although the field and the class that fills it are named for an
     * account manager. Its get() calls appComponent.accountManager().
     */
    private Provider<ProfileDependencies> accountManagerProvider;
    private Provider<ActivityResultLauncher> activityResultLauncherProvider;
    /**
     * Typed ChatEventHolder. It is filled by ActivityDependenciesProvider, whose get() calls
     * appComponent.activityDependencies().
     */
    private Provider<ChatEventHolder> activityDependenciesProvider;
    private Provider<NotificationManager> notificationManagerProvider;
    private Provider<BadgeService> badgeServiceProvider;
    private Provider<BlockSpamHelper> blockSpamHelperProvider;
    private Provider<InviteStatusManager> inviteStatusManagerProvider;
    private Provider<KeyValueStore> keyValueStoreProvider;
    private Provider<WaveManager> waveManagerProvider;
    private Provider<SharedMediaManager> sharedMediaManagerProvider;
    private Provider<SocialMediaManager> socialMediaManagerProvider;
    private MembersInjector<SearchFragment> searchFragmentMembersInjector;
    private Provider<SingleChatLoader> singleChatLoaderProvider;
    /**
     * Memoized and given only to chatScreenInjector, so every ChatScreenView injected through one
     * component shares a single SingleChatPresenter.
     */
    private Provider<SingleChatPresenter> singleChatPresenterProvider;
    /**
     * A memoized Context from the activity module. It feeds the contact-list presenter, the
     * activity launcher, the group profile presenter, BlockSpamHelper and the ChatEventAdapter
     * factory, so all of them see one Context per component.
     */
    private Provider<Context> providerContextProvider;
    private Provider<UnblockUserAction> unblockUserActionProvider;
    private Provider<ChatSyncDependencies> chatSyncDependenciesProvider;
    private Provider<ActivityTracker> activityTrackerProvider;
    private MembersInjector<TextChatEventView> textChatEventInjector;
    private MembersInjector<WebSearchFragment> webSearchFragmentMembersInjector;

    /**
     * Public entry point. The byte argument is ignored and all work happens in the private
     * constructor. Builder fields are read once during construction, so assigning new values to
     * the same Builder afterwards does not change a component that already exists.
     */
    public ChatComponentImpl(Builder builder, byte b1) {
        this(builder);
    }

    private ChatComponentImpl(Builder builder) {
        // The assert checks only when assertions are enabled. Otherwise a null builder throws
        // NullPointerException at the builder.activityModule read just below.
        assert builder != null;
        // DoubleCheck.provider calls the module factory at most once and caches the result, so all
        // injectors handed contextBusProvider share one EventBus for this component.
        contextBusProvider = DoubleCheck.provider(ActivityModuleEventBusFactory.create(builder.activityModule));
        // Creating a nested AppComponent-backed provider calls nothing on appComponent; each call
        // waits until get(). A null appComponent, or a method that returns null, surfaces only
        // then, as a NullPointerException.
        mainHandlerProvider = new MainHandlerProvider(builder.appComponent);
        // PeopleManager is the most widely passed dependency here. It goes to the search, contact
        // and find-friends injectors, the contact-list presenter, BlockSpamHelper, the
        // ChatEventAdapter injector, both presenters, all three activities and all three chat
        // screens.
        peopleManagerProvider = new PeopleManagerProvider(builder.appComponent);
        unblockUserActionProvider = new UnblockUserActionProvider(builder.appComponent);
        // Arguments are positional and must follow the parameter order of the create method.
        // contextBusProvider and eventBusProvider are both Provider<EventBus>, so a swap between them
        // compiles without error.
        searchFragmentMembersInjector = SearchFragment_MembersInjector.create(contextBusProvider, mainHandlerProvider, peopleManagerProvider, unblockUserActionProvider);
        // Takes only the memoized context bus and the main-thread Handler, which are the first two
        // arguments of the search injector above, in the same order.
        webSearchFragmentMembersInjector = WebSearchFragment_MembersInjector.create(contextBusProvider, mainHandlerProvider);
        // The app-level EventBus. It is not memoized here, so each get() asks
        // appComponent.eventBus() again.
        eventBusProvider = new EventBusProvider(builder.appComponent);
        keyValueStoreProvider = new KeyValueStoreProvider(builder.appComponent);
        // Must be assigned before the launcher, presenter and adapter factories below capture it.
        // An assignment placed after them would hand those factories the field's default null.
        providerContextProvider = DoubleCheck.provider(ActivityModuleContextFactory.create(builder.activityModule));
        chatroomManagerProvider = new ChatroomManagerProvider(builder.appComponent);
        // Used twice: by the contact-list presenter factory on the next line and by
        // contactFragmentInjector. Both of those also take chatroomManagerProvider.
        inviteManagerProvider = new InviteManagerProvider(builder.appComponent);
        // The cast through the raw MembersInjector lets the single MembersInjectors.noOp() stand where a
        // MembersInjector<ContactListPresenter> is expected. Because of erasure the cast is
        // unchecked, and nothing verifies the type argument at runtime. The same INSTANCE is
        // reused for DeltaEventRetriever, SingleChatPresenter and ChatroomPresenter below.
        contactListPresenterProvider = ContactListPresenterFactory.create((MembersInjector<ContactListPresenter>) (MembersInjector) MembersInjectors.noOp(), peopleManagerProvider, keyValueStoreProvider, providerContextProvider, eventBusProvider, chatroomManagerProvider, inviteManagerProvider);
        // NetworkStatus and InviteStatusManager are assigned here because contactFragmentInjector,
        // a few lines down, is the first call that needs them.
        networkStatusProvider = new NetworkStatusProvider(builder.appComponent);
        inviteStatusManagerProvider = new InviteStatusManagerProvider(builder.appComponent);
        // Memoized and built from providerContextProvider, so the component has one launcher for
        // its single Context. The contact fragment, all three activities and all three chat
        // screens receive it.
        activityResultLauncherProvider = DoubleCheck.provider(ActivityLauncherFactory.create(providerContextProvider));
        // Nine arguments, with both EventBus providers first: contextBusProvider, then
        // eventBusProvider. contactListPresenterProvider is not wrapped in DoubleCheck, so whether
        // fragments share a presenter depends on ContactListPresenterFactory.
        contactFragmentInjector = ContactFragmentMembersInjector.create(contextBusProvider, eventBusProvider, peopleManagerProvider, contactListPresenterProvider, networkStatusProvider, inviteStatusManagerProvider, inviteManagerProvider, activityResultLauncherProvider, chatroomManagerProvider);
        accountManagerProvider = new AccountManagerProvider(builder.appComponent);
        notificationManagerProvider = new NotificationManagerProvider(builder.appComponent);
        chatSyncManagerProvider = new ChatSyncManagerProvider(builder.appComponent);
        // The argument order here differs from the other injectors, since peopleManagerProvider
        // comes before contextBusProvider. Only this injector takes chatSyncManagerProvider.
        findFriendsFragmentInjector = FindFriendsFragmentMembersInjector.create(peopleManagerProvider, contextBusProvider, accountManagerProvider, keyValueStoreProvider, notificationManagerProvider, chatSyncManagerProvider);
        // Typed ChatEventHolder. The three activity injectors take it as their fourth argument.
        activityDependenciesProvider = new ActivityDependenciesProvider(builder.appComponent);
        // Provider class names and supplied types differ in this block. activityTrackerProvider
        // holds a ChatDependenciesProvider, chatSyncDependenciesProvider a CurrentUserProvider,
        // presenceManagerProvider an InboxDependenciesProvider, and waveManagerProvider a
        // SocialDependenciesProvider. Wire by the declared Provider type, not by the class name.
        activityTrackerProvider = new ChatDependenciesProvider(builder.appComponent);
        chatSyncDependenciesProvider = new CurrentUserProvider(builder.appComponent);
        presenceManagerProvider = new InboxDependenciesProvider(builder.appComponent);
        waveManagerProvider = new SocialDependenciesProvider(builder.appComponent);
        socialMediaManagerProvider = new SocialMediaManagerProvider(builder.appComponent);
        // ChatManager goes to the three activities, the three screens, both presenters,
        // SingleChatLoader, GroupProfilePresenter and the ChatEventAdapter injector.
        chatManagerProvider = new ChatManagerProvider(builder.appComponent);
        // Not memoized, and only chatActivityInjector receives it. It combines the component's
        // memoized Context with NotificationManager and ChatManager from the app component.
        groupProfilePresenterProvider = GroupProfilePresenter_Factory.create(providerContextProvider, notificationManagerProvider, chatManagerProvider);
        sharedMediaManagerProvider = new SharedMediaManagerProvider(builder.appComponent);
        // DeltaEngine reaches ChatActivity and ChatroomActivity but not NearbyChatroomActivity. It
        // also reaches all three chat screens and ChatroomPresenter, but not SingleChatPresenter.
        deltaEngineProvider = new DeltaEngineProvider(builder.appComponent);
        // The three activity injectors here and below take the same first fifteen
        // arguments in the same order, from eventBusProvider through chatManagerProvider. Only the
        // trailing arguments differ. A change to that shared prefix must be made in all three.
        chatActivityInjector = ChatActivity_MembersInjector.create(eventBusProvider, contextBusProvider, activityResultLauncherProvider, activityDependenciesProvider, activityTrackerProvider, chatSyncDependenciesProvider, presenceManagerProvider, inviteStatusManagerProvider, waveManagerProvider, socialMediaManagerProvider, accountManagerProvider, peopleManagerProvider, notificationManagerProvider, keyValueStoreProvider, chatManagerProvider, groupProfilePresenterProvider, sharedMediaManagerProvider, deltaEngineProvider);
        // Assigned here, after chatActivityInjector, because ChatActivity does not take
        // DeltaEventManager and chatroomActivityInjector on the next line is its first consumer.
        deltaEventManagerProvider = new DeltaEventManagerProvider(builder.appComponent);
        // Eighteen arguments. After the shared fifteen come deltaEventManagerProvider,
        // deltaEngineProvider and chatroomManagerProvider.
        chatroomActivityInjector = ChatroomActivityMembersInjector.create(eventBusProvider, contextBusProvider, activityResultLauncherProvider, activityDependenciesProvider, activityTrackerProvider, chatSyncDependenciesProvider, presenceManagerProvider, inviteStatusManagerProvider, waveManagerProvider, socialMediaManagerProvider, accountManagerProvider, peopleManagerProvider, notificationManagerProvider, keyValueStoreProvider, chatManagerProvider, deltaEventManagerProvider, deltaEngineProvider, chatroomManagerProvider);
        nearbyManagerProvider = new NearbyManagerProvider(builder.appComponent);
        // Sixteen arguments: the shared fifteen plus nearbyManagerProvider, which is assigned on
        // the line above for that reason.
        nearbyChatroomActivityInjector = NearbyChatroomActivityMembersInjector.create(eventBusProvider, contextBusProvider, activityResultLauncherProvider, activityDependenciesProvider, activityTrackerProvider, chatSyncDependenciesProvider, presenceManagerProvider, inviteStatusManagerProvider, waveManagerProvider, socialMediaManagerProvider, accountManagerProvider, peopleManagerProvider, notificationManagerProvider, keyValueStoreProvider, chatManagerProvider, nearbyManagerProvider);
        // FileManager goes to the three chat screens and to the picture, audio, drawing, video,
        // GIF and link event views. The text, notification and welcome message views do not get
        // it.
        fileManagerProvider = new FileManagerProvider(builder.appComponent);
        // PresenceService and ChatStateStore reach only the three chat screen injectors, as their
        // sixth and seventh arguments.
        presenceServiceProvider = new PresenceServiceProvider(builder.appComponent);
        chatStateStoreProvider = new ChatStateStoreProvider(builder.appComponent);
        // The injector must exist before the factory on the next line, which receives it rather
        // than keyValueStoreProvider directly.
        notificationCleanupInjector = NotificationCleanupManager_MembersInjector.create(keyValueStoreProvider);
        // Not memoized. The three chat screen injectors take it as their ninth argument.
        notificationCleanupManagerProvider = NotificationCleanupManager_Factory.create(notificationCleanupInjector);
        // Built from the memoized Context and PeopleManager. The ChatEventAdapter injector uses
        // it, and so do the three chat screen injectors, as their twelfth argument.
        blockSpamHelperProvider = BlockSpamHelper_Factory.create(providerContextProvider, peopleManagerProvider);
        // ConnectionStateTracker and BadgeService are assigned just before the presenter
        // factories, their first consumers. BadgeService later also reaches presenceViewInjector.
        connectionStateTrackerProvider = new ConnectionStateTrackerProvider(builder.appComponent);
        badgeServiceProvider = new BadgeServiceProvider(builder.appComponent);
        // The class is named DateHeaderSourceProvider, while the field and the supplied type are
        // DateHeaderProvider. Only chatEventAdapterInjector uses it.
        dateHeaderProvider = new DateHeaderSourceProvider(builder.appComponent);
        // Five arguments, all from the app component. The adapter factory on the next line
        // receives this injector together with the memoized Context.
        chatEventAdapterInjector = ChatEventAdapterMembersInjector.create(chatSyncDependenciesProvider, dateHeaderProvider, peopleManagerProvider, blockSpamHelperProvider, chatManagerProvider);
        // Both presenter factories below take this provider as their eighth argument, counting the
        // no-op injector, so it must be built before them.
        chatEventAdapterProvider = ChatEventAdapterFactory.create(chatEventAdapterInjector, providerContextProvider);
        deltaChatMessageQueueProvider = new DeltaChatMessageQueueProvider(builder.appComponent);
        // Uses the same raw no-op cast as the contact-list presenter. It takes the app-level
        // eventBusProvider rather than the context bus, and both presenter factories receive the
        // result.
        deltaEventRetrieverProvider = DeltaEventRetriever_Factory.create((MembersInjector<DeltaEventRetriever>) (MembersInjector) MembersInjectors.noOp(), deltaEventManagerProvider, eventBusProvider);
        // Only SingleChatPresenterFactory takes this loader; ChatroomPresenterFactory has no
        // loader argument.
        singleChatLoaderProvider = SingleChatLoader_Factory.create(chatManagerProvider, notificationManagerProvider, eventBusProvider);
        // Needs chatEventAdapterProvider, deltaChatMessageQueueProvider,
        // deltaEventRetrieverProvider and singleChatLoaderProvider from the lines just above. It
        // is wrapped in DoubleCheck.provider before being stored, as chatroomPresenterProvider is. Keep the
        // wrapper if the factory changes, because chatScreenInjector receives only the stored
        // value.
        singleChatPresenterProvider = DoubleCheck.provider(SingleChatPresenterFactory.create((MembersInjector<SingleChatPresenter>) (MembersInjector) MembersInjectors.noOp(), contextBusProvider, eventBusProvider, chatSyncDependenciesProvider, connectionStateTrackerProvider, badgeServiceProvider, peopleManagerProvider, chatEventAdapterProvider, deltaChatMessageQueueProvider, deltaEventRetrieverProvider, deltaEventManagerProvider, singleChatLoaderProvider, chatManagerProvider));
        // Eighteen positional arguments. The two Provider<EventBus> entries, contextBusProvider in
        // third place and eventBusProvider last, can be exchanged without a compile error.
        chatScreenInjector = ChatScreenViewMembersInjector.create(keyValueStoreProvider, fileManagerProvider, contextBusProvider, chatSyncDependenciesProvider, activityResultLauncherProvider, presenceServiceProvider, chatStateStoreProvider, peopleManagerProvider, notificationCleanupManagerProvider, notificationManagerProvider, deltaEventManagerProvider, blockSpamHelperProvider, socialMediaManagerProvider, deltaEngineProvider, chatManagerProvider, singleChatPresenterProvider, deltaChatMessageQueueProvider, eventBusProvider);
        // Shares its first eleven arguments, through deltaEventManagerProvider, with the
        // SingleChatPresenter call. It then takes chatManagerProvider, deltaEngineProvider and
        // chatroomManagerProvider and has no loader. It is memoized like that presenter.
        chatroomPresenterProvider = DoubleCheck.provider(ChatroomPresenterFactory.create((MembersInjector<ChatroomPresenter>) (MembersInjector) MembersInjectors.noOp(), contextBusProvider, eventBusProvider, chatSyncDependenciesProvider, connectionStateTrackerProvider, badgeServiceProvider, peopleManagerProvider, chatEventAdapterProvider, deltaChatMessageQueueProvider, deltaEventRetrieverProvider, deltaEventManagerProvider, chatManagerProvider, deltaEngineProvider, chatroomManagerProvider));
        // Nineteen arguments. The first fifteen match chatScreenInjector's, followed by
        // chatroomPresenterProvider, deltaChatMessageQueueProvider, chatroomManagerProvider and
        // eventBusProvider. The presenter is the sixteenth argument in both screen calls.
        chatroomScreenInjector = ChatroomScreenInjector.create(keyValueStoreProvider, fileManagerProvider, contextBusProvider, chatSyncDependenciesProvider, activityResultLauncherProvider, presenceServiceProvider, chatStateStoreProvider, peopleManagerProvider, notificationCleanupManagerProvider, notificationManagerProvider, deltaEventManagerProvider, blockSpamHelperProvider, socialMediaManagerProvider, deltaEngineProvider, chatManagerProvider, chatroomPresenterProvider, deltaChatMessageQueueProvider, chatroomManagerProvider, eventBusProvider);
        // Takes the same nineteen arguments as chatroomScreenInjector, in the same order, with
        // nearbyManagerProvider appended as the twentieth.
        nearbyScreenInjector = NearbyScreenInjector.create(keyValueStoreProvider, fileManagerProvider, contextBusProvider, chatSyncDependenciesProvider, activityResultLauncherProvider, presenceServiceProvider, chatStateStoreProvider, peopleManagerProvider, notificationCleanupManagerProvider, notificationManagerProvider, deltaEventManagerProvider, blockSpamHelperProvider, socialMediaManagerProvider, deltaEngineProvider, chatManagerProvider, chatroomPresenterProvider, deltaChatMessageQueueProvider, chatroomManagerProvider, eventBusProvider, nearbyManagerProvider);
        // The text, notification and welcome message views need only the context bus.
        textChatEventInjector = TextChatEventViewMembersInjector.create(contextBusProvider);
        // The picture, audio, drawing, GIF and link views take the same two arguments in the same
        // order: the context bus, then FileManager.
        pictureChatEventInjector = PictureChatEventViewMembersInjector.create(contextBusProvider, fileManagerProvider);
        audioChatEventInjector = AudioChatEventViewMembersInjector.create(contextBusProvider, fileManagerProvider);
        drawingChatEventInjector = DrawingChatEventViewMembersInjector.create(contextBusProvider, fileManagerProvider);
        // contentProcessingHandlerProvider is assigned this late because only
        // videoChatEventInjector on the next line uses it.
        contentProcessingHandlerProvider = new ContentProcessingHandlerProvider(builder.appComponent);
        // Receives contentProcessingHandlerProvider, which supplies contentProcessingHandler(). It
        // does not get the mainHandlerProvider that the search and presence injectors use.
        videoChatEventInjector = VideoChatEventViewMembersInjector.create(contextBusProvider, fileManagerProvider, keyValueStoreProvider, contentProcessingHandlerProvider);
        // Same single-argument shape as textChatEventInjector.
        notificationChatEventInjector = NotificationChatEventViewMembersInjector.create(contextBusProvider);
        peopleDaoProvider = new PeopleDaoProvider(builder.appComponent);
        // Receives mainHandlerProvider, which supplies appComponent.mainHandler(). peopleDaoProvider
        // is used only here, so it is assigned on the line above.
        presenceViewInjector = PresenceViewMembersInjector.create(badgeServiceProvider, peopleDaoProvider, contextBusProvider, mainHandlerProvider, chatSyncDependenciesProvider, keyValueStoreProvider);
        // Takes only the message queue; no EventBus is passed.
        shareDialogFragmentInjector = ShareDialogFragmentMembersInjector.create(deltaChatMessageQueueProvider);
        // The GIF view follows the two-argument pattern of the picture view.
        gifChatEventInjector = GifChatEventViewMembersInjector.create(contextBusProvider, fileManagerProvider);
        welcomeMessageChatEventInjector = WelcomeMessageChatEventViewMembersInjector.create(contextBusProvider);
        linkChatEventInjector = LinkChatEventViewMembersInjector.create(contextBusProvider, fileManagerProvider);
    }

    /**
     * Returns a Builder whose two fields are still null. The caller assigns activityModule and
     * appComponent before passing the Builder to the constructor.
     */
    public static Builder newBuilder() {
        return new Builder((byte) 0);
    }

    /**
     * Java chooses among these overloads by the argument's static type at compile time. Each
     * method only delegates, so what gets set on the target is decided by the injector built in
     * the constructor.
     */
    @Override
    public final void inject(SearchFragment searchFragment) {
        searchFragmentMembersInjector.injectMembers(searchFragment);
    }

    @Override
    public final void inject(WebSearchFragment webSearchFragment) {
        webSearchFragmentMembersInjector.injectMembers(webSearchFragment);
    }

    @Override
    public final void inject(ContactFragment contactFragment) {
        contactFragmentInjector.injectMembers(contactFragment);
    }

    @Override
    public final void inject(FindFriendsFragment findFriendsFragment) {
        findFriendsFragmentInjector.injectMembers(findFriendsFragment);
    }

    /**
     * Fills a ChatActivity from eighteen providers, including the memoized context bus and
     * activity launcher.
     */
    @Override
    public final void inject(ChatActivity chatActivity) {
        chatActivityInjector.injectMembers(chatActivity);
    }

    @Override
    public final void inject(ChatroomActivity chatroomActivity) {
        chatroomActivityInjector.injectMembers(chatroomActivity);
    }

    @Override
    public final void inject(NearbyChatroomActivity nearbyChatroomActivity) {
        nearbyChatroomActivityInjector.injectMembers(nearbyChatroomActivity);
    }

    @Override
    public final void inject(ChatScreenView chatScreenView) {
        chatScreenInjector.injectMembers(chatScreenView);
    }

    @Override
    public final void inject(ChatroomScreenView chatroomScreenView) {
        chatroomScreenInjector.injectMembers(chatroomScreenView);
    }

    /**
     * NearbyScreenView receives everything a ChatroomScreenView does, plus NearbyManager.
     */
    @Override
    public final void inject(NearbyScreenView nearbyScreenView) {
        nearbyScreenInjector.injectMembers(nearbyScreenView);
    }

    @Override
    public final void inject(TextChatEventView textChatEventView) {
        textChatEventInjector.injectMembers(textChatEventView);
    }

    @Override
    public final void inject(PictureChatEventView pictureChatEventView) {
        pictureChatEventInjector.injectMembers(pictureChatEventView);
    }

    @Override
    public final void inject(AudioChatEventView audioChatEventView) {
        audioChatEventInjector.injectMembers(audioChatEventView);
    }

    @Override
    public final void inject(DrawingChatEventView drawingChatEventView) {
        drawingChatEventInjector.injectMembers(drawingChatEventView);
    }

    @Override
    public final void inject(VideoChatEventView videoChatEventView) {
        videoChatEventInjector.injectMembers(videoChatEventView);
    }

    @Override
    public final void inject(NotificationChatEventView notificationChatEventView) {
        notificationChatEventInjector.injectMembers(notificationChatEventView);
    }

    /**
     * Receives BadgeService, which otherwise only the two presenters get.
     */
    @Override
    public final void inject(PresenceView presenceView) {
        presenceViewInjector.injectMembers(presenceView);
    }

    @Override
    public final void inject(ShareDialogFragment shareDialogFragment) {
        shareDialogFragmentInjector.injectMembers(shareDialogFragment);
    }

    @Override
    public final void inject(GifChatEventView gifChatEventView) {
        gifChatEventInjector.injectMembers(gifChatEventView);
    }

    @Override
    public final void inject(WelcomeMessageChatEventView welcomeMessageChatEventView) {
        welcomeMessageChatEventInjector.injectMembers(welcomeMessageChatEventView);
    }

    @Override
    public final void inject(LinkChatEventView linkChatEventView) {
        linkChatEventInjector.injectMembers(linkChatEventView);
    }

    /**
     * Plain holder for the constructor's two inputs. It has public fields, no setters, no build
     * method and no null checks of its own; newBuilder creates it through the package-private byte
     * constructor.
     */
    public static final class Builder {
        /**
         * Read only to build the memoized context bus and Context providers.
         */
        public ActivityModule activityModule;
        /**
         * Every nested provider class keeps this reference and calls it on each get().
         */
        public AppComponent appComponent;

        /**
         * The byte parameter is ignored; this only runs the private no-arg constructor.
         */
        Builder(byte b) {
            this();
        }

        private Builder() {
        }

    }

    /**
     * Shape shared by every nested provider class: a final AppComponent reference and a get() that
     * calls one AppComponent method each time, with no caching.
     */
    static final class PeopleDaoProvider implements Provider<PeopleDao> {
        private final AppComponent appComponent;

        @Override
        public final PeopleDao get() {
            // Preconditions.checkNotNull throws NullPointerException with this message when
            // peopleDao() returns null, so a missing value fails inside get() instead of leaving a
            // null field.
            return Preconditions.checkNotNull(appComponent.peopleDao(), "Cannot return null from a non-@Nullable component method");
        }

        PeopleDaoProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Stored in contentProcessingHandlerProvider and supplies contentProcessingHandler(). It feeds
     * only videoChatEventInjector.
     */
    static final class ContentProcessingHandlerProvider implements Provider<Handler> {
        private final AppComponent appComponent;

        @Override
        public final Handler get() {
            return Preconditions.checkNotNull(appComponent.contentProcessingHandler(), "Cannot return null from a non-@Nullable component method");
        }

        ContentProcessingHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Feeds the presenters, the chat screens and the share dialog.
     */
    static final class DeltaChatMessageQueueProvider implements Provider<DeltaChatMessageQueue> {
        private final AppComponent appComponent;

        @Override
        public final DeltaChatMessageQueue get() {
            return Preconditions.checkNotNull(appComponent.deltaChatMessageQueue(), "Cannot return null from a non-@Nullable component method");
        }

        DeltaChatMessageQueueProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * The supplied type shares its name with the field dateHeaderProvider. The get() calls
     * appComponent.dateHeaderProvider().
     */
    static final class DateHeaderSourceProvider implements Provider<DateHeaderProvider> {
        private final AppComponent appComponent;

        @Override
        public final DateHeaderProvider get() {
            return Preconditions.checkNotNull(appComponent.dateHeaderProvider(), "Cannot return null from a non-@Nullable component method");
        }

        DateHeaderSourceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * BadgeService goes to both presenter factories and to presenceViewInjector.
     */
    static final class BadgeServiceProvider implements Provider<BadgeService> {
        private final AppComponent appComponent;

        @Override
        public final BadgeService get() {
            return Preconditions.checkNotNull(appComponent.badgeService(), "Cannot return null from a non-@Nullable component method");
        }

        BadgeServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Only the two presenter factories take ConnectionStateTracker, as their fifth argument
     * counting the no-op injector.
     */
    static final class ConnectionStateTrackerProvider implements Provider<ConnectionStateTracker> {
        private final AppComponent appComponent;

        @Override
        public final ConnectionStateTracker get() {
            return Preconditions.checkNotNull(appComponent.connectionStateTracker(), "Cannot return null from a non-@Nullable component method");
        }

        ConnectionStateTrackerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * ChatStateStore goes only to the three chat screen injectors.
     */
    static final class ChatStateStoreProvider implements Provider<ChatStateStore> {
        private final AppComponent appComponent;

        @Override
        public final ChatStateStore get() {
            return Preconditions.checkNotNull(appComponent.chatStateStore(), "Cannot return null from a non-@Nullable component method");
        }

        ChatStateStoreProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    static final class PresenceServiceProvider implements Provider<PresenceService> {
        private final AppComponent appComponent;

        @Override
        public final PresenceService get() {
            return Preconditions.checkNotNull(appComponent.presenceService(), "Cannot return null from a non-@Nullable component method");
        }

        PresenceServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    static final class FileManagerProvider implements Provider<FileManager> {
        private final AppComponent appComponent;

        @Override
        public final FileManager get() {
            return Preconditions.checkNotNull(appComponent.fileManager(), "Cannot return null from a non-@Nullable component method");
        }

        FileManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Both consumers take NearbyManager as their last argument: NearbyChatroomActivity's sixteenth
     * and NearbyScreenView's twentieth.
     */
    static final class NearbyManagerProvider implements Provider<NearbyManager> {
        private final AppComponent appComponent;

        @Override
        public final NearbyManager get() {
            return Preconditions.checkNotNull(appComponent.nearbyManager(), "Cannot return null from a non-@Nullable component method");
        }

        NearbyManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * DeltaEventManager goes to ChatroomActivity, DeltaEventRetriever, both presenters and all
     * three chat screens, but not to ChatActivity or NearbyChatroomActivity.
     */
    static final class DeltaEventManagerProvider implements Provider<DeltaEventManager> {
        private final AppComponent appComponent;

        @Override
        public final DeltaEventManager get() {
            return Preconditions.checkNotNull(appComponent.deltaEventManager(), "Cannot return null from a non-@Nullable component method");
        }

        DeltaEventManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    static final class DeltaEngineProvider implements Provider<DeltaEngine> {
        private final AppComponent appComponent;

        @Override
        public final DeltaEngine get() {
            return Preconditions.checkNotNull(appComponent.deltaEngine(), "Cannot return null from a non-@Nullable component method");
        }

        DeltaEngineProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Only chatActivityInjector takes SharedMediaManager, as its seventeenth argument.
     */
    static final class SharedMediaManagerProvider implements Provider<SharedMediaManager> {
        private final AppComponent appComponent;

        @Override
        public final SharedMediaManager get() {
            return Preconditions.checkNotNull(appComponent.sharedMediaManager(), "Cannot return null from a non-@Nullable component method");
        }

        SharedMediaManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    static final class ChatManagerProvider implements Provider<ChatManager> {
        private final AppComponent appComponent;

        @Override
        public final ChatManager get() {
            return Preconditions.checkNotNull(appComponent.chatManager(), "Cannot return null from a non-@Nullable component method");
        }

        ChatManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * The three activities take SocialMediaManager as their tenth argument, and the three chat
     * screens as their thirteenth.
     */
    static final class SocialMediaManagerProvider implements Provider<SocialMediaManager> {
        private final AppComponent appComponent;

        @Override
        public final SocialMediaManager get() {
            return Preconditions.checkNotNull(appComponent.socialMediaManager(), "Cannot return null from a non-@Nullable component method");
        }

        SocialMediaManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Only the three activity injectors consume what this returns, as their ninth argument.
     */
    static final class SocialDependenciesProvider implements Provider<WaveManager> {
        private final AppComponent appComponent;

        @Override
        public final WaveManager get() {
            return Preconditions.checkNotNull(appComponent.waveManager(), "Cannot return null from a non-@Nullable component method");
        }

        SocialDependenciesProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Supplies PresenceManager through presenceManager(), and the three activity injectors take it
     * as their seventh argument. PresenceService, a different type, goes to the chat screens
     * instead.
     */
    static final class InboxDependenciesProvider implements Provider<PresenceManager> {
        private final AppComponent appComponent;

        @Override
        public final PresenceManager get() {
            return Preconditions.checkNotNull(appComponent.presenceManager(), "Cannot return null from a non-@Nullable component method");
        }

        InboxDependenciesProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Only findFriendsFragmentInjector takes ChatSyncManager.
     */
    static final class ChatSyncManagerProvider implements Provider<ChatSyncManager> {
        private final AppComponent appComponent;

        @Override
        public final ChatSyncManager get() {
            return Preconditions.checkNotNull(appComponent.chatSyncManager(), "Cannot return null from a non-@Nullable component method");
        }

        ChatSyncManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * NotificationManager goes to find-friends, the three activities, GroupProfilePresenter,
     * SingleChatLoader and the three chat screens.
     */
    static final class NotificationManagerProvider implements Provider<NotificationManager> {
        private final AppComponent appComponent;

        @Override
        public final NotificationManager get() {
            return Preconditions.checkNotNull(appComponent.notificationManager(), "Cannot return null from a non-@Nullable component method");
        }

        NotificationManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    static final class AccountManagerProvider implements Provider<ProfileDependencies> {
        private final AppComponent appComponent;

        @Override
        public final ProfileDependencies get() {
            return Preconditions.checkNotNull(appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
        }

        AccountManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Named for chat dependencies but supplies ActivityTracker. It is stored in
     * activityTrackerProvider.
     */
    static final class ChatDependenciesProvider implements Provider<ActivityTracker> {
        private final AppComponent appComponent;

        @Override
        public final ActivityTracker get() {
            // Each of the three activity injectors takes this ActivityTracker as its fifth
            // argument.
            return Preconditions.checkNotNull(appComponent.activityTracker(), "Cannot return null from a non-@Nullable component method");
        }

        ChatDependenciesProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    static final class ActivityDependenciesProvider implements Provider<ChatEventHolder> {
        private final AppComponent appComponent;

        @Override
        public final ChatEventHolder get() {
            return Preconditions.checkNotNull(appComponent.activityDependencies(), "Cannot return null from a non-@Nullable component method");
        }

        ActivityDependenciesProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Supplies ChatSyncDependencies and is stored in chatSyncDependenciesProvider, which the
     * injectors take as their ChatSyncDependencies source.
     */
    static final class CurrentUserProvider implements Provider<ChatSyncDependencies> {
        private final AppComponent appComponent;

        @Override
        public final ChatSyncDependencies get() {
            // Calls currentUser() but returns ChatSyncDependencies. Its consumers are the
            // activities, the screens, the presenters, the ChatEventAdapter injector and
            // PresenceView.
            return Preconditions.checkNotNull(appComponent.currentUser(), "Cannot return null from a non-@Nullable component method");
        }

        CurrentUserProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * InviteStatusManager goes to contactFragmentInjector and to the three activity injectors as
     * their eighth argument.
     */
    static final class InviteStatusManagerProvider implements Provider<InviteStatusManager> {
        private final AppComponent appComponent;

        @Override
        public final InviteStatusManager get() {
            return Preconditions.checkNotNull(appComponent.inviteStatusManager(), "Cannot return null from a non-@Nullable component method");
        }

        InviteStatusManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Only contactFragmentInjector takes NetworkStatus.
     */
    static final class NetworkStatusProvider implements Provider<NetworkStatus> {
        private final AppComponent appComponent;

        @Override
        public final NetworkStatus get() {
            return Preconditions.checkNotNull(appComponent.networkStatus(), "Cannot return null from a non-@Nullable component method");
        }

        NetworkStatusProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    static final class InviteManagerProvider implements Provider<InviteManager> {
        private final AppComponent appComponent;

        @Override
        public final InviteManager get() {
            return Preconditions.checkNotNull(appComponent.inviteManager(), "Cannot return null from a non-@Nullable component method");
        }

        InviteManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * ChatroomManager goes to the contact-list presenter, the contact fragment, ChatroomActivity,
     * ChatroomPresenter, and the chatroom and nearby screens.
     */
    static final class ChatroomManagerProvider implements Provider<ChatroomManager> {
        private final AppComponent appComponent;

        @Override
        public final ChatroomManager get() {
            return Preconditions.checkNotNull(appComponent.chatroomManager(), "Cannot return null from a non-@Nullable component method");
        }

        ChatroomManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * KeyValueStore goes to the contact-list presenter, find-friends, the three activities, the
     * notification cleanup injector, the three chat screens and the video and presence views.
     */
    static final class KeyValueStoreProvider implements Provider<KeyValueStore> {
        private final AppComponent appComponent;

        @Override
        public final KeyValueStore get() {
            return Preconditions.checkNotNull(appComponent.keyValueStore(), "Cannot return null from a non-@Nullable component method");
        }

        KeyValueStoreProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Supplies the same type, EventBus, as contextBusProvider, which comes from the activity module
     * instead. Because the two share a type, the compiler cannot catch one passed in the other's
     * place.
     */
    static final class EventBusProvider implements Provider<EventBus> {
        private final AppComponent appComponent;

        @Override
        public final EventBus get() {
            return Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
        }

        EventBusProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Supplies UnblockUserAction and is stored in unblockUserActionProvider. Only
     * searchFragmentMembersInjector uses it.
     */
    static final class UnblockUserActionProvider implements Provider<UnblockUserAction> {
        private final AppComponent appComponent;

        @Override
        public final UnblockUserAction get() {
            return Preconditions.checkNotNull(appComponent.unblockUserAction(), "Cannot return null from a non-@Nullable component method");
        }

        UnblockUserActionProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    static final class PeopleManagerProvider implements Provider<PeopleManager> {
        private final AppComponent appComponent;

        @Override
        public final PeopleManager get() {
            return Preconditions.checkNotNull(appComponent.peopleManager(), "Cannot return null from a non-@Nullable component method");
        }

        PeopleManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Stored in mainHandlerProvider, not contentProcessingHandlerProvider. It feeds the search
     * and presence injectors.
     */
    static final class MainHandlerProvider implements Provider<Handler> {
        private final AppComponent appComponent;

        @Override
        public final Handler get() {
            return Preconditions.checkNotNull(appComponent.mainHandler(), "Cannot return null from a non-@Nullable component method");
        }

        MainHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

}
