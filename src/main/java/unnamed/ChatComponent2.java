/*
 * Assembles the dependency graph for the messenger's activity and fragments from two inputs
 * carried by a Builder: an AppComponent and an ActivityModule. The nested Provider classes call
 * one AppComponent getter on every get() and reject a null result, while the ActivityModule
 * factories supply an EventBus and a Context. The constructor runs initialize once, which assigns
 * every provider and then every per-screen MembersInjector in dependency order, each create call
 * receiving the provider objects assigned above it. Each inject override hands its target to the
 * matching injector, which fills the target's members from the providers it was given. The four
 * DoubleCheck-wrapped providers hold the only state shared across injections: one cached instance
 * each per component.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import co.draverix.messenger.data.KeyValueStore;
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
import co.draverix.messenger.data.manager.InboxLocationManager;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.NearbyManager;
import co.draverix.messenger.data.manager.NotificationCleanupManager;
import co.draverix.messenger.data.manager.NotificationCleanupManager_Factory;
import co.draverix.messenger.data.manager.NotificationCleanupManager_MembersInjector;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.SharedMediaManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.data.manager.TrendingSearchManager;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.adapter.ChatEventAdapter;
import co.draverix.messenger.ui.chatrooms.archive.ArchivedChatroomFragment;
import co.draverix.messenger.ui.chatrooms.chat.ChatroomScreenView;
import co.draverix.messenger.ui.chatrooms.create.CreateChatroomFragment;
import co.draverix.messenger.ui.chatrooms.find.FindChatroomFragment;
import co.draverix.messenger.ui.chatrooms.info.ChatroomInfoFragment;
import co.draverix.messenger.ui.chatrooms.invite.ChatroomInviteUsersFragment;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment;
import co.draverix.messenger.ui.fragment.BlockedUserFragment;
import co.draverix.messenger.ui.fragment.ChatBackgroundFragment;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;
import co.draverix.messenger.ui.fragment.GroupProfileFragment;
import co.draverix.messenger.ui.fragment.ImageWebSearchFragment;
import co.draverix.messenger.ui.fragment.InviteFragment;
import co.draverix.messenger.ui.fragment.SharedMediaGalleryFragment;
import co.draverix.messenger.ui.fragment.WebAppFragment;
import co.draverix.messenger.ui.profileFragment.ProfileFragment;
import co.draverix.messenger.ui.search.user.SearchFragment;
import co.draverix.messenger.ui.search.web.WebSearchFragment;
import co.draverix.messenger.ui.settings.CurrentUserProfileFragment;
import co.draverix.messenger.ui.settings.SettingsFragment;
import co.draverix.messenger.ui.socialmedia.SocialMediaAccountFragment;
import co.draverix.messenger.ui.spm.CollectionFragment;
import co.draverix.messenger.ui.spm.CollectionListFragment;
import co.draverix.messenger.ui.spm.InspirationFragment;
import co.draverix.messenger.ui.view.SharedMediaDetailPagerView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Dagger component that supplies dependencies to the messenger's screens.
 */
public final class ChatComponent2 implements MainComponent {
  /**
   * Injector fields are written only in initialize and only read afterwards, so repeated inject
   * calls for one screen type reuse one injector and the providers it was created with. Both
   * constructors run initialize before returning, so no inject call can see these fields still
   * null.
   */
  private MembersInjector<SearchFragment> searchFragmentInjector;
  private MembersInjector<WebSearchFragment> webSearchFragmentInjector;
  private MembersInjector<ContactFragment> contactFragmentInjector;
  private MembersInjector<FindFriendsFragment> findFriendsFragmentInjector;
  private MembersInjector<FrameActivity> frameActivityInjector;
  private MembersInjector<SettingsFragment> settingsFragmentInjector;
  private MembersInjector<ProfileFragment> profileFragmentInjector;
  private MembersInjector<InviteFragment> inviteFragmentInjector;
  private MembersInjector<GroupProfileFragment> groupProfileFragmentInjector;
  private MembersInjector<ImageWebSearchFragment> imageWebSearchFragmentInjector;
  private MembersInjector<BlockedUserFragment> blockedUserFragmentInjector;
  private MembersInjector<ChatBackgroundFragment> chatBackgroundFragmentInjector;
  private MembersInjector<SharedMediaGalleryFragment> sharedMediaGalleryFragmentInjector;
  private MembersInjector<SharedMediaDetailFragment> sharedMediaDetailFragmentInjector;
  private MembersInjector<CurrentUserProfileFragment> currentUserProfileFragmentInjector;
  private MembersInjector<CollectionFragment> collectionFragmentInjector;
  private MembersInjector<InspirationFragment> inspirationFragmentInjector;
  private MembersInjector<CollectionListFragment> collectionListFragmentInjector;
  private MembersInjector<AddedMeFragment> addedMeFragmentInjector;
  private MembersInjector<CreateChatroomFragment> createChatroomFragmentInjector;
  private MembersInjector<ChatroomInviteUsersFragment> chatroomInviteUsersFragmentInjector;
  private MembersInjector<FindChatroomFragment> findChatroomFragmentInjector;
  private MembersInjector<ArchivedChatroomFragment> archivedChatroomFragmentInjector;
  private MembersInjector<ChatroomInfoFragment> chatroomInfoFragmentInjector;
  private MembersInjector<ChatroomScreenView> chatroomScreenViewInjector;
  private MembersInjector<WebAppFragment> webAppFragmentInjector;
  private MembersInjector<SocialMediaAccountFragment> socialMediaAccountFragmentInjector;

  /**
   * Providers are created in initialize in dependency order. Four of them are wrapped in DoubleCheck.provider
   * when assigned: eventBusProvider, contextProvider, activityLauncherProvider and
   * chatroomPresenterProvider. Every other provider is passed on exactly as its factory or nested
   * class returned it.
   */
  private Provider<Handler> handlerProvider;
  /**
   * Not memoized: every get() calls AppComponent.peopleManager() again, so whether screens share
   * one PeopleManager is decided by AppComponent, not here; the same holds for every field below
   * that is filled by a nested provider class.
   */
  private Provider<PeopleManager> peopleManagerProvider;
  private Provider<UnblockUserAction> unblockUserActionProvider;
  /**
   * There are two Provider<EventBus> fields. This one reads AppComponent.eventBus(), and the next comes
   * from ActivityModule through DoubleCheck.provider. Because both have the same type, injectors that take both
   * will still compile if the two arguments are swapped, so the order in each create call has to
   * be checked against that call's signature.
   */
  private Provider<EventBus> eventBusProvider_1;
  /**
   * DoubleCheck.provider caches the first value its delegate returns and hands that same object to
   * every later get(), with locking so that concurrent first calls still yield one instance. For
   * example, a SearchFragment and a WebAppFragment injected through the same component receive the
   * identical bus.
   */
  private Provider<EventBus> eventBusProvider;
  private Provider<KeyValueStore> keyValueStoreProvider;
  /**
   * Memoized, so every get() through it returns the one Context that the ActivityModule factory
   * produced on the first call, no matter which of the six factory calls that take it asks first.
   */
  private Provider<Context> contextProvider;
  private Provider<ChatroomManager> chatroomManagerProvider;
  private Provider<InviteManager> inviteManagerProvider;
  private Provider<ContactListPresenter> contactListPresenterProvider;
  private Provider<NetworkStatus> networkStatusProvider;
  private Provider<InviteStatusManager> inviteStatusManagerProvider;
  private Provider<ActivityResultLauncher> activityLauncherProvider;
  private Provider<ProfileDependencies> profileDependenciesProvider;
  private Provider<NotificationManager> notificationManagerProvider;
  private Provider<ChatSyncManager> chatSyncManagerProvider;
  private Provider<ChatEventHolder> activityDependenciesProvider;
  private Provider<ActivityTracker> activityTrackerProvider;
  /**
   * Filled by AppComponent.currentUser() through ChatEventStoreProvider; the chatroom, collection,
   * profile, settings and frame injectors, the inspiration and chatroom presenter factories and
   * the chat-event adapter injector all take it.
   */
  private Provider<ChatSyncDependencies> chatSyncDependenciesProvider;
  private Provider<PresenceManager> presenceManagerProvider;
  private Provider<WaveManager> waveManagerProvider;
  private Provider<SocialMediaManager> socialMediaManagerProvider;
  private Provider<ImagePicker> imagePickerProvider;
  private Provider<ChatManager> chatManagerProvider;
  private Provider<NearbyManager> nearbyManagerProvider;
  private Provider<InboxLocationManager> inboxLocationManagerProvider;
  private Provider<BlockSpamHelper> blockSpamHelperProvider;
  private Provider<ContactDetailPresenter> contactDetailPresenterProvider;
  private Provider<ContactInvitePresenter> contactInvitePresenterProvider;
  private Provider<SingleChatLoader> singleChatLoaderProvider;
  private Provider<GroupProfilePresenter> groupProfilePresenterProvider;
  private Provider<SharedMediaManager> sharedMediaManagerProvider;
  private Provider<FileManager> fileManagerProvider;
  private Provider<TrendingSearchManager> trendingSearchManagerProvider;
  private Provider<DeltaChatMessageQueue> deltaChatMessageQueueProvider;
  private Provider<DeltaEventManager> deltaEventManagerProvider;
  /**
   * Filled by AppComponent.dateHeaderProvider() through ActivityProvider; the shared-media detail
   * injector and the chat-event adapter injector take it.
   */
  private Provider<DateHeaderProvider> dateHeaderProvider;
  private Provider<DeltaEngine> deltaEngineProvider;
  private Provider<CollectionRepository> collectionRepositoryProvider;
  private Provider<CollectionStore> collectionStoreProvider;
  private Provider<ChatStateStore> chatStateStoreProvider;
  private Provider<InspirationPresenter> inspirationPresenterProvider;
  private Provider<CollectionListStore> collectionListStoreProvider;
  private Provider<AddedMePresenter> addedMePresenterProvider;
  private Provider<CreateChatroomPresenter> createChatroomPresenterProvider;
  private Provider<FindChatroomPresenter> findChatroomPresenterProvider;
  private Provider<ArchivedChatroomPresenter> archivedChatroomPresenterProvider;
  private Provider<ChatroomInfoPresenter> chatroomInfoPresenterProvider;
  private Provider<PresenceService> presenceServiceProvider;
  /**
   * Created from keyValueStoreProvider and handed to NotificationCleanupManager_Factory on the
   * very next assignment; the resulting provider goes only to the chatroom screen injector.
   */
  private MembersInjector<NotificationCleanupManager> notificationCleanupManagerMembersInjector;
  private Provider<NotificationCleanupManager> notificationCleanupManagerProvider;
  private Provider<ConnectionStateTracker> connectionStateTrackerProvider;
  private Provider<BadgeService> badgeServiceProvider;
  /**
   * Built from five providers and passed to ChatEventAdapterFactory together with the memoized
   * Context; that factory's provider is one of the thirteen inputs to the chatroom presenter.
   */
  private MembersInjector<ChatEventAdapter> chatEventAdapterMembersInjector;
  private Provider<ChatEventAdapter> chatEventAdapterProvider;
  private Provider<DeltaEventRetriever> deltaEventRetrieverProvider;
  /**
   * Because this provider is memoized, every get() through it returns the same ChatroomPresenter
   * for the component's lifetime, so all targets of the chatroom screen injector share one
   * presenter and the inputs it was built with.
   */
  private Provider<ChatroomPresenter> chatroomPresenterProvider;

  /**
   * The byte argument is never read; it only gives this public constructor a signature distinct
   * from the private one it delegates to, and it is the only constructor that code outside this
   * class can call with a Builder.
   */
  public ChatComponent2(Builder builder, byte marker) {
    this(builder);
  }

  /**
   * The assert is checked only when the JVM runs with assertions enabled; without them a null
   * builder passes and fails with a NullPointerException at the first builder.componentModule read
   * in initialize.
   */
  private ChatComponent2(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a Builder whose componentModule and appModule are both null; the caller must assign
   * both public fields before passing it to the constructor. With a null componentModule the
   * nested providers still construct, since they only store the reference, but their get() throws
   * NullPointerException when calling the getter.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Steps run top to bottom, and each create call receives whatever a provider field holds at that
   * instant, so a provider must be assigned before every call that passes it. Example:
   * ActivityLauncherFactory receives contextProvider; if the contextProvider assignment moved
   * below it, the factory would be handed null.
   */
  private void initialize(final Builder builder) {
    // Each nested provider constructor only stores the AppComponent reference, so building this
    // component calls none of AppComponent's getters through these classes; they run only when a
    // get() is made.
    this.handlerProvider = new HandlerProvider(builder.componentModule);
    this.peopleManagerProvider = new PeopleManagerProvider(builder.componentModule);
    this.unblockUserActionProvider = new SessionProvider(builder.componentModule);
    // This bus is not memoized: each get() calls AppComponent.eventBus() again.
    this.eventBusProvider_1 = new EventBusProvider(builder.componentModule);
    // Wrapped in DoubleCheck.provider at assignment, so every injector below receives the wrapped provider.
    this.eventBusProvider = DoubleCheck.provider(ActivityModuleEventBusFactory.create(builder.appModule));
    this.keyValueStoreProvider = new KeyValueStoreProvider(builder.componentModule);
    // Must stay above the contact-list presenter factory and ActivityLauncherFactory, both of
    // which receive this field a few lines down.
    this.contextProvider = DoubleCheck.provider(ActivityModuleContextFactory.create(builder.appModule));
    this.chatroomManagerProvider = new ChatroomManagerProvider(builder.componentModule);
    this.inviteManagerProvider = new InviteManagerProvider(builder.componentModule);
    // Passing noOp gives the presenter factory an injector that sets nothing, so the presenter
    // receives only the six providers listed. The bus here is eventBusProvider_1, the unmemoized
    // AppComponent bus, not the ActivityModule one.
    this.contactListPresenterProvider = ContactListPresenterFactory.create((MembersInjector<ContactListPresenter>)(MembersInjector)MembersInjectors.noOp(), peopleManagerProvider, keyValueStoreProvider, contextProvider, eventBusProvider_1, chatroomManagerProvider, inviteManagerProvider);
    this.networkStatusProvider = new InviteRepositoryProvider(builder.componentModule);
    this.inviteStatusManagerProvider = new InviteStatusManagerProvider(builder.componentModule);
    // Builds on the memoized contextProvider and is then memoized itself, so the launcher is
    // created at most once per component even though nine injectors and ImagePickerFactory take
    // this one field.
    this.activityLauncherProvider = DoubleCheck.provider(ActivityLauncherFactory.create(contextProvider));
    // The first injector built; its four providers are all assigned above. handlerProvider reaches
    // only this injector and the web-search injector.
    this.searchFragmentInjector = SearchFragment_MembersInjector.create(eventBusProvider, handlerProvider, peopleManagerProvider, unblockUserActionProvider);
    this.webSearchFragmentInjector = WebSearchFragment_MembersInjector.create(eventBusProvider, handlerProvider);
    // Nine providers; the ActivityModule bus comes first and the AppComponent bus second. Its
    // presenter provider is the unmemoized contact-list factory.
    this.contactFragmentInjector = ContactFragmentMembersInjector.create(eventBusProvider, eventBusProvider_1, peopleManagerProvider, contactListPresenterProvider, networkStatusProvider, inviteStatusManagerProvider, inviteManagerProvider, activityLauncherProvider, chatroomManagerProvider);
    this.profileDependenciesProvider = new NotificationSettingsProvider(builder.componentModule);
    this.notificationManagerProvider = new NotificationManagerProvider(builder.componentModule);
    this.chatSyncManagerProvider = new ChatSyncManagerProvider(builder.componentModule);
    // Takes only the memoized bus, plus chatSyncManagerProvider, which no other call in initialize
    // receives.
    this.findFriendsFragmentInjector = FindFriendsFragmentMembersInjector.create(peopleManagerProvider, eventBusProvider, profileDependenciesProvider, keyValueStoreProvider, notificationManagerProvider, chatSyncManagerProvider);
    this.activityDependenciesProvider = new SocialAccountStoreProvider(builder.componentModule);
    this.activityTrackerProvider = new MessageStoreProvider(builder.componentModule);
    this.chatSyncDependenciesProvider = new ChatEventStoreProvider(builder.componentModule);
    this.presenceManagerProvider = new NtStoreProvider(builder.componentModule);
    this.waveManagerProvider = new ChatroomStoreProvider(builder.componentModule);
    this.socialMediaManagerProvider = new SocialMediaManagerProvider(builder.componentModule);
    // Eleven providers, with the two buses in the reverse order of the contact injector:
    // eventBusProvider_1 first, eventBusProvider second. The activityDependencies,
    // activityTracker, presenceManager and waveManager providers go to no other call.
    this.frameActivityInjector = FrameActivityMembersInjector.create(eventBusProvider_1, eventBusProvider, activityLauncherProvider, activityDependenciesProvider, activityTrackerProvider, chatSyncDependenciesProvider, presenceManagerProvider, inviteStatusManagerProvider, waveManagerProvider, socialMediaManagerProvider, profileDependenciesProvider);
    // Not memoized itself; its only input is the memoized launcher. The settings and
    // current-user-profile injectors both receive it, so it must precede both.
    this.imagePickerProvider = ImagePickerFactory.create(activityLauncherProvider);
    this.chatManagerProvider = new ChatManagerProvider(builder.componentModule);
    this.nearbyManagerProvider = new NearbyManagerProvider(builder.componentModule);
    this.inboxLocationManagerProvider = new InboxLocationManagerProvider(builder.componentModule);
    // Ten providers, with the ActivityModule bus in the second slot and the AppComponent bus in
    // the third; the nearby-manager and inbox-location providers go only here.
    this.settingsFragmentInjector = SettingsFragment_MembersInjector.create(chatSyncDependenciesProvider, eventBusProvider, eventBusProvider_1, profileDependenciesProvider, imagePickerProvider, activityLauncherProvider, inviteManagerProvider, chatManagerProvider, nearbyManagerProvider, inboxLocationManagerProvider);
    // Built from the memoized Context and the people manager; the contact-detail presenter
    // factory, the chat-event adapter injector and the chatroom screen injector all take it, so it
    // has to be assigned before all three.
    this.blockSpamHelperProvider = BlockSpamHelper_Factory.create(contextProvider, peopleManagerProvider);
    // Reuses unblockUserActionProvider, so the action returned by AppComponent.unblockUserAction()
    // reaches both the search injector and this presenter.
    this.contactDetailPresenterProvider = ContactDetailPresenterFactory.create((MembersInjector<ContactDetailPresenter>)(MembersInjector)MembersInjectors.noOp(), unblockUserActionProvider, peopleManagerProvider, blockSpamHelperProvider);
    // Three providers: the memoized bus, the AppComponent bus, then the contact-detail presenter
    // provider assigned just above.
    this.profileFragmentInjector = ProfileFragmentMembersInjector.create(eventBusProvider, eventBusProvider_1, contactDetailPresenterProvider);
    this.contactInvitePresenterProvider = ContactInvitePresenterFactory.create((MembersInjector<ContactInvitePresenter>)(MembersInjector)MembersInjectors.noOp(), keyValueStoreProvider);
    // Seven providers with the memoized bus last; the contact-invite presenter provider, which
    // takes only the key-value store, comes first.
    this.inviteFragmentInjector = InviteFragmentMembersInjector.create(contactInvitePresenterProvider, networkStatusProvider, inviteStatusManagerProvider, activityLauncherProvider, keyValueStoreProvider, inviteManagerProvider, eventBusProvider);
    // The loader takes the AppComponent bus, not the memoized one, along with the chat and
    // notification managers; the group-profile injector is its only consumer.
    this.singleChatLoaderProvider = SingleChatLoader_Factory.create(chatManagerProvider, notificationManagerProvider, eventBusProvider_1);
    // Takes the memoized Context, so the presenter always sees the same Context the other Context
    // consumers do.
    this.groupProfilePresenterProvider = GroupProfilePresenter_Factory.create(contextProvider, notificationManagerProvider, chatManagerProvider);
    this.sharedMediaManagerProvider = new SharedMediaManagerProvider(builder.componentModule);
    this.fileManagerProvider = new FileManagerProvider(builder.componentModule);
    // Eight providers: loader, presenter, memoized bus, AppComponent bus, then the shared-media,
    // file and people managers.
    this.groupProfileFragmentInjector = GroupProfileFragmentMembersInjector.create(singleChatLoaderProvider, groupProfilePresenterProvider, eventBusProvider, eventBusProvider_1, chatSyncDependenciesProvider, sharedMediaManagerProvider, fileManagerProvider, peopleManagerProvider);
    this.trendingSearchManagerProvider = new TrendingSearchManagerProvider(builder.componentModule);
    // trendingSearchManagerProvider is assigned directly above and goes to no other call.
    this.imageWebSearchFragmentInjector = ImageWebSearchFragmentMembersInjector.create(eventBusProvider, trendingSearchManagerProvider, keyValueStoreProvider);
    this.blockedUserFragmentInjector = BlockedUserFragmentMembersInjector.create(peopleManagerProvider);
    this.chatBackgroundFragmentInjector = ChatBackgroundFragmentMembersInjector.create(eventBusProvider, activityLauncherProvider);
    // Filled by AppComponent.deltaChatMessageQueue(); the gallery injector, the detail injector,
    // the chatroom presenter factory and the chatroom screen injector take it.
    this.deltaChatMessageQueueProvider = new ContactSourceProvider(builder.componentModule);
    this.sharedMediaGalleryFragmentInjector = SharedMediaGalleryFragmentMembersInjector.create(sharedMediaManagerProvider, deltaChatMessageQueueProvider, fileManagerProvider, eventBusProvider);
    this.deltaEventManagerProvider = new DeltaEventManagerProvider(builder.componentModule);
    this.dateHeaderProvider = new ActivityProvider(builder.componentModule);
    // Needs deltaEventManagerProvider and dateHeaderProvider, which is why both are assigned
    // directly above.
    this.sharedMediaDetailFragmentInjector = SharedMediaDetailFragmentMembersInjector.create(sharedMediaManagerProvider, eventBusProvider, deltaEventManagerProvider, fileManagerProvider, deltaChatMessageQueueProvider, dateHeaderProvider);
    // Reads AppComponent.deltaEngine() and must precede every chatroom injector that takes it.
    this.deltaEngineProvider = new PreferenceStoreProvider(builder.componentModule);
    // The bus order is reversed again: AppComponent bus first, ActivityModule bus second;
    // imagePickerProvider and deltaEngineProvider are already assigned.
    this.currentUserProfileFragmentInjector = CurrentUserProfileFragment_MembersInjector.create(eventBusProvider_1, eventBusProvider, chatSyncDependenciesProvider, profileDependenciesProvider, imagePickerProvider, deltaEngineProvider);
    this.collectionRepositoryProvider = new ContactStoreProvider(builder.componentModule);
    // The store's factory gets a no-op injector and the collection repository as its only
    // provider; only the collection fragment injector receives the store.
    this.collectionStoreProvider = CollectionStoreFactory.create((MembersInjector<CollectionStore>)(MembersInjector)MembersInjectors.noOp(), collectionRepositoryProvider);
    this.collectionFragmentInjector = CollectionFragment_MembersInjector.create(eventBusProvider, fileManagerProvider, collectionStoreProvider, collectionRepositoryProvider);
    // Reads AppComponent.chatStateStore(). It is used by the inspiration and
    // collection-list injectors and the chatroom screen injector.
    this.chatStateStoreProvider = new ReadReceiptProvider(builder.componentModule);
    // Needs chatStateStoreProvider, so the ReadReceiptProvider assignment must stay above it.
    this.inspirationPresenterProvider = InspirationPresenterFactory.create((MembersInjector<InspirationPresenter>)(MembersInjector)MembersInjectors.noOp(), collectionRepositoryProvider, chatStateStoreProvider, chatSyncDependenciesProvider);
    this.inspirationFragmentInjector = InspirationFragmentMembersInjector.create(eventBusProvider, keyValueStoreProvider, chatStateStoreProvider, fileManagerProvider, chatSyncDependenciesProvider, inspirationPresenterProvider, activityLauncherProvider);
    this.collectionListStoreProvider = CollectionListStoreFactory.create((MembersInjector<CollectionListStore>)(MembersInjector)MembersInjectors.noOp(), collectionRepositoryProvider);
    // Has the same seven-slot shape as the inspiration injector, with collectionListStoreProvider
    // in the sixth slot where that one takes the inspiration presenter.
    this.collectionListFragmentInjector = CollectionListFragmentInjector.create(eventBusProvider, keyValueStoreProvider, chatStateStoreProvider, fileManagerProvider, chatSyncDependenciesProvider, collectionListStoreProvider, activityLauncherProvider);
    this.addedMePresenterProvider = AddedMePresenterFactory.create((MembersInjector<AddedMePresenter>)(MembersInjector)MembersInjectors.noOp(), peopleManagerProvider, keyValueStoreProvider);
    // Takes the memoized bus, the people manager and the added-me presenter provider, which is
    // built from the people manager and key-value store.
    this.addedMeFragmentInjector = AddedMeFragmentMembersInjector.create(eventBusProvider, peopleManagerProvider, addedMePresenterProvider);
    this.createChatroomPresenterProvider = CreateChatroomPresenterFactory.create((MembersInjector<CreateChatroomPresenter>)(MembersInjector)MembersInjectors.noOp(), chatroomManagerProvider);
    // The create, find and archived chatroom presenter factories each take only
    // chatroomManagerProvider, while their fragment injectors take the AppComponent bus before the
    // memoized bus.
    this.createChatroomFragmentInjector = CreateChatroomFragmentInjector.create(createChatroomPresenterProvider, eventBusProvider_1, eventBusProvider, deltaEngineProvider, socialMediaManagerProvider, keyValueStoreProvider, inviteManagerProvider);
    this.chatroomInviteUsersFragmentInjector = ChatroomInviteUsersFragmentInjector.create(peopleManagerProvider, chatSyncDependenciesProvider, eventBusProvider_1, eventBusProvider, deltaEngineProvider, chatroomManagerProvider, inviteManagerProvider, activityLauncherProvider);
    this.findChatroomPresenterProvider = FindChatroomPresenterFactory.create((MembersInjector<FindChatroomPresenter>)(MembersInjector)MembersInjectors.noOp(), chatroomManagerProvider);
    this.findChatroomFragmentInjector = FindChatroomFragmentInjector.create(findChatroomPresenterProvider, eventBusProvider_1, eventBusProvider, chatroomManagerProvider, deltaEngineProvider);
    this.archivedChatroomPresenterProvider = ArchivedChatroomPresenterFactory.create((MembersInjector<ArchivedChatroomPresenter>)(MembersInjector)MembersInjectors.noOp(), chatroomManagerProvider);
    // Same five-slot shape as the find-chatroom injector, with the archived presenter in the first
    // slot.
    this.archivedChatroomFragmentInjector = ArchivedChatroomFragmentInjector.create(archivedChatroomPresenterProvider, eventBusProvider_1, eventBusProvider, chatroomManagerProvider, deltaEngineProvider);
    // Unlike the other chatroom presenter factories, this one also takes the invite manager, the
    // memoized Context and the memoized bus.
    this.chatroomInfoPresenterProvider = ChatroomInfoPresenterFactory.create((MembersInjector<ChatroomInfoPresenter>)(MembersInjector)MembersInjectors.noOp(), chatroomManagerProvider, inviteManagerProvider, contextProvider, eventBusProvider);
    this.chatroomInfoFragmentInjector = ChatroomInfoFragmentInjector.create(chatroomInfoPresenterProvider, eventBusProvider, inviteManagerProvider, peopleManagerProvider, chatSyncDependenciesProvider);
    this.presenceServiceProvider = new NotificationCleanupProvider(builder.componentModule);
    // The injector has to be assigned before the factory call on the next line; in the reverse
    // order the factory would receive null.
    this.notificationCleanupManagerMembersInjector = NotificationCleanupManager_MembersInjector.create(keyValueStoreProvider);
    this.notificationCleanupManagerProvider = NotificationCleanupManager_Factory.create(notificationCleanupManagerMembersInjector);
    // The connection-state tracker and the badge service below it go only to the chatroom
    // presenter factory.
    this.connectionStateTrackerProvider = new SettingsProvider(builder.componentModule);
    this.badgeServiceProvider = new ChatStateProvider(builder.componentModule);
    // As with notification cleanup, the adapter's injector must exist before
    // ChatEventAdapterFactory receives it on the next line.
    this.chatEventAdapterMembersInjector = ChatEventAdapterMembersInjector.create(chatSyncDependenciesProvider, dateHeaderProvider, peopleManagerProvider, blockSpamHelperProvider, chatManagerProvider);
    this.chatEventAdapterProvider = ChatEventAdapterFactory.create(chatEventAdapterMembersInjector, contextProvider);
    // Takes the AppComponent bus and the delta event manager; the chatroom presenter factory is
    // its only consumer.
    this.deltaEventRetrieverProvider = DeltaEventRetriever_Factory.create((MembersInjector<DeltaEventRetriever>)(MembersInjector)MembersInjectors.noOp(), deltaEventManagerProvider, eventBusProvider_1);
    // Wrapped in DoubleCheck.provider like the other three providers noted above. It takes thirteen providers, so
    // it is the last provider assigned, and chatroomScreenViewInjector on the next line depends on
    // it.
    this.chatroomPresenterProvider = DoubleCheck.provider(ChatroomPresenterFactory.create((MembersInjector<ChatroomPresenter>)(MembersInjector)MembersInjectors.noOp(), eventBusProvider, eventBusProvider_1, chatSyncDependenciesProvider, connectionStateTrackerProvider, badgeServiceProvider, peopleManagerProvider, chatEventAdapterProvider, deltaChatMessageQueueProvider, deltaEventRetrieverProvider, deltaEventManagerProvider, chatManagerProvider, deltaEngineProvider, chatroomManagerProvider));
    // Nineteen providers: the memoized bus in the third slot, the memoized chatroom presenter in
    // the sixteenth and the AppComponent bus in the last. It also needs presenceServiceProvider,
    // chatStateStoreProvider and notificationCleanupManagerProvider, so those assignments stay
    // above it.
    this.chatroomScreenViewInjector = ChatroomScreenInjector.create(keyValueStoreProvider, fileManagerProvider, eventBusProvider, chatSyncDependenciesProvider, activityLauncherProvider, presenceServiceProvider, chatStateStoreProvider, peopleManagerProvider, notificationCleanupManagerProvider, notificationManagerProvider, deltaEventManagerProvider, blockSpamHelperProvider, socialMediaManagerProvider, deltaEngineProvider, chatManagerProvider, chatroomPresenterProvider, deltaChatMessageQueueProvider, chatroomManagerProvider, eventBusProvider_1);
    this.webAppFragmentInjector = WebAppFragmentMembersInjector.create(eventBusProvider);
    // socialMediaManagerProvider reaches this injector as its fourth consumer, after the frame,
    // create-chatroom and chatroom screen injectors.
    this.socialMediaAccountFragmentInjector = SocialMediaAccountFragment_MembersInjector.create(socialMediaManagerProvider, eventBusProvider);
  }

  @Override
  public void inject(SearchFragment target) {
    searchFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(WebSearchFragment target) {
    webSearchFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(ContactFragment target) {
    contactFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(FindFriendsFragment target) {
    findFriendsFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(FrameActivity target) {
    frameActivityInjector.injectMembers(target);
  }

  @Override
  public void inject(SettingsFragment target) {
    // Receives the memoized image picker chain: picker over the memoized launcher over the
    // memoized Context.
    settingsFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(ProfileFragment target) {
    profileFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(InviteFragment target) {
    inviteFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(GroupProfileFragment target) {
    // The group-profile injector is the only consumer of the single-chat loader and the
    // group-profile presenter.
    groupProfileFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(ImageWebSearchFragment target) {
    imageWebSearchFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(BlockedUserFragment target) {
    blockedUserFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(ChatBackgroundFragment target) {
    chatBackgroundFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(SharedMediaGalleryFragment target) {
    sharedMediaGalleryFragmentInjector.injectMembers(target);
  }

  /**
   * No dedicated injector field is built for this view. It uses the same MembersInjectors.noOp() that
   * initialize passes to the presenter factories.
   */
  @Override
  public void inject(SharedMediaDetailPagerView target) {
    MembersInjectors.noOp().injectMembers(target);
  }

  @Override
  public void inject(CurrentUserProfileFragment target) {
    currentUserProfileFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(CollectionFragment target) {
    collectionFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(InspirationFragment target) {
    inspirationFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(CollectionListFragment target) {
    collectionListFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(AddedMeFragment target) {
    addedMeFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(CreateChatroomFragment target) {
    createChatroomFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(ChatroomInviteUsersFragment target) {
    // The invite-users injector takes both buses with the AppComponent bus first.
    chatroomInviteUsersFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(FindChatroomFragment target) {
    findChatroomFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(ArchivedChatroomFragment target) {
    archivedChatroomFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(ChatroomInfoFragment target) {
    chatroomInfoFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(WebAppFragment target) {
    webAppFragmentInjector.injectMembers(target);
  }

  /**
   * A filled Builder is passed to the public constructor; its constructor is private, so code
   * outside this class gets one only through newBuilder.
   */
  public static final class Builder {
    /**
     * The source for every nested Provider class and so for every unwrapped, non-factory provider
     * field.
     */
    public AppComponent componentModule;

    /**
     * Read only by the ActivityModule EventBus and Context factories, both of which are memoized
     * at assignment.
     */
    public ActivityModule appModule;
  
    private Builder() {}
  }

  /**
   * The pattern shared by every nested class here: store the AppComponent, forward get() to one of
   * its getters and cache nothing.
   */
  static final class HandlerProvider implements Provider<Handler> {
    private final AppComponent module;
  
    HandlerProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public Handler get() {
      // Dagger's Preconditions.checkNotNull throws NullPointerException with this message when the
      // getter returns null, so a null from AppComponent surfaces at the get() call instead of as
      // a null member.
      return Preconditions.checkNotNull(
          module.mainHandler(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class PeopleManagerProvider implements Provider<PeopleManager> {
    private final AppComponent module;
  
    PeopleManagerProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public PeopleManager get() {
      return Preconditions.checkNotNull(
          module.peopleManager(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs unblockUserActionProvider, which SearchFragment's injector and
   * ContactDetailPresenterFactory take.
   */
  static final class SessionProvider implements Provider<UnblockUserAction> {
    /**
     * Only reads the stored reference; nothing is fetched until get().
     */
    private final AppComponent module;
  
    SessionProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public UnblockUserAction get() {
      return Preconditions.checkNotNull(
          module.unblockUserAction(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs eventBusProvider_1; each get() asks AppComponent.eventBus() anew.
   */
  static final class EventBusProvider implements Provider<EventBus> {
    private final AppComponent module;
  
    EventBusProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(
          module.eventBus(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Eleven calls in initialize take this provider, among them the notification-cleanup injector.
   */
  static final class KeyValueStoreProvider implements Provider<KeyValueStore> {
    private final AppComponent module;
  
    KeyValueStoreProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public KeyValueStore get() {
      return Preconditions.checkNotNull(
          module.keyValueStore(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Eleven calls take it, including every chatroom presenter factory and chatroom fragment
   * injector.
   */
  static final class ChatroomManagerProvider implements Provider<ChatroomManager> {
    private final AppComponent module;
  
    ChatroomManagerProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public ChatroomManager get() {
      return Preconditions.checkNotNull(
          module.chatroomManager(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Eight calls take it, among them the contact-list and chatroom-info presenter factories.
   */
  static final class InviteManagerProvider implements Provider<InviteManager> {
    private final AppComponent module;
  
    InviteManagerProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public InviteManager get() {
      return Preconditions.checkNotNull(
          module.inviteManager(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs networkStatusProvider, which the contact and invite fragment injectors take.
   */
  static final class InviteRepositoryProvider implements Provider<NetworkStatus> {
    private final AppComponent module;
  
    InviteRepositoryProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public NetworkStatus get() {
      return Preconditions.checkNotNull(
          module.networkStatus(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The contact, frame and invite injectors take it.
   */
  static final class InviteStatusManagerProvider implements Provider<InviteStatusManager> {
    private final AppComponent module;
  
    InviteStatusManagerProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public InviteStatusManager get() {
      return Preconditions.checkNotNull(
          module.inviteStatusManager(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AppComponent.accountManager() as a ProfileDependencies; the find-friends, frame,
   * settings and current-user-profile injectors take it.
   */
  static final class NotificationSettingsProvider implements Provider<ProfileDependencies> {
    private final AppComponent module;
  
    NotificationSettingsProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public ProfileDependencies get() {
      return Preconditions.checkNotNull(
          module.accountManager(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The find-friends injector, the single-chat loader, the group-profile presenter and the
   * chatroom screen injector take it.
   */
  static final class NotificationManagerProvider implements Provider<NotificationManager> {
    private final AppComponent module;
  
    NotificationManagerProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public NotificationManager get() {
      return Preconditions.checkNotNull(
          module.notificationManager(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the find-friends injector takes it.
   */
  static final class ChatSyncManagerProvider implements Provider<ChatSyncManager> {
    private final AppComponent module;
  
    ChatSyncManagerProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public ChatSyncManager get() {
      return Preconditions.checkNotNull(
          module.chatSyncManager(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AppComponent.activityDependencies() as a ChatEventHolder; only the frame injector
   * takes it.
   */
  static final class SocialAccountStoreProvider implements Provider<ChatEventHolder> {
    private final AppComponent module;
  
    SocialAccountStoreProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public ChatEventHolder get() {
      return Preconditions.checkNotNull(
          module.activityDependencies(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AppComponent.activityTracker(); only the frame injector takes it.
   */
  static final class MessageStoreProvider implements Provider<ActivityTracker> {
    private final AppComponent module;
  
    MessageStoreProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public ActivityTracker get() {
      return Preconditions.checkNotNull(
          module.activityTracker(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AppComponent.currentUser() typed as ChatSyncDependencies; it backs
   * chatSyncDependenciesProvider.
   */
  static final class ChatEventStoreProvider implements Provider<ChatSyncDependencies> {
    private final AppComponent module;
  
    ChatEventStoreProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public ChatSyncDependencies get() {
      return Preconditions.checkNotNull(
          module.currentUser(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AppComponent.presenceManager(); only the frame injector takes it.
   */
  static final class NtStoreProvider implements Provider<PresenceManager> {
    private final AppComponent module;
  
    NtStoreProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public PresenceManager get() {
      return Preconditions.checkNotNull(
          module.presenceManager(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AppComponent.waveManager(); only the frame injector takes it.
   */
  static final class ChatroomStoreProvider implements Provider<WaveManager> {
    private final AppComponent module;
  
    ChatroomStoreProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public WaveManager get() {
      return Preconditions.checkNotNull(
          module.waveManager(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class SocialMediaManagerProvider implements Provider<SocialMediaManager> {
    private final AppComponent module;
  
    SocialMediaManagerProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public SocialMediaManager get() {
      return Preconditions.checkNotNull(
          module.socialMediaManager(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Six calls take it, among them the single-chat loader, the group-profile presenter and the
   * chatroom presenter.
   */
  static final class ChatManagerProvider implements Provider<ChatManager> {
    private final AppComponent module;
  
    ChatManagerProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public ChatManager get() {
      return Preconditions.checkNotNull(
          module.chatManager(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the settings injector takes it, as with the inbox-location provider below.
   */
  static final class NearbyManagerProvider implements Provider<NearbyManager> {
    private final AppComponent module;
  
    NearbyManagerProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public NearbyManager get() {
      return Preconditions.checkNotNull(
          module.nearbyManager(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class InboxLocationManagerProvider implements Provider<InboxLocationManager> {
    private final AppComponent module;
  
    InboxLocationManagerProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public InboxLocationManager get() {
      return Preconditions.checkNotNull(
          module.inboxLocationManager(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The group-profile, gallery and shared-media detail injectors take it.
   */
  static final class SharedMediaManagerProvider implements Provider<SharedMediaManager> {
    private final AppComponent module;
  
    SharedMediaManagerProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public SharedMediaManager get() {
      return Preconditions.checkNotNull(
          module.sharedMediaManager(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Seven injectors take it, from group profile through the chatroom screen.
   */
  static final class FileManagerProvider implements Provider<FileManager> {
    private final AppComponent module;
  
    FileManagerProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public FileManager get() {
      return Preconditions.checkNotNull(
          module.fileManager(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class TrendingSearchManagerProvider implements Provider<TrendingSearchManager> {
    private final AppComponent module;
  
    TrendingSearchManagerProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public TrendingSearchManager get() {
      return Preconditions.checkNotNull(
          module.trendingSearchManager(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AppComponent.deltaChatMessageQueue(); it backs deltaChatMessageQueueProvider.
   */
  static final class ContactSourceProvider implements Provider<DeltaChatMessageQueue> {
    private final AppComponent module;
  
    ContactSourceProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public DeltaChatMessageQueue get() {
      return Preconditions.checkNotNull(
          module.deltaChatMessageQueue(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The detail injector, the delta event retriever, the chatroom presenter and the chatroom screen
   * injector take it.
   */
  static final class DeltaEventManagerProvider implements Provider<DeltaEventManager> {
    private final AppComponent module;
  
    DeltaEventManagerProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public DeltaEventManager get() {
      return Preconditions.checkNotNull(
          module.deltaEventManager(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AppComponent.dateHeaderProvider(); it backs the field of the same name.
   */
  static final class ActivityProvider implements Provider<DateHeaderProvider> {
    private final AppComponent module;
  
    ActivityProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public DateHeaderProvider get() {
      return Preconditions.checkNotNull(
          module.dateHeaderProvider(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AppComponent.deltaEngine(); it backs deltaEngineProvider.
   */
  static final class PreferenceStoreProvider implements Provider<DeltaEngine> {
    private final AppComponent module;
  
    PreferenceStoreProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public DeltaEngine get() {
      return Preconditions.checkNotNull(
          module.deltaEngine(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AppComponent.collectionRepository(); four calls take it: the collection store,
   * collection fragment, inspiration presenter and collection-list store.
   */
  static final class ContactStoreProvider implements Provider<CollectionRepository> {
    private final AppComponent module;
  
    ContactStoreProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public CollectionRepository get() {
      return Preconditions.checkNotNull(
          module.collectionRepository(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AppComponent.chatStateStore(); it backs chatStateStoreProvider.
   */
  static final class ReadReceiptProvider implements Provider<ChatStateStore> {
    private final AppComponent module;
  
    ReadReceiptProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public ChatStateStore get() {
      return Preconditions.checkNotNull(
          module.chatStateStore(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AppComponent.presenceService(); only the chatroom screen injector takes it.
   */
  static final class NotificationCleanupProvider implements Provider<PresenceService> {
    private final AppComponent module;
  
    NotificationCleanupProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public PresenceService get() {
      return Preconditions.checkNotNull(
          module.presenceService(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AppComponent.connectionStateTracker(); only the chatroom presenter factory takes it.
   */
  static final class SettingsProvider implements Provider<ConnectionStateTracker> {
    private final AppComponent module;
  
    SettingsProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public ConnectionStateTracker get() {
      return Preconditions.checkNotNull(
          module.connectionStateTracker(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AppComponent.badgeService(); only the chatroom presenter factory takes it.
   */
  static final class ChatStateProvider implements Provider<BadgeService> {
    private final AppComponent module;
  
    ChatStateProvider(AppComponent module) {
      this.module = module;
    }
  
    @Override
    public BadgeService get() {
      return Preconditions.checkNotNull(
          module.badgeService(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
