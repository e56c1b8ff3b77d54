/*
 * Builds the frame-level dependency graph: DaggerFrameComponent wires Provider and MembersInjector
 * objects from two sources, an ActivityModule for the activity Context and activity EventBus, and
 * an InboxComponent reached through the numbered DaggerFrameComponent$N factories. Builder
 * collects both inputs, build() rejects a missing one, and the private constructor runs initialize
 * then initialize2, which assign the fields in dependency order. Afterwards each inject method
 * hands its target to the matching MembersInjector. The activity EventBus, Context and
 * IntentLauncher are wrapped in ScopedProvider, so consumers of one component instance share them,
 * while the other nodes are left unscoped.
 */
package co.draverix.messenger.ui.activity.component;

import android.content.Context;
import android.os.Handler;

import co.draverix.messenger.InboxComponent;
import co.draverix.messenger.activity.live.LiveManager;
import co.draverix.messenger.activity.live.WaveManager;
import co.draverix.messenger.activityBook.ActivityBookManager;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.app.manager.RequestManager;
import co.draverix.messenger.app.manager.SessionManager;
import co.draverix.messenger.app.manager.VisibilityManager;
import co.draverix.messenger.collections.CollectionManager;
import co.draverix.messenger.dagger.ActivityModule;
import co.draverix.messenger.dagger.ActivityModule_ProvideActivityContextFactory;
import co.draverix.messenger.dagger.ActivityModule_ProvideActivityEventBusFactory;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.loader.SingleChatLoader;
import co.draverix.messenger.data.loader.SingleChatLoader_Factory;
import co.draverix.messenger.data.manager.BlockSpamHelper;
import co.draverix.messenger.data.manager.BlockSpamHelper_Factory;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.EventManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.InviteManager_Factory;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.SharedMediaManager;
import co.draverix.messenger.data.manager.TrendingSearchManager;
import co.draverix.messenger.messaging.MessagingService;
import co.draverix.messenger.network.NetworkStatusService;
import co.draverix.messenger.network.rest.service.PrivilegedRestService;
import co.draverix.messenger.network.rest.service.ValidationRestService;
import co.draverix.messenger.network.rest.service.WebImageSearchService;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.ChatCreator;
import co.draverix.messenger.ui.ChatCreator_Factory;
import co.draverix.messenger.ui.GroupActionManager;
import co.draverix.messenger.ui.GroupActionManager_Factory;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity_MembersInjector;
import co.draverix.messenger.ui.contacts.addedme.AddedMeFragment;
import co.draverix.messenger.ui.contacts.addedme.AddedMeFragment_MembersInjector;
import co.draverix.messenger.ui.contacts.addedme.AddedMeListPresenter;
import co.draverix.messenger.ui.contacts.addedme.AddedMeListPresenter_Factory;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment_MembersInjector;
import co.draverix.messenger.ui.contacts.contactList.ContactListPresenter;
import co.draverix.messenger.ui.contacts.contactList.ContactListPresenter_Factory;
import co.draverix.messenger.ui.fragment.BlockedUserFragment;
import co.draverix.messenger.ui.fragment.BlockedUserFragment_MembersInjector;
import co.draverix.messenger.ui.fragment.ChatBackgroundFragment;
import co.draverix.messenger.ui.fragment.ChatBackgroundFragment_MembersInjector;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;
import co.draverix.messenger.ui.fragment.FindFriendsFragment_MembersInjector;
import co.draverix.messenger.ui.fragment.GroupProfileFragment;
import co.draverix.messenger.ui.fragment.GroupProfileFragment_MembersInjector;
import co.draverix.messenger.ui.fragment.ImageWebSearchFragment;
import co.draverix.messenger.ui.fragment.ImageWebSearchFragment_MembersInjector;
import co.draverix.messenger.ui.fragment.InviteFragment;
import co.draverix.messenger.ui.fragment.InviteFragment_MembersInjector;
import co.draverix.messenger.ui.fragment.SearchFragment;
import co.draverix.messenger.ui.fragment.SearchFragment_MembersInjector;
import co.draverix.messenger.ui.fragment.SharedMediaDetailFragment;
import co.draverix.messenger.ui.fragment.SharedMediaDetailFragment_MembersInjector;
import co.draverix.messenger.ui.fragment.SharedMediaGalleryFragment;
import co.draverix.messenger.ui.fragment.SharedMediaGalleryFragment_MembersInjector;
import co.draverix.messenger.ui.fragment.presenter.InvitePresenter;
import co.draverix.messenger.ui.fragment.presenter.InvitePresenter_Factory;
import co.draverix.messenger.ui.profileFragment.ProfileFragment;
import co.draverix.messenger.ui.profileFragment.ProfileFragment_MembersInjector;
import co.draverix.messenger.ui.profileFragment.ProfilePresenter;
import co.draverix.messenger.ui.profileFragment.ProfilePresenter_Factory;
import co.draverix.messenger.ui.settings.CurrentUserProfileFragment;
import co.draverix.messenger.ui.settings.CurrentUserProfileFragment_MembersInjector;
import co.draverix.messenger.ui.settings.SettingsFragment;
import co.draverix.messenger.ui.settings.SettingsFragment_MembersInjector;
import co.draverix.messenger.ui.spm.CollectionFragment;
import co.draverix.messenger.ui.spm.CollectionFragment_MembersInjector;
import co.draverix.messenger.ui.spm.CollectionListFragment;
import co.draverix.messenger.ui.spm.CollectionListFragment_MembersInjector;
import co.draverix.messenger.ui.spm.CollectionListPresenter;
import co.draverix.messenger.ui.spm.CollectionListPresenter_Factory;
import co.draverix.messenger.ui.spm.CollectionsPresenter;
import co.draverix.messenger.ui.spm.CollectionsPresenter_Factory;
import co.draverix.messenger.ui.spm.InspirationFragment;
import co.draverix.messenger.ui.spm.InspirationFragment_MembersInjector;
import co.draverix.messenger.ui.spm.InspirationPresenter;
import co.draverix.messenger.ui.spm.InspirationPresenter_Factory;
import co.draverix.messenger.ui.view.SharedMediaDetailPagerView;
import co.draverix.messenger.utils.DateHeaderManager;
import co.draverix.messenger.utils.IntentLauncher;
import co.draverix.messenger.utils.IntentLauncher_Factory;
import co.draverix.messenger.utils.PictureRetriever;
import co.draverix.messenger.utils.PictureRetriever_Factory;
import co.draverix.messenger.utils.VersionManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Implements FrameComponent; all state is the Provider and MembersInjector fields below, set in
 * the constructor and only read afterwards.
 */
public final class DaggerFrameComponent implements FrameComponent {
  /**
   * Injectors for each target type, built in initialize and initialize2 and used by the matching
   * inject method.
   */
  private MembersInjector<SearchFragment> searchFragmentMembersInjector;
  /**
   * Points at DaggerFrameComponent$1; passed to ten of the factories and injectors below.
   */
  private Provider<PeopleManager> providePeopleManagerProvider;
  /**
   * Two EventBus bindings coexist: this one comes from ActivityModule and is scoped to the
   * component, while provideEventBusProvider goes to the InboxComponent through
   * DaggerFrameComponent$3; injectors receive them in separate parameter slots, so swapping the
   * fields would swap the buses.
   */
  private Provider<EventBus> provideActivityEventBusProvider;
  private Provider<Context> provideActivityContextProvider;
  private Provider<ChatCreator> chatCreatorProvider;
  /**
   * Main Handler from the InboxComponent; provideWorkerHandlerProvider holds the worker Handler
   * from DaggerFrameComponent$5, and the two must not be swapped because both have type Handler
   * and type checking cannot tell them apart.
   */
  private Provider<Handler> provideHandlerProvider;
  private Provider<EventBus> provideEventBusProvider;
  private Provider<KeyValueStore> provideKeyValueStoreProvider;
  /**
   * See provideHandlerProvider; this is the worker Handler and reaches only presenters.
   */
  private Provider<Handler> provideWorkerHandlerProvider;
  private Provider<ContactListPresenter> contactListPresenterProvider;
  private MembersInjector<ContactFragment> contactFragmentMembersInjector;
  private Provider<SessionManager> provideSessionManagerProvider;
  private Provider<NotificationManager> provideNotificationManagerProvider;
  private Provider<ChatSyncManager> provideChatSyncManagerProvider;
  private MembersInjector<FindFriendsFragment> findFriendsFragmentMembersInjector;
  /**
   * Delegates to inboxBaseActivityMembersInjector, so FrameActivity gets only what
   * InboxBaseActivity's injector sets.
   */
  private MembersInjector<FrameActivity> frameActivityMembersInjector;
  private Provider<RequestManager> provideRequestManagerProvider;
  private Provider<PictureRetriever> pictureRetrieverProvider;
  private Provider<ValidationRestService> provideValidationRestServiceProvider;
  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;
  private Provider<BlockSpamHelper> blockSpamHelperProvider;
  private Provider<ProfilePresenter> profilePresenterProvider;
  private MembersInjector<ProfileFragment> profileFragmentMembersInjector;
  private Provider<PrivilegedRestService> providePrivilegedRestServiceProvider;
  private Provider<InviteStatusManager> provideInviteStatusManagerProvider;
  private Provider<NetworkStatusService> provideNetworkStatusServiceProvider;
  private Provider<InvitePresenter> invitePresenterProvider;
  private MembersInjector<InviteFragment> inviteFragmentMembersInjector;
  private Provider<ChatManager> provideChatManagerProvider;
  private Provider<SingleChatLoader> singleChatLoaderProvider;
  private Provider<GroupActionManager> groupActionManagerProvider;
  private Provider<SharedMediaManager> provideSharedMediaManagerProvider;
  private Provider<FileManager> provideFileManagerProvider;
  private MembersInjector<GroupProfileFragment> groupProfileFragmentMembersInjector;
  private Provider<WebImageSearchService> provideWebImageSearchServiceProvider;
  private Provider<TrendingSearchManager> provideTrendingSearchManagerProvider;
  private MembersInjector<ImageWebSearchFragment> imageWebSearchFragmentMembersInjector;
  private MembersInjector<BlockedUserFragment> blockedUserFragmentMembersInjector;
  private MembersInjector<ChatBackgroundFragment> chatBackgroundFragmentMembersInjector;
  private Provider<MessagingService> provideMessagingServiceProvider;
  private MembersInjector<SharedMediaGalleryFragment> sharedMediaGalleryFragmentMembersInjector;
  private Provider<EventManager> provideEventManagerProvider;
  private Provider<DateHeaderManager> provideDateHeaderManagerProvider;
  private MembersInjector<SharedMediaDetailFragment> sharedMediaDetailFragmentMembersInjector;
  private MembersInjector<CurrentUserProfileFragment> currentUserProfileFragmentMembersInjector;
  private Provider<CollectionManager> provideCollectionManagerProvider;
  private Provider<CollectionsPresenter> collectionsPresenterProvider;
  private MembersInjector<CollectionFragment> collectionFragmentMembersInjector;
  private Provider<ActivityBookManager> provideActivityBookManagerProvider;
  private Provider<InspirationPresenter> inspirationPresenterProvider;
  private MembersInjector<InspirationFragment> inspirationFragmentMembersInjector;
  private Provider<CollectionListPresenter> collectionListPresenterProvider;
  private MembersInjector<CollectionListFragment> collectionListFragmentMembersInjector;
  private Provider<AddedMeListPresenter> addedMeListPresenterProvider;
  private MembersInjector<AddedMeFragment> addedMeFragmentMembersInjector;
  private Provider<IntentLauncher> intentLauncherProvider;
  private Provider<InviteManager> inviteManagerProvider;
  private Provider<VersionManager> provideVersionManagerProvider;
  private Provider<VisibilityManager> provideVisibilityManagerProvider;
  private Provider<CurrentUser> provideCurrentUserProvider;
  private Provider<LiveManager> provideLiveManagerProvider;
  private Provider<WaveManager> provideWaveManagerProvider;
  private MembersInjector<InboxBaseActivity> inboxBaseActivityMembersInjector;

  /**
   * Private so instances come only from Builder.build(), which has already checked both inputs;
   * the assert runs only when assertions are enabled.
   */
  private DaggerFrameComponent(Builder builder) {  
    assert builder != null;
    // initialize must run before initialize2: the latter reads provideCollectionManagerProvider,
    // provideActivityBookManagerProvider, provideWorkerHandlerProvider and others assigned in the
    // former, and reversing them would pass null providers into the CollectionList and AddedMe
    // factories.
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Entry point: callers chain setActivityModule and setInboxComponent, then build().
   */
  public static Builder builder() {  
    return new Builder();
  }
  
  /**
   * Assigns fields in dependency order, because each create call receives the current field value,
   * not the field itself; for example chatCreatorProvider, two lines after the context provider,
   * reads providePeopleManagerProvider and provideActivityContextProvider, both already set,
   * whereas moving it above them would hand ChatCreator_Factory two nulls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Numbered factories receive the Builder, not an InboxComponent, and read
    // builder.inboxComponent on each get().
    this.providePeopleManagerProvider = new DaggerFrameComponent$1(this, builder);
    // ScopedProvider caches the first result, so every consumer of this component shares one
    // activity EventBus and, on the next line, one activity Context; a new DaggerFrameComponent
    // gets fresh ones.
    this.provideActivityEventBusProvider = ScopedProvider.create(ActivityModule_ProvideActivityEventBusFactory.create(builder.activityModule));
    this.provideActivityContextProvider = ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));
    this.chatCreatorProvider = ChatCreator_Factory.create(provideActivityContextProvider, providePeopleManagerProvider);
    // The main Handler is bound here only because SearchFragment's injector on the next line needs
    // it.
    this.provideHandlerProvider = new DaggerFrameComponent$2(this, builder);
    // MembersInjectors.noOp() is the supertype injector, so no inherited members are injected
    // before SearchFragment's own fields; the four providers follow in the order the injector's
    // create method expects.
    this.searchFragmentMembersInjector = SearchFragment_MembersInjector.create(MembersInjectors.noOp(), providePeopleManagerProvider, provideActivityEventBusProvider, chatCreatorProvider, provideHandlerProvider);
    this.provideEventBusProvider = new DaggerFrameComponent$3(this, builder);
    this.provideKeyValueStoreProvider = new DaggerFrameComponent$4(this, builder);
    // Worker Handler from DaggerFrameComponent$5; it and the KeyValueStore and inbox EventBus
    // above must be set before ContactListPresenter_Factory reads them on the next line.
    this.provideWorkerHandlerProvider = new DaggerFrameComponent$5(this, builder);
    // ContactListPresenter_Factory is not wrapped in ScopedProvider, so each get() from
    // ContactFragment's injector goes back to this factory rather than to a cache.
    this.contactListPresenterProvider = ContactListPresenter_Factory.create(MembersInjectors.<ContactListPresenter>noOp(), providePeopleManagerProvider, provideKeyValueStoreProvider, provideActivityContextProvider, provideWorkerHandlerProvider, provideEventBusProvider);
    this.provideNetworkStatusServiceProvider = new DaggerFrameComponent$6(this, builder);
    this.provideInviteStatusManagerProvider = new DaggerFrameComponent$7(this, builder);
    this.providePrivilegedRestServiceProvider = new DaggerFrameComponent$8(this, builder);
    // IntentLauncher is scoped like the activity Context it depends on, so InviteManager,
    // PictureRetriever, InboxBaseActivity and the settings, chat background and collection screens
    // share one launcher per component.
    this.intentLauncherProvider = ScopedProvider.create(IntentLauncher_Factory.create(provideActivityContextProvider));
    // Built after both of its inputs, the privileged REST service and intentLauncherProvider,
    // because it is fed into contactFragmentMembersInjector next.
    this.inviteManagerProvider = InviteManager_Factory.create(providePrivilegedRestServiceProvider, intentLauncherProvider);
    // ContactFragment takes both buses, activity first and inbox second, plus the presenter
    // provider rather than a presenter instance, so the injector decides when
    // ContactListPresenter_Factory is invoked.
    this.contactFragmentMembersInjector = ContactFragment_MembersInjector.create(MembersInjectors.noOp(), provideActivityEventBusProvider, provideEventBusProvider, providePeopleManagerProvider, contactListPresenterProvider, provideNetworkStatusServiceProvider, provideInviteStatusManagerProvider, inviteManagerProvider);
    this.provideSessionManagerProvider = new DaggerFrameComponent$9(this, builder);
    this.provideNotificationManagerProvider = new DaggerFrameComponent$10(this, builder);
    this.provideChatSyncManagerProvider = new DaggerFrameComponent$11(this, builder);
    // ChatSyncManager from DaggerFrameComponent$11 has no other consumer in this component.
    this.findFriendsFragmentMembersInjector = FindFriendsFragment_MembersInjector.create(MembersInjectors.noOp(), providePeopleManagerProvider, provideActivityEventBusProvider, provideSessionManagerProvider, provideKeyValueStoreProvider, provideNotificationManagerProvider, provideChatSyncManagerProvider);
    this.provideVersionManagerProvider = new DaggerFrameComponent$12(this, builder);
    this.provideVisibilityManagerProvider = new DaggerFrameComponent$13(this, builder);
    this.provideCurrentUserProvider = new DaggerFrameComponent$14(this, builder);
    this.provideLiveManagerProvider = new DaggerFrameComponent$15(this, builder);
    this.provideWaveManagerProvider = new DaggerFrameComponent$16(this, builder);
    // Nine providers for InboxBaseActivity's fields; this injector must exist before the
    // delegating FrameActivity injector on the next line captures it.
    this.inboxBaseActivityMembersInjector = InboxBaseActivity_MembersInjector.create(MembersInjectors.noOp(), provideEventBusProvider, provideActivityEventBusProvider, intentLauncherProvider, provideVersionManagerProvider, provideVisibilityManagerProvider, provideCurrentUserProvider, provideLiveManagerProvider, provideWaveManagerProvider, provideInviteStatusManagerProvider);
    this.frameActivityMembersInjector = MembersInjectors.delegatingTo(inboxBaseActivityMembersInjector);
    this.provideRequestManagerProvider = new DaggerFrameComponent$17(this, builder);
    // PictureRetriever_Factory wraps the scoped IntentLauncher and is shared by the settings and
    // current-user profile injectors.
    this.pictureRetrieverProvider = PictureRetriever_Factory.create(intentLauncherProvider);
    this.provideValidationRestServiceProvider = new DaggerFrameComponent$18(this, builder);
    // SettingsFragment receives eight providers, including the scoped IntentLauncher both directly
    // and inside PictureRetriever_Factory.
    this.settingsFragmentMembersInjector = SettingsFragment_MembersInjector.create(MembersInjectors.noOp(), provideCurrentUserProvider, provideActivityEventBusProvider, provideEventBusProvider, provideSessionManagerProvider, provideRequestManagerProvider, pictureRetrieverProvider, provideValidationRestServiceProvider, intentLauncherProvider);
    // BlockSpamHelper is only reachable through ProfilePresenter, so it is created just before
    // profilePresenterProvider.
    this.blockSpamHelperProvider = BlockSpamHelper_Factory.create(provideActivityContextProvider, providePeopleManagerProvider);
    // ProfilePresenter's chain ends in ProfileFragment: ChatCreator, PeopleManager and
    // BlockSpamHelper feed the presenter factory, and its provider feeds
    // profileFragmentMembersInjector.
    this.profilePresenterProvider = ProfilePresenter_Factory.create(MembersInjectors.<ProfilePresenter>noOp(), chatCreatorProvider, providePeopleManagerProvider, blockSpamHelperProvider);
    this.profileFragmentMembersInjector = ProfileFragment_MembersInjector.create(MembersInjectors.noOp(), provideActivityEventBusProvider, profilePresenterProvider);
    // InvitePresenter gets the worker Handler, the privileged REST service and KeyValueStore;
    // InviteFragment's injector on the next line then receives this presenter provider along with
    // network and invite status.
    this.invitePresenterProvider = InvitePresenter_Factory.create(MembersInjectors.<InvitePresenter>noOp(), provideWorkerHandlerProvider, providePrivilegedRestServiceProvider, provideKeyValueStoreProvider);
    this.inviteFragmentMembersInjector = InviteFragment_MembersInjector.create(MembersInjectors.noOp(), invitePresenterProvider, provideNetworkStatusServiceProvider, provideInviteStatusManagerProvider, provideKeyValueStoreProvider, provideActivityEventBusProvider);
    // ChatManager has one consumer here, SingleChatLoader on the next line.
    this.provideChatManagerProvider = new DaggerFrameComponent$19(this, builder);
    // SingleChatLoader and GroupActionManager are unscoped helpers built only for
    // GroupProfileFragment's injector below.
    this.singleChatLoaderProvider = SingleChatLoader_Factory.create(provideChatManagerProvider, provideNotificationManagerProvider, provideEventBusProvider);
    this.groupActionManagerProvider = GroupActionManager_Factory.create(provideActivityContextProvider, provideNotificationManagerProvider, provideRequestManagerProvider);
    this.provideSharedMediaManagerProvider = new DaggerFrameComponent$20(this, builder);
    this.provideFileManagerProvider = new DaggerFrameComponent$21(this, builder);
    // GroupProfileFragment draws on both InboxComponent media managers and the two local helpers
    // just built, plus the activity bus and CurrentUser.
    this.groupProfileFragmentMembersInjector = GroupProfileFragment_MembersInjector.create(MembersInjectors.noOp(), provideRequestManagerProvider, singleChatLoaderProvider, groupActionManagerProvider, provideActivityEventBusProvider, provideCurrentUserProvider, provideSharedMediaManagerProvider, provideFileManagerProvider);
    this.provideWebImageSearchServiceProvider = new DaggerFrameComponent$22(this, builder);
    this.provideTrendingSearchManagerProvider = new DaggerFrameComponent$23(this, builder);
    // TrendingSearchManager and WebImageSearchService are bound immediately above and used only by
    // this injector.
    this.imageWebSearchFragmentMembersInjector = ImageWebSearchFragment_MembersInjector.create(MembersInjectors.noOp(), provideActivityEventBusProvider, provideWebImageSearchServiceProvider, provideTrendingSearchManagerProvider, provideKeyValueStoreProvider);
    // BlockedUserFragment needs nothing but PeopleManager.
    this.blockedUserFragmentMembersInjector = BlockedUserFragment_MembersInjector.create(MembersInjectors.noOp(), providePeopleManagerProvider);
    this.chatBackgroundFragmentMembersInjector = ChatBackgroundFragment_MembersInjector.create(MembersInjectors.noOp(), provideActivityEventBusProvider, intentLauncherProvider);
    this.provideMessagingServiceProvider = new DaggerFrameComponent$24(this, builder);
    // Gallery and detail fragments share the InboxComponent's SharedMediaManager, FileManager and
    // MessagingService providers; the detail injector also needs EventManager and
    // DateHeaderManager, so those are set first.
    this.sharedMediaGalleryFragmentMembersInjector = SharedMediaGalleryFragment_MembersInjector.create(MembersInjectors.noOp(), provideSharedMediaManagerProvider, provideMessagingServiceProvider, provideFileManagerProvider, provideActivityEventBusProvider);
    this.provideEventManagerProvider = new DaggerFrameComponent$25(this, builder);
    this.provideDateHeaderManagerProvider = new DaggerFrameComponent$26(this, builder);
    this.sharedMediaDetailFragmentMembersInjector = SharedMediaDetailFragment_MembersInjector.create(MembersInjectors.noOp(), provideSharedMediaManagerProvider, provideActivityEventBusProvider, provideEventManagerProvider, provideFileManagerProvider, provideMessagingServiceProvider, provideDateHeaderManagerProvider);
    // Reuses pictureRetrieverProvider and provideValidationRestServiceProvider from the settings
    // setup; both were assigned earlier in this method, which this line depends on.
    this.currentUserProfileFragmentMembersInjector = CurrentUserProfileFragment_MembersInjector.create(MembersInjectors.noOp(), provideEventBusProvider, provideActivityEventBusProvider, provideCurrentUserProvider, provideSessionManagerProvider, pictureRetrieverProvider, provideValidationRestServiceProvider);
    this.provideCollectionManagerProvider = new DaggerFrameComponent$27(this, builder);
    // CollectionsPresenter depends only on CollectionManager and serves CollectionFragment.
    this.collectionsPresenterProvider = CollectionsPresenter_Factory.create(MembersInjectors.<CollectionsPresenter>noOp(), provideCollectionManagerProvider);
    // CollectionFragment receives both the presenter provider and CollectionManager directly.
    this.collectionFragmentMembersInjector = CollectionFragment_MembersInjector.create(MembersInjectors.noOp(), provideActivityEventBusProvider, provideFileManagerProvider, collectionsPresenterProvider, provideCollectionManagerProvider);
    this.provideActivityBookManagerProvider = new DaggerFrameComponent$28(this, builder);
    // InspirationPresenter uses CollectionManager, ActivityBookManager and CurrentUser, all
    // assigned earlier in this method.
    this.inspirationPresenterProvider = InspirationPresenter_Factory.create(MembersInjectors.<InspirationPresenter>noOp(), provideCollectionManagerProvider, provideActivityBookManagerProvider, provideCurrentUserProvider);
    // Last assignment in initialize; the collection-list injector in initialize2 repeats this
    // provider list.
    this.inspirationFragmentMembersInjector = InspirationFragment_MembersInjector.create(MembersInjectors.noOp(), provideActivityEventBusProvider, provideKeyValueStoreProvider, provideActivityBookManagerProvider, provideFileManagerProvider, provideCurrentUserProvider, inspirationPresenterProvider, intentLauncherProvider);
  }
  
  /**
   * Second half of setup, run after initialize; it only reads providers assigned there or earlier
   * in this method.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {  
    // Mirrors collectionsPresenterProvider: a presenter built only from CollectionManager, this
    // one for CollectionListFragment.
    this.collectionListPresenterProvider = CollectionListPresenter_Factory.create(MembersInjectors.<CollectionListPresenter>noOp(), provideCollectionManagerProvider);
    // Same provider set as InspirationFragment's injector except that CollectionListPresenter
    // takes the presenter slot.
    this.collectionListFragmentMembersInjector = CollectionListFragment_MembersInjector.create(MembersInjectors.noOp(), provideActivityEventBusProvider, provideKeyValueStoreProvider, provideActivityBookManagerProvider, provideFileManagerProvider, provideCurrentUserProvider, collectionListPresenterProvider, intentLauncherProvider);
    // AddedMeListPresenter takes the worker Handler, not the main one, and the InboxComponent
    // EventBus rather than the activity bus.
    this.addedMeListPresenterProvider = AddedMeListPresenter_Factory.create(MembersInjectors.<AddedMeListPresenter>noOp(), providePeopleManagerProvider, provideKeyValueStoreProvider, provideWorkerHandlerProvider, provideEventBusProvider);
    // Final assignment; AddedMeFragment gets PeopleManager directly as well as through its
    // presenter.
    this.addedMeFragmentMembersInjector = AddedMeFragment_MembersInjector.create(MembersInjectors.noOp(), provideActivityEventBusProvider, providePeopleManagerProvider, addedMeListPresenterProvider);
  }

  /**
   * Each inject method below forwards its target to the injector built during construction; no new
   * providers are created per call, so scoped instances persist across injections.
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

  @Override
  public void injectFrameActivity(FrameActivity frameActivity) {
    // Runs InboxBaseActivity's injector on the activity through the delegating injector.
    frameActivityMembersInjector.injectMembers(frameActivity);
  }

  @Override
  public void injectSettingsFragment(SettingsFragment settingsFragment) {
    settingsFragmentMembersInjector.injectMembers(settingsFragment);
  }

  @Override
  public void injectProfileFragment(ProfileFragment profileFragment) {
    profileFragmentMembersInjector.injectMembers(profileFragment);
  }

  @Override
  public void injectInviteFragment(InviteFragment inviteFragment) {
    inviteFragmentMembersInjector.injectMembers(inviteFragment);
  }

  @Override
  public void injectGroupProfileFragment(GroupProfileFragment groupProfileFragment) {
    groupProfileFragmentMembersInjector.injectMembers(groupProfileFragment);
  }

  @Override
  public void injectImageWebSearchFragment(ImageWebSearchFragment imageWebSearchFragment) {
    imageWebSearchFragmentMembersInjector.injectMembers(imageWebSearchFragment);
  }

  @Override
  public void injectBlockedUserFragment(BlockedUserFragment blockedUserFragment) {
    blockedUserFragmentMembersInjector.injectMembers(blockedUserFragment);
  }

  @Override
  public void injectChatBackgroundFragment(ChatBackgroundFragment chatBackgroundFragment) {
    chatBackgroundFragmentMembersInjector.injectMembers(chatBackgroundFragment);
  }

  @Override
  public void injectSharedMediaGalleryFragment(SharedMediaGalleryFragment sharedMediaGalleryFragment) {
    sharedMediaGalleryFragmentMembersInjector.injectMembers(sharedMediaGalleryFragment);
  }

  @Override
  public void injectSharedMediaDetailPagerView(SharedMediaDetailPagerView sharedMediaDetailPagerView) {
    // Uses MembersInjectors.noOp(), so the call leaves the view untouched; no providers from this
    // component reach it.
    MembersInjectors.noOp().injectMembers(sharedMediaDetailPagerView);
  }

  @Override
  public void injectCurrentUserProfileFragment(CurrentUserProfileFragment currentUserProfileFragment) {
    currentUserProfileFragmentMembersInjector.injectMembers(currentUserProfileFragment);
  }

  @Override
  public void injectCollectionFragment(CollectionFragment collectionFragment) {
    collectionFragmentMembersInjector.injectMembers(collectionFragment);
  }

  @Override
  public void injectInspirationFragment(InspirationFragment inspirationFragment) {
    inspirationFragmentMembersInjector.injectMembers(inspirationFragment);
  }

  @Override
  public void injectCollectionListFragment(CollectionListFragment collectionListFragment) {
    collectionListFragmentMembersInjector.injectMembers(collectionListFragment);
  }

  @Override
  public void injectAddedMeFragment(AddedMeFragment addedMeFragment) {
    addedMeFragmentMembersInjector.injectMembers(addedMeFragment);
  }

  /**
   * Collects the two inputs the component needs; setters return the Builder for chaining and
   * reject null immediately, and build() rejects any input left unset.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    /**
     * Package-private so the DaggerFrameComponent$N factories can read it at each get(); they keep
     * a reference to this Builder rather than a copy of the field.
     */
    InboxComponent inboxComponent;
  
    private Builder() {
    }
  
    /**
     * Checks activityModule before inboxComponent, so with both unset the message names
     * activityModule; on success this Builder itself is passed to the constructor.
     */
    public FrameComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (inboxComponent == null) {
        throw new IllegalStateException("inboxComponent must be set");
      }
      return new DaggerFrameComponent(this);
    }
  
    /**
     * Null throws NullPointerException here instead of an IllegalStateException later in build();
     * calling again replaces the earlier module.
     */
    public Builder setActivityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }
  
    /**
     * Same contract as setActivityModule: null is rejected at once, and the last non-null value
     * wins.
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
