/*
 * Builds and holds the object graph for the web page activity and the fragments and screen it
 * hosts. Builder collects an ActivityModule and a parent InboxComponent, and build() checks both
 * before the constructor runs initialize(). initialize() wires each provider once. Activity-level
 * objects (activity event bus, context, intent launcher) are wrapped so one instance is shared for
 * the life of this component. Inbox-level objects are fetched from the parent on every request.
 * Each inject method passes its target to a prebuilt MembersInjector, which fills the target's
 * fields from those providers.
 */
package co.draverix.messenger.ui.activity.component;

import android.content.Context;
import android.os.Handler;

import co.draverix.messenger.InboxComponent;
import co.draverix.messenger.activity.live.LiveManager;
import co.draverix.messenger.activity.live.WaveManager;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.app.manager.SessionManager;
import co.draverix.messenger.app.manager.VisibilityManager;
import co.draverix.messenger.dagger.ActivityModule;
import co.draverix.messenger.dagger.ActivityModule_ProvideActivityContextFactory;
import co.draverix.messenger.dagger.ActivityModule_ProvideActivityEventBusFactory;
import co.draverix.messenger.data.KeyValueStore;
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
import co.draverix.messenger.ui.activity.WebPageActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity_MembersInjector;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment_MembersInjector;
import co.draverix.messenger.ui.contacts.contactList.ContactListPresenter;
import co.draverix.messenger.ui.contacts.contactList.ContactListPresenter_Factory;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;
import co.draverix.messenger.ui.fragment.FindFriendsFragment_MembersInjector;
import co.draverix.messenger.ui.fragment.SearchFragment;
import co.draverix.messenger.ui.fragment.SearchFragment_MembersInjector;
import co.draverix.messenger.ui.view.screen.WebPageScreen;
import co.draverix.messenger.ui.view.screen.WebPageScreen_MembersInjector;
import co.draverix.messenger.utils.IntentLauncher;
import co.draverix.messenger.utils.IntentLauncher_Factory;
import co.draverix.messenger.utils.VersionManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class DaggerWebPageComponent implements WebPageComponent {
  /**
   * All of these are assigned only inside initialize() and never reassigned, so every injection
   * made through one component instance sees the same provider objects.
   */
  private MembersInjector<WebPageScreen> webPageScreenInjector;
  private Provider<PeopleManager> peopleManagerProvider;
  private Provider<EventBus> activityEventBusProvider;
  private Provider<Context> contextProvider;
  private Provider<ChatCreator> chatCreatorProvider;
  private Provider<Handler> mainHandlerProvider;
  private MembersInjector<SearchFragment> searchFragmentInjector;
  private Provider<EventBus> inboxEventBusProvider;
  private Provider<KeyValueStore> keyValueStoreProvider;
  private Provider<Handler> workerHandlerProvider;
  private Provider<ContactListPresenter> contactListPresenterProvider;
  private Provider<NetworkStatusService> networkStatusServiceProvider;
  private Provider<InviteStatusManager> inviteStatusManagerProvider;
  private Provider<PrivilegedRestService> privilegedRestServiceProvider;
  private Provider<IntentLauncher> intentLauncherProvider;
  private Provider<InviteManager> inviteManagerProvider;
  private MembersInjector<ContactFragment> contactFragmentInjector;
  private Provider<SessionManager> sessionManagerProvider;
  private Provider<NotificationManager> notificationManagerProvider;
  private Provider<ChatSyncManager> chatSyncManagerProvider;
  private MembersInjector<FindFriendsFragment> findFriendsFragmentInjector;
  private Provider<VersionManager> versionManagerProvider;
  private Provider<VisibilityManager> visibilityManagerProvider;
  private Provider<CurrentUser> currentUserProvider;
  private Provider<LiveManager> liveManagerProvider;
  private Provider<WaveManager> waveManagerProvider;
  private MembersInjector<InboxBaseActivity> baseActivityInjector;
  private MembersInjector<WebPageActivity> webPageActivityInjector;

  /**
   * Only reached from Builder.build(), which has already rejected a missing module or parent, so
   * the assert holds whenever assertions are enabled. initialize() runs here, so the component is
   * fully wired before the caller receives it.
   */
  private DaggerWebPageComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for callers. Both activityModule(...) and inboxComponent(...) must be set before
   * build(), or build() throws IllegalStateException.
   */
  public static Builder newBuilder() {  
    return new Builder();
  }

  /**
   * Order matters here: each create(...) call receives the provider fields assigned above it.
   * Moving a line above the providers it uses would hand it a null field. The anonymous factories
   * read builder.inboxComponent when get() is called, not now, so the builder stays reachable
   * through them.
   */
  private void initialize(final Builder builder) {  
    // Asks the parent for the PeopleManager on every get(), with no caching here, so the parent's
    // own scoping decides whether callers share one instance. A null from the parent surfaces as a
    // NullPointerException at injection time, not at build time.
    this.peopleManagerProvider = new Factory<PeopleManager>() {
      @Override
      public PeopleManager get() {
        PeopleManager provided = builder.inboxComponent.getPeopleManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // ScopedProvider runs the module method once for this component and then returns the same
    // EventBus. This activity-level bus is separate from the inbox bus obtained from the parent
    // further down.
    this.activityEventBusProvider = ScopedProvider.create(ActivityModule_ProvideActivityEventBusFactory.create(builder.activityModule));

    // Scoped the same way, so ChatCreator, ContactListPresenter and IntentLauncher are all built
    // against the one Context from this ActivityModule.
    this.contextProvider = ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));

    // Not scoped: every get(), and so every SearchFragment injection, builds a new ChatCreator
    // from the shared context and the parent's PeopleManager.
    this.chatCreatorProvider = ChatCreator_Factory.create(contextProvider, peopleManagerProvider);

    this.mainHandlerProvider = new Factory<Handler>() {
      @Override
      public Handler get() {
        Handler provided = builder.inboxComponent.getMainHandler();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // noOp() means no supertype members are injected for SearchFragment. Only the fields served by
    // these four providers are filled.
    this.searchFragmentInjector = SearchFragment_MembersInjector.create(MembersInjectors.noOp(), peopleManagerProvider, activityEventBusProvider, chatCreatorProvider, mainHandlerProvider);

    // The inbox-wide bus from the parent. ContactFragment and InboxBaseActivity receive both this
    // one and the activity bus, so events posted on one are not seen by subscribers of the other.
    this.inboxEventBusProvider = new Factory<EventBus>() {
      @Override
      public EventBus get() {
        EventBus provided = builder.inboxComponent.getEventBus();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.keyValueStoreProvider = new Factory<KeyValueStore>() {
      @Override
      public KeyValueStore get() {
        KeyValueStore provided = builder.inboxComponent.getKeyValueStore();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.workerHandlerProvider = new Factory<Handler>() {
      @Override
      public Handler get() {
        Handler provided = builder.inboxComponent.getWorkerHandler();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Unscoped factory, so each ContactFragment injection gets its own presenter. It is built from
    // the shared context plus the parent's people manager, store, worker handler and inbox bus.
    this.contactListPresenterProvider = ContactListPresenter_Factory.create(MembersInjectors.<ContactListPresenter>noOp(), peopleManagerProvider, keyValueStoreProvider, contextProvider, workerHandlerProvider, inboxEventBusProvider);

    this.networkStatusServiceProvider = new Factory<NetworkStatusService>() {
      @Override
      public NetworkStatusService get() {
        NetworkStatusService provided = builder.inboxComponent.getNetworkStatusService();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.inviteStatusManagerProvider = new Factory<InviteStatusManager>() {
      @Override
      public InviteStatusManager get() {
        InviteStatusManager provided = builder.inboxComponent.getInviteStatusManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.privilegedRestServiceProvider = new Factory<PrivilegedRestService>() {
      @Override
      public PrivilegedRestService get() {
        PrivilegedRestService provided = builder.inboxComponent.getPrivilegedRestService();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // One IntentLauncher per component, bound to the scoped activity context. InviteManager and
    // the base activity injector therefore share it.
    this.intentLauncherProvider = ScopedProvider.create(IntentLauncher_Factory.create(contextProvider));

    // A new InviteManager on each get(), but every one of them reuses the single scoped
    // IntentLauncher and the parent's PrivilegedRestService.
    this.inviteManagerProvider = InviteManager_Factory.create(privilegedRestServiceProvider, intentLauncherProvider);

    // ContactFragment draws on seven providers: both buses, parent services, plus a new presenter
    // and a new InviteManager per injection.
    this.contactFragmentInjector = ContactFragment_MembersInjector.create(MembersInjectors.noOp(), activityEventBusProvider, inboxEventBusProvider, peopleManagerProvider, contactListPresenterProvider, networkStatusServiceProvider, inviteStatusManagerProvider, inviteManagerProvider);

    this.sessionManagerProvider = new Factory<SessionManager>() {
      @Override
      public SessionManager get() {
        SessionManager provided = builder.inboxComponent.getSessionManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.notificationManagerProvider = new Factory<NotificationManager>() {
      @Override
      public NotificationManager get() {
        NotificationManager provided = builder.inboxComponent.getNotificationManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.chatSyncManagerProvider = new Factory<ChatSyncManager>() {
      @Override
      public ChatSyncManager get() {
        ChatSyncManager provided = builder.inboxComponent.getChatSyncManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // FindFriendsFragment takes the activity bus and five objects that all come from the parent
    // component, so nothing new is built for it here.
    this.findFriendsFragmentInjector = FindFriendsFragment_MembersInjector.create(MembersInjectors.noOp(), peopleManagerProvider, activityEventBusProvider, sessionManagerProvider, keyValueStoreProvider, notificationManagerProvider, chatSyncManagerProvider);

    this.versionManagerProvider = new Factory<VersionManager>() {
      @Override
      public VersionManager get() {
        VersionManager provided = builder.inboxComponent.getVersionManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.visibilityManagerProvider = new Factory<VisibilityManager>() {
      @Override
      public VisibilityManager get() {
        VisibilityManager provided = builder.inboxComponent.getVisibilityManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.currentUserProvider = new Factory<CurrentUser>() {
      @Override
      public CurrentUser get() {
        CurrentUser provided = builder.inboxComponent.getCurrentUser();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.liveManagerProvider = new Factory<LiveManager>() {
      @Override
      public LiveManager get() {
        LiveManager provided = builder.inboxComponent.getLiveManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.waveManagerProvider = new Factory<WaveManager>() {
      @Override
      public WaveManager get() {
        WaveManager provided = builder.inboxComponent.getWaveManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Shared by every activity built on InboxBaseActivity. It fills the base class's fields from
    // both buses, the scoped IntentLauncher and seven parent-supplied objects.
    this.baseActivityInjector = InboxBaseActivity_MembersInjector.create(MembersInjectors.noOp(), inboxEventBusProvider, activityEventBusProvider, intentLauncherProvider, versionManagerProvider, visibilityManagerProvider, currentUserProvider, liveManagerProvider, waveManagerProvider, inviteStatusManagerProvider);

    // WebPageActivity gets no injector of its own. delegatingTo forwards to the base injector, so
    // only the fields declared in InboxBaseActivity are filled.
    this.webPageActivityInjector = MembersInjectors.delegatingTo(baseActivityInjector);

    // WebPageScreen receives only the scoped activity event bus, the same instance the activity
    // and fragments of this component get.
    this.webPageScreenInjector = WebPageScreen_MembersInjector.create(MembersInjectors.noOp(), activityEventBusProvider);
  
  }


  /**
   * Repeated calls on the same component share the scoped objects but receive new unscoped ones
   * such as ChatCreator.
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
  public void injectFindFriendsFragment(FindFriendsFragment findFriendsFragment) {
    findFriendsFragmentInjector.injectMembers(findFriendsFragment);
  }

  /**
   * Fills only the InboxBaseActivity fields, through the delegating injector built in
   * initialize().
   */
  @Override
  public void injectWebPageActivity(WebPageActivity webPageActivity) {
    webPageActivityInjector.injectMembers(webPageActivity);
  }

  @Override
  public void injectWebPageScreen(WebPageScreen webPageScreen) {
    webPageScreenInjector.injectMembers(webPageScreen);
  }

  /**
   * Both setters reject null immediately with a NullPointerException naming the argument. Calling
   * a setter twice keeps the last value.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    /**
     * Left package-visible so the anonymous factories in initialize() can read it each time they
     * are asked for an object.
     */
    InboxComponent inboxComponent;
    
    private Builder() {
    }
    
    /**
     * Checks the module before the parent, so when both are missing the message names
     * activityModule.
     */
    public WebPageComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (inboxComponent == null) {
        throw new IllegalStateException("inboxComponent must be set");
      }
      return new DaggerWebPageComponent(this);
    }
    
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }
    
    public Builder inboxComponent(InboxComponent inboxComponent) {
      if (inboxComponent == null) {
        throw new NullPointerException("inboxComponent");
      }
      this.inboxComponent = inboxComponent;
      return this;
    }
  }
}
