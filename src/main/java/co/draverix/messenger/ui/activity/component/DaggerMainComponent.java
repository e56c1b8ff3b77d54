/*
 * Builds the object graph for activity-level screens and fills their fields on request.
 * Dependencies come from two sources: ActivityModule supplies the activity context and an activity
 * event bus, each cached once per component, and InboxComponent supplies the rest through the
 * numbered DaggerMainComponent$N factories, which read it from the Builder on every get.
 * Builder.build checks both sources, then the constructor runs initialize, which creates every
 * provider and members injector in dependency order and stores them in fields. Each public inject
 * method afterwards just hands its argument to the matching injector.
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
import co.draverix.messenger.dagger.ActivityModule;
import co.draverix.messenger.dagger.ActivityModule_ProvideActivityContextFactory;
import co.draverix.messenger.dagger.ActivityModule_ProvideActivityEventBusFactory;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.loader.ChatLoader;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.InviteManager_Factory;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.network.NetworkStatusService;
import co.draverix.messenger.network.rest.service.PrivilegedRestService;
import co.draverix.messenger.network.socketIO.SocketIOService;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.ChatCreator;
import co.draverix.messenger.ui.ChatCreator_Factory;
import co.draverix.messenger.ui.GroupActionManager;
import co.draverix.messenger.ui.GroupActionManager_Factory;
import co.draverix.messenger.ui.activity.ChatListActivity;
import co.draverix.messenger.ui.activity.ChatListActivity_MembersInjector;
import co.draverix.messenger.ui.activity.ShareContentActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity_MembersInjector;
import co.draverix.messenger.ui.adapter.ChatAdapter;
import co.draverix.messenger.ui.adapter.ChatAdapter_Factory;
import co.draverix.messenger.ui.adapter.ChatAdapter_MembersInjector;
import co.draverix.messenger.ui.adapter.ShareChatListAdapter;
import co.draverix.messenger.ui.adapter.ShareChatListAdapter_Factory;
import co.draverix.messenger.ui.chatList.ChatListFragment;
import co.draverix.messenger.ui.chatList.ChatListFragment_MembersInjector;
import co.draverix.messenger.ui.chatList.ChatListPresenter;
import co.draverix.messenger.ui.chatList.ChatListPresenter_Factory;
import co.draverix.messenger.ui.contacts.add.AddContactDialogFragment;
import co.draverix.messenger.ui.contacts.add.AddContactDialogFragment_MembersInjector;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment_MembersInjector;
import co.draverix.messenger.ui.contacts.contactList.ContactListPresenter;
import co.draverix.messenger.ui.contacts.contactList.ContactListPresenter_Factory;
import co.draverix.messenger.ui.fragment.FeedbackDialogFragment;
import co.draverix.messenger.ui.fragment.FeedbackDialogFragment_MembersInjector;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;
import co.draverix.messenger.ui.fragment.FindFriendsFragment_MembersInjector;
import co.draverix.messenger.ui.fragment.SearchFragment;
import co.draverix.messenger.ui.fragment.SearchFragment_MembersInjector;
import co.draverix.messenger.ui.fragment.ShareContentFragment;
import co.draverix.messenger.ui.fragment.ShareContentFragment_MembersInjector;
import co.draverix.messenger.ui.live.LiveFragment;
import co.draverix.messenger.ui.live.LiveFragment_MembersInjector;
import co.draverix.messenger.ui.live.LivePresenter;
import co.draverix.messenger.ui.live.LivePresenter_Factory;
import co.draverix.messenger.utils.IntentLauncher;
import co.draverix.messenger.utils.IntentLauncher_Factory;
import co.draverix.messenger.utils.VersionManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Every field below is set once by initialize during construction and only read afterwards by the
 * inject methods.
 */
public final class DaggerMainComponent implements MainComponent {
  private Provider<ActivityBookManager> activityBookManager;
  /**
   * Activity context from ActivityModule, cached so every consumer in this component shares one
   * instance.
   */
  private Provider<Context> context;
  private Provider<GroupActionManager> groupActionManager;
  private Provider<ChatAdapter> chatAdapterProvider;
  private Provider<VisibilityManager> visibilityManager;
  private Provider<ShareChatListAdapter> shareChatListAdapter;
  private Provider<RequestManager> requestManager;
  private Provider<InviteStatusManager> inviteStatusManager;
  private Provider<LiveManager> liveManager;
  /**
   * Fills InboxBaseActivity's fields; reused as the supertype step for both ChatListActivity and
   * ShareContentActivity.
   */
  private MembersInjector<InboxBaseActivity> inboxBaseActivityInjector;
  private Provider<ChatLoader> chatLoader;
  private Provider<CurrentUser> currentUser;
  private Provider<PeopleManager> peopleManager;
  /**
   * Holds the Handler from getMainHandler, used only by the search fragment injector.
   */
  private Provider<Handler> uiHandler;
  /**
   * Holds the Handler from getWorkerHandler, used only by the contact list presenter.
   */
  private Provider<Handler> mainHandler;
  private MembersInjector<ContactFragment> contactFragmentInjector;
  private Provider<SessionManager> sessionManager;
  /**
   * Comes from ActivityModule and is cached, so all screens injected through one component share
   * this bus.
   */
  private Provider<EventBus> activityEventBus;
  private MembersInjector<FindFriendsFragment> findFriendsFragmentInjector;
  private Provider<KeyValueStore> keyValueStore;
  private Provider<NetworkStatusService> networkStatusService;
  private Provider<NotificationManager> notificationManager;
  private Provider<LivePresenter> livePresenter;
  private MembersInjector<ChatListFragment> chatListFragmentInjector;
  private Provider<IntentLauncher> intentLauncher;
  private Provider<InviteManager> inviteManager;
  private Provider<ContactListPresenter> contactListPresenter;
  private MembersInjector<ChatListActivity> chatListActivityInjector;
  private Provider<SocketIOService> socketIOService;
  private Provider<VersionManager> versionManager;
  private Provider<PrivilegedRestService> privilegedRestService;
  private MembersInjector<LiveFragment> liveFragmentInjector;
  private MembersInjector<ShareContentActivity> shareContentActivityInjector;
  private Provider<ChatSyncManager> chatSyncManager;
  private MembersInjector<AddContactDialogFragment> addContactDialogFragmentInjector;
  private Provider<ChatListPresenter> chatListPresenter;
  private MembersInjector<FeedbackDialogFragment> feedbackDialogFragmentInjector;
  private MembersInjector<ShareContentFragment> shareContentFragmentInjector;
  private Provider<WaveManager> waveManager;
  private Provider<ChatCreator> chatCreator;
  /**
   * Comes from the parent InboxComponent, read on each get; kept separate from activityEventBus,
   * and several injectors receive both.
   */
  private Provider<EventBus> eventBus;
  private MembersInjector<SearchFragment> searchFragmentInjector;
  private MembersInjector<ChatAdapter> chatAdapterInjector;

  /**
   * Reached only through Builder.build, which has already rejected a missing module or parent; the
   * assert fires only with assertions enabled.
   */
  private DaggerMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Start here: set both dependencies on the returned Builder, then call build.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Runs in dependency order because each create call captures the Provider objects it is given at
   * that moment; moving a line above the assignment it needs would pass null, for example creating
   * chatCreator before context would give ChatCreator_Factory a null context provider.
   */
  private void initialize(final Builder builder) {
    // Assigned first since chatCreator, contactListPresenter and four fragment injectors capture
    // it below.
    this.peopleManager = new DaggerMainComponent$1(this, builder);

    // ScopedProvider keeps the first value it obtains, so the module's provider method runs at
    // most once per component.
    this.activityEventBus = ScopedProvider.create(ActivityModule_ProvideActivityEventBusFactory.create(builder.activityModule));

    this.context = ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));

    // Not scoped, unlike context; the search and live fragment injectors both capture this same
    // provider.
    this.chatCreator = ChatCreator_Factory.create(context, peopleManager);

    this.uiHandler = new DaggerMainComponent$2(this, builder);

    // MembersInjectors.noOp as the first argument means no superclass fields are filled; the
    // uiHandler passed here holds the getMainHandler Handler.
    this.searchFragmentInjector = SearchFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), peopleManager, activityEventBus, chatCreator, uiHandler);

    this.eventBus = new DaggerMainComponent$3(this, builder);

    this.keyValueStore = new DaggerMainComponent$4(this, builder);

    this.mainHandler = new DaggerMainComponent$5(this, builder);

    // Gets mainHandler, which holds the Handler from getWorkerHandler, plus the parent's eventBus
    // and keyValueStore.
    this.contactListPresenter = ContactListPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), peopleManager, keyValueStore, context, mainHandler, eventBus);

    this.networkStatusService = new DaggerMainComponent$6(this, builder);

    this.inviteStatusManager = new DaggerMainComponent$7(this, builder);

    this.privilegedRestService = new DaggerMainComponent$8(this, builder);

    // Scoped over the cached context, so every consumer of intentLauncher shares one launcher per
    // component.
    this.intentLauncher = ScopedProvider.create(IntentLauncher_Factory.create(context));

    // Joins the parent's rest service with this component's scoped intentLauncher; both must
    // already be assigned.
    this.inviteManager = InviteManager_Factory.create(privilegedRestService, intentLauncher);

    // The contact fragment receives both buses: activityEventBus from the module and eventBus from
    // the parent.
    this.contactFragmentInjector = ContactFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), activityEventBus, eventBus, peopleManager, contactListPresenter, networkStatusService, inviteStatusManager, inviteManager);

    this.versionManager = new DaggerMainComponent$9(this, builder);

    this.visibilityManager = new DaggerMainComponent$10(this, builder);

    this.currentUser = new DaggerMainComponent$11(this, builder);

    this.liveManager = new DaggerMainComponent$12(this, builder);

    this.waveManager = new DaggerMainComponent$13(this, builder);

    // Must precede the chat list and share content activity injectors, which take it as their
    // supertype step.
    this.inboxBaseActivityInjector = InboxBaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), eventBus, activityEventBus, intentLauncher, versionManager, visibilityManager, currentUser, liveManager, waveManager, inviteStatusManager);

    this.sessionManager = new DaggerMainComponent$14(this, builder);

    this.socketIOService = new DaggerMainComponent$15(this, builder);

    this.activityBookManager = new DaggerMainComponent$16(this, builder);

    this.notificationManager = new DaggerMainComponent$17(this, builder);

    // Runs inboxBaseActivityInjector first, so a ChatListActivity gets InboxBaseActivity's nine
    // fields and then its own seven.
    this.chatListActivityInjector = ChatListActivity_MembersInjector.create(inboxBaseActivityInjector, sessionManager, socketIOService, networkStatusService, currentUser, keyValueStore, activityBookManager, notificationManager);

    // ShareContentActivity injection only delegates to the InboxBaseActivity injector; no further
    // fields are filled.
    this.shareContentActivityInjector = MembersInjectors.delegatingTo(inboxBaseActivityInjector);

    // Built before chatAdapterProvider, whose factory applies it so each adapter it supplies also
    // gets currentUser.
    this.chatAdapterInjector = ChatAdapter_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), currentUser);

    this.chatAdapterProvider = ChatAdapter_Factory.create(chatAdapterInjector, context, activityEventBus);

    this.requestManager = new DaggerMainComponent$18(this, builder);

    this.chatSyncManager = new DaggerMainComponent$19(this, builder);

    this.chatLoader = new DaggerMainComponent$20(this, builder);

    // Combines the parent's bus with request, notification, sync and loading services; all five
    // providers are assigned above.
    this.chatListPresenter = ChatListPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), eventBus, requestManager, notificationManager, chatSyncManager, chatLoader);

    this.groupActionManager = GroupActionManager_Factory.create(context, notificationManager, requestManager);

    // Receives the adapter provider itself, not an adapter, along with the presenter and group
    // action manager built just above.
    this.chatListFragmentInjector = ChatListFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), activityEventBus, chatAdapterProvider, chatListPresenter, groupActionManager);

    this.feedbackDialogFragmentInjector = FeedbackDialogFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), privilegedRestService);

    // Find-friends takes six providers, mixing the module's activityEventBus with five parent
    // services.
    this.findFriendsFragmentInjector = FindFriendsFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), peopleManager, activityEventBus, sessionManager, keyValueStore, notificationManager, chatSyncManager);

    this.addContactDialogFragmentInjector = AddContactDialogFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), peopleManager, inviteManager, activityEventBus, currentUser);

    // Needs only the cached context; feeds the share content fragment injector below.
    this.shareChatListAdapter = ShareChatListAdapter_Factory.create((MembersInjector) MembersInjectors.noOp(), context);

    this.shareContentFragmentInjector = ShareContentFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), chatLoader, shareChatListAdapter);

    // Wraps the parent's liveManager; the live fragment injector below takes this presenter
    // provider.
    this.livePresenter = LivePresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), liveManager);

    // Reuses the chatCreator provider shared with the search fragment.
    this.liveFragmentInjector = LiveFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), livePresenter, eventBus, chatCreator, currentUser);
  }

  /**
   * Each inject method passes its argument straight to the injector built in initialize; since
   * initialize runs in the constructor, none of them is ever null here.
   */
  @Override
  public void injectSearchFragment(SearchFragment searchFragment) {
    searchFragmentInjector.injectMembers(searchFragment);
  }

  @Override
  public void injectContactFragment(ContactFragment contactFragment) {
    contactFragmentInjector.injectMembers(contactFragment);
  }

  @Override
  public void injectChatListActivity(ChatListActivity chatListActivity) {
    chatListActivityInjector.injectMembers(chatListActivity);
  }

  /**
   * Only InboxBaseActivity's fields are filled, through the delegating injector.
   */
  @Override
  public void injectShareContentActivity(ShareContentActivity shareContentActivity) {
    shareContentActivityInjector.injectMembers(shareContentActivity);
  }

  @Override
  public void injectChatListFragment(ChatListFragment chatListFragment) {
    chatListFragmentInjector.injectMembers(chatListFragment);
  }

  @Override
  public void injectFeedbackDialogFragment(FeedbackDialogFragment feedbackDialogFragment) {
    feedbackDialogFragmentInjector.injectMembers(feedbackDialogFragment);
  }

  @Override
  public void injectFindFriendsFragment(FindFriendsFragment findFriendsFragment) {
    findFriendsFragmentInjector.injectMembers(findFriendsFragment);
  }

  @Override
  public void injectAddContactDialogFragment(AddContactDialogFragment addContactDialogFragment) {
    addContactDialogFragmentInjector.injectMembers(addContactDialogFragment);
  }

  @Override
  public void injectShareContentFragment(ShareContentFragment shareContentFragment) {
    shareContentFragmentInjector.injectMembers(shareContentFragment);
  }

  @Override
  public void injectLiveFragment(LiveFragment liveFragment) {
    liveFragmentInjector.injectMembers(liveFragment);
  }

  /**
   * Collects the two required dependencies; setters reject null at once, and build rejects any
   * still unset.
   */
  public static final class Builder {
    /**
     * Read only during initialize, when the module factories capture it.
     */
    private ActivityModule activityModule;
    /**
     * Package-private so the numbered factory classes can read it on every get; the Builder
     * therefore stays reachable as long as the component.
     */
    InboxComponent inboxComponent;

    private Builder() {
    }

    /**
     * Checks activityModule first, so if neither was set the exception names activityModule, not
     * inboxComponent.
     */
    public MainComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (inboxComponent == null) {
        throw new IllegalStateException("inboxComponent must be set");
      }
      return new DaggerMainComponent(this);
    }

    /**
     * Returns the same Builder for chaining; a later call replaces the module, which matters only
     * until build.
     */
    public Builder setActivityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Returns the same Builder; because the factories read this field at each get, replacing it
     * after build changes what an existing component hands out.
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
