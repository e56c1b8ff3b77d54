/*
 * Builds the object graph for the chat-creation activity and its fragments from two inputs: an
 * ActivityModule that yields the activity Context and an activity-level EventBus, and an
 * InboxComponent whose app-wide services reach the graph through small Factory adapters that hold
 * the Builder. Builder.build checks that both inputs are present. The constructor then runs
 * initialize once, which stores every Provider and MembersInjector in fields. The inject methods
 * only pass a screen object to the matching prebuilt injector. The Context, the activity bus and
 * IntentLauncher are wrapped in ScopedProvider, so one instance of each is shared by everything
 * this component injects.
 */
package co.draverix.messenger.ui.activity.component;

import android.content.Context;
import android.os.Handler;

import co.draverix.messenger.InboxComponent;
import co.draverix.messenger.activity.live.LiveManager;
import co.draverix.messenger.activity.live.WaveManager;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.app.manager.RequestManager;
import co.draverix.messenger.app.manager.SessionManager;
import co.draverix.messenger.app.manager.VisibilityManager;
import co.draverix.messenger.dagger.ActivityModule;
import co.draverix.messenger.dagger.ActivityModule_ProvideActivityContextFactory;
import co.draverix.messenger.dagger.ActivityModule_ProvideActivityEventBusFactory;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.loader.SingleChatLoader;
import co.draverix.messenger.data.loader.SingleChatLoader_Factory;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.InviteManager_Factory;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.network.NetworkStatusService;
import co.draverix.messenger.network.rest.service.PrivilegedRestService;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.ChatCreator;
import co.draverix.messenger.ui.ChatCreator_Factory;
import co.draverix.messenger.ui.activity.CreateChatActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity_MembersInjector;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment_MembersInjector;
import co.draverix.messenger.ui.contacts.contactList.ContactListPresenter;
import co.draverix.messenger.ui.contacts.contactList.ContactListPresenter_Factory;
import co.draverix.messenger.ui.createChat.CreateSingleChatFragment;
import co.draverix.messenger.ui.createChat.CreateSingleChatFragment_MembersInjector;
import co.draverix.messenger.ui.createChat.CreateSingleChatPresenter;
import co.draverix.messenger.ui.createChat.CreateSingleChatPresenter_Factory;
import co.draverix.messenger.ui.fragment.ConfirmCreateGroupFragment;
import co.draverix.messenger.ui.fragment.ConfirmCreateGroupFragment_MembersInjector;
import co.draverix.messenger.ui.fragment.CreateGroupChatFragment;
import co.draverix.messenger.ui.fragment.CreateGroupChatFragment_MembersInjector;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;
import co.draverix.messenger.ui.fragment.FindFriendsFragment_MembersInjector;
import co.draverix.messenger.ui.fragment.InviteFragment;
import co.draverix.messenger.ui.fragment.InviteFragment_MembersInjector;
import co.draverix.messenger.ui.fragment.SearchFragment;
import co.draverix.messenger.ui.fragment.SearchFragment_MembersInjector;
import co.draverix.messenger.ui.fragment.presenter.InvitePresenter;
import co.draverix.messenger.ui.fragment.presenter.InvitePresenter_Factory;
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

public final class DaggerCreateChatComponent implements CreateChatComponent {
  /**
   * There is one injector per injectable screen type. Each is assigned once in initialize and
   * reused by every later inject call.
   */
  private MembersInjector<SearchFragment> searchFragmentInjector;
  private MembersInjector<ContactFragment> contactFragmentInjector;
  private MembersInjector<CreateChatActivity> createChatActivityInjector;
  private MembersInjector<CreateGroupChatFragment> createGroupChatFragmentInjector;
  private MembersInjector<InviteFragment> inviteFragmentInjector;
  private MembersInjector<FindFriendsFragment> findFriendsFragmentInjector;
  private MembersInjector<CreateSingleChatFragment> createSingleChatFragmentInjector;
  private MembersInjector<ConfirmCreateGroupFragment> confirmCreateGroupFragmentInjector;
  /**
   * There are two EventBus providers and two Handler providers, and they are separate bindings.
   * Passing one where the other is expected changes which instance a consumer receives.
   */
  private Provider<Context> contextProvider;
  private Provider<EventBus> activityEventBusProvider;
  private Provider<PeopleManager> peopleManagerProvider;
  private Provider<ChatCreator> chatCreatorProvider;
  private Provider<Handler> primaryHandlerProvider;
  private Provider<EventBus> eventBusProvider;
  private Provider<KeyValueStore> keyValueStoreProvider;
  private Provider<Handler> secondaryHandlerProvider;
  private Provider<ContactListPresenter> contactListPresenterProvider;
  private Provider<NetworkStatusService> networkStatusServiceProvider;
  private Provider<InviteStatusManager> inviteStatusManagerProvider;
  private Provider<PrivilegedRestService> privilegedRestServiceProvider;
  private Provider<IntentLauncher> intentLauncherProvider;
  private Provider<InviteManager> inviteManagerProvider;
  private Provider<VersionManager> versionManagerProvider;
  private Provider<VisibilityManager> visibilityManagerProvider;
  private Provider<CurrentUser> currentUserProvider;
  private Provider<LiveManager> liveManagerProvider;
  private Provider<WaveManager> waveManagerProvider;
  private MembersInjector<InboxBaseActivity> inboxBaseActivityInjector;
  private Provider<RequestManager> requestManagerProvider;
  private Provider<ChatManager> chatManagerProvider;
  private Provider<NotificationManager> notificationManagerProvider;
  private Provider<SingleChatLoader> singleChatLoaderProvider;
  private Provider<SessionManager> sessionManagerProvider;
  private Provider<ChatSyncManager> chatSyncManagerProvider;
  private Provider<InvitePresenter> invitePresenterProvider;
  private Provider<CreateSingleChatPresenter> createSingleChatPresenterProvider;
  private Provider<PictureRetriever> pictureRetrieverProvider;

  /**
   * Only Builder.build calls this, after both inputs have been checked. The assert takes effect
   * only when JVM assertions are enabled.
   */
  private DaggerCreateChatComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {  
    return new Builder();
  }

  /**
   * Fields must be assigned in dependency order, because each create call captures the Provider
   * values as they are at that moment. If the contextProvider line were moved below
   * chatCreatorProvider, for example, ChatCreator_Factory would be given null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    this.peopleManagerProvider = new DaggerCreateChatComponent$1(builder);
    // ScopedProvider keeps the first instance obtained and returns it on every later get. Every
    // fragment injected here therefore sees the same activity bus, and likewise the same Context
    // on the next line.
    this.activityEventBusProvider = ScopedProvider.create(ActivityModule_ProvideActivityEventBusFactory.create(builder.activityModule));
    this.contextProvider = ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));
    // This binding is not scoped: the factory receives providers, not values, and no caching is
    // added at this level.
    this.chatCreatorProvider = ChatCreator_Factory.create(contextProvider, peopleManagerProvider);
    this.primaryHandlerProvider = new DaggerCreateChatComponent$2(builder);
    // SearchFragment gets the main-handler binding. The no-op injector passed first layers no
    // extra member injection onto this one.
    this.searchFragmentInjector = SearchFragment_MembersInjector.create(MembersInjectors.noOp(), peopleManagerProvider, activityEventBusProvider, chatCreatorProvider, primaryHandlerProvider);
    this.eventBusProvider = new DaggerCreateChatComponent$3(builder);
    this.keyValueStoreProvider = new DaggerCreateChatComponent$4(builder);
    this.secondaryHandlerProvider = new DaggerCreateChatComponent$5(builder);
    // The contact-list presenter is wired to the worker Handler and the app-wide bus, not the
    // activity bus.
    this.contactListPresenterProvider = ContactListPresenter_Factory.create(MembersInjectors.noOp(), peopleManagerProvider, keyValueStoreProvider, contextProvider, secondaryHandlerProvider, eventBusProvider);
    this.networkStatusServiceProvider = new DaggerCreateChatComponent$6(builder);
    this.inviteStatusManagerProvider = new DaggerCreateChatComponent$7(builder);
    this.privilegedRestServiceProvider = new DaggerCreateChatComponent$8(builder);
    // Being scoped, one IntentLauncher built from the single activity Context is reached by
    // InviteManager, PictureRetriever and the base-activity injector alike.
    this.intentLauncherProvider = ScopedProvider.create(IntentLauncher_Factory.create(contextProvider));
    this.inviteManagerProvider = InviteManager_Factory.create(privilegedRestServiceProvider, intentLauncherProvider);
    // ContactFragment receives both buses, the activity one first and the app-wide one second, so
    // their argument order must match the injector's parameters.
    this.contactFragmentInjector = ContactFragment_MembersInjector.create(MembersInjectors.noOp(), activityEventBusProvider, eventBusProvider, peopleManagerProvider, contactListPresenterProvider, networkStatusServiceProvider, inviteStatusManagerProvider, inviteManagerProvider);
    this.versionManagerProvider = new DaggerCreateChatComponent$9(builder);
    this.visibilityManagerProvider = new DaggerCreateChatComponent$10(builder);
    this.currentUserProvider = new DaggerCreateChatComponent$11(builder);
    this.liveManagerProvider = new DaggerCreateChatComponent$12(builder);
    this.waveManagerProvider = new DaggerCreateChatComponent$13(builder);
    this.inboxBaseActivityInjector = InboxBaseActivity_MembersInjector.create(MembersInjectors.noOp(), eventBusProvider, activityEventBusProvider, intentLauncherProvider, versionManagerProvider, visibilityManagerProvider, currentUserProvider, liveManagerProvider, waveManagerProvider, inviteStatusManagerProvider);
    // CreateChatActivity has no injector of its own. Injection is forwarded to the
    // InboxBaseActivity wiring, so only members handled by that injector are filled.
    this.createChatActivityInjector = MembersInjectors.delegatingTo(inboxBaseActivityInjector);
    this.requestManagerProvider = new DaggerCreateChatComponent$14(builder);
    this.chatManagerProvider = new DaggerCreateChatComponent$15(builder);
    this.notificationManagerProvider = new DaggerCreateChatComponent$16(builder);
    // SingleChatLoader is unscoped; the group-chat and confirm-group injectors both receive this
    // same provider rather than a shared loader instance.
    this.singleChatLoaderProvider = SingleChatLoader_Factory.create(chatManagerProvider, notificationManagerProvider, eventBusProvider);
    this.sessionManagerProvider = new DaggerCreateChatComponent$17(builder);
    this.createGroupChatFragmentInjector = CreateGroupChatFragment_MembersInjector.create(MembersInjectors.noOp(), requestManagerProvider, peopleManagerProvider, currentUserProvider, singleChatLoaderProvider, sessionManagerProvider, eventBusProvider, activityEventBusProvider);
    // Like the contact presenter, InvitePresenter gets the worker Handler binding.
    this.invitePresenterProvider = InvitePresenter_Factory.create(MembersInjectors.noOp(), secondaryHandlerProvider, privilegedRestServiceProvider, keyValueStoreProvider);
    this.inviteFragmentInjector = InviteFragment_MembersInjector.create(MembersInjectors.noOp(), invitePresenterProvider, networkStatusServiceProvider, inviteStatusManagerProvider, keyValueStoreProvider, activityEventBusProvider);
    this.chatSyncManagerProvider = new DaggerCreateChatComponent$18(builder);
    this.findFriendsFragmentInjector = FindFriendsFragment_MembersInjector.create(MembersInjectors.noOp(), peopleManagerProvider, activityEventBusProvider, sessionManagerProvider, keyValueStoreProvider, notificationManagerProvider, chatSyncManagerProvider);
    // CreateSingleChatPresenter reuses the unscoped chatCreatorProvider built earlier together
    // with the PeopleManager binding.
    this.createSingleChatPresenterProvider = CreateSingleChatPresenter_Factory.create(MembersInjectors.noOp(), chatCreatorProvider, peopleManagerProvider);
    this.createSingleChatFragmentInjector = CreateSingleChatFragment_MembersInjector.create(MembersInjectors.noOp(), activityEventBusProvider, createSingleChatPresenterProvider);
    this.pictureRetrieverProvider = PictureRetriever_Factory.create(intentLauncherProvider);
    this.confirmCreateGroupFragmentInjector = ConfirmCreateGroupFragment_MembersInjector.create(MembersInjectors.noOp(), activityEventBusProvider, requestManagerProvider, pictureRetrieverProvider, singleChatLoaderProvider, currentUserProvider);
  }

  /**
   * Each inject method only forwards to its prebuilt injector, so calling it again on the same
   * object fills its members again.
   */
  @Override
  public void injectSearchFragment(SearchFragment searchFragment) {  
    searchFragmentInjector.injectMembers(searchFragment);
  }

  @Override
  public void injectContactFragment(ContactFragment contactFragment) {  
    contactFragmentInjector.injectMembers(contactFragment);
  }

  /**
   * The activity goes through the delegating injector, which means it receives the
   * InboxBaseActivity wiring.
   */
  @Override
  public void inject(CreateChatActivity createChatActivity) {  
    createChatActivityInjector.injectMembers(createChatActivity);
  }

  @Override
  public void inject(CreateGroupChatFragment createGroupChatFragment) {  
    createGroupChatFragmentInjector.injectMembers(createGroupChatFragment);
  }

  @Override
  public void injectFindFriendsFragment(FindFriendsFragment findFriendsFragment) {  
    findFriendsFragmentInjector.injectMembers(findFriendsFragment);
  }

  @Override
  public void inject(CreateSingleChatFragment createSingleChatFragment) {  
    createSingleChatFragmentInjector.injectMembers(createSingleChatFragment);
  }

  @Override
  public void inject(ConfirmCreateGroupFragment confirmCreateGroupFragment) {  
    confirmCreateGroupFragmentInjector.injectMembers(confirmCreateGroupFragment);
  }

  /**
   * The setters reject null at once with NullPointerException, and build reports an input that was
   * never set with IllegalStateException. A component is therefore never constructed without both
   * inputs.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    /**
     * This field is package-private so the Factory adapters can read it, and they read it on every
     * get. Setting a new InboxComponent after build therefore changes what an already built
     * component obtains.
     */
    InboxComponent inboxComponent;
  
    private Builder() {  
    }
  
    /**
     * Each call constructs a new component with its own ScopedProvider wrappers, so two components
     * from one Builder keep separate caches.
     */
    public CreateChatComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (inboxComponent == null) {
        throw new IllegalStateException("inboxComponent must be set");
      }
      return new DaggerCreateChatComponent(this);
    }
  
    /**
     * The module is passed to its factories once during initialize. Replacing it after build does
     * not affect components already built, unlike setInboxComponent.
     */
    public Builder setActivityModule(ActivityModule activityModule) {  
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }
  
    public Builder setInboxComponent(InboxComponent inboxComponent) {  
      if (inboxComponent == null) {
        throw new NullPointerException("inboxComponent");
      }
      this.inboxComponent = inboxComponent;
      return this;
    }
  }
}
