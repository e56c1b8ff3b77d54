/*
 * Assembles the dependency graph that fills BounceActivity and its search, contact and
 * find-friends fragments. Builder collects an ActivityModule and a parent InboxComponent; build
 * checks both and constructs the component, whose constructor runs initialize once to wire every
 * provider and member injector. Objects owned by the parent arrive through the numbered factories,
 * while the activity EventBus, Context and IntentLauncher are wrapped in ScopedProvider so each
 * component instance keeps one of each. The inject methods only hand their target to a matching
 * injector, relying on initialize having run.
 */
package co.draverix.messenger.ui.activity.component;

import android.content.Context;
import android.os.Handler;

import co.draverix.delta.DeltaEngine;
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
import co.draverix.messenger.network.socketIO.SocketIOService;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.ChatCreator;
import co.draverix.messenger.ui.ChatCreator_Factory;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.activity.BounceActivity_MembersInjector;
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
import co.draverix.messenger.utils.IntentLauncher;
import co.draverix.messenger.utils.IntentLauncher_Factory;
import co.draverix.messenger.utils.VersionManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class DaggerBounceComponent implements BounceComponent {
  private Provider<ChatSyncManager> chatSyncManagerProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<PeopleManager> peopleManagerProvider;

  private Provider<IntentLauncher> intentLauncherProvider;

  /**
   * Activity-level EventBus from ActivityModule, cached per component; busProvider is the parent's
   * bus, and ContactFragment and InboxBaseActivity receive both.
   */
  private Provider<EventBus> eventBusProvider;

  /**
   * Main handler from the parent, injected into SearchFragment; handlerProvider holds the parent's
   * worker handler and goes to ContactListPresenter.
   */
  private Provider<Handler> uiHandlerProvider;

  private MembersInjector<SearchFragment> searchFragmentInjector;

  private Provider<EventBus> busProvider;

  private Provider<Context> contextProvider;

  private Provider<KeyValueStore> keyValueStoreProvider;

  private Provider<Handler> handlerProvider;

  private Provider<ContactListPresenter> contactListPresenterProvider;

  private Provider<NetworkStatusService> networkStatusServiceProvider;

  private Provider<InviteStatusManager> inviteStatusManagerProvider;

  private Provider<NotificationManager> notificationManagerProvider;

  private Provider<PrivilegedRestService> privilegedRestServiceProvider;

  private Provider<ChatCreator> chatCreatorProvider;

  private Provider<InviteManager> inviteManagerProvider;

  private MembersInjector<ContactFragment> contactFragmentInjector;

  private MembersInjector<FindFriendsFragment> findFriendsFragmentInjector;

  private Provider<VersionManager> versionManagerProvider;

  private Provider<VisibilityManager> visibilityManagerProvider;

  private Provider<CurrentUser> currentUserProvider;

  private Provider<LiveManager> liveManagerProvider;

  private Provider<WaveManager> waveManagerProvider;

  private MembersInjector<InboxBaseActivity> inboxBaseActivityInjector;

  private Provider<DeltaEngine> deltaEngineProvider;

  private Provider<SocketIOService> socketIOServiceProvider;

  private MembersInjector<BounceActivity> bounceActivityInjector;

  /**
   * Reachable only through Builder.build, which has already rejected a missing module or parent,
   * so the assert holds; with assertions disabled it does nothing.
   */
  private DaggerBounceComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  // Dependencies owned by the parent InboxComponent are exposed through the numbered factories.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Each create call receives the current value of the providers passed to it, so every provider
    // must be assigned above its first use; moving a line earlier hands the factory a null. For
    // example, chatCreatorProvider needs contextProvider and peopleManagerProvider from the lines
    // before it.
    this.peopleManagerProvider = new DaggerBounceComponent$1(this, builder);
    // ScopedProvider keeps the first instance it obtains, so every injector of this component sees
    // the same activity EventBus; a second component built from the builder gets its own.
    this.eventBusProvider =
        ScopedProvider.create(ActivityModule_ProvideActivityEventBusFactory.create(builder.activityModule));
    // The module factory receives the module reference held in the builder at this point, so a
    // later setActivityModule on the same builder does not reach this component.
    this.contextProvider =
        ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));
    // ChatCreator is not wrapped in ScopedProvider, so this component does no caching of it; what
    // each get returns is up to ChatCreator_Factory.
    this.chatCreatorProvider = ChatCreator_Factory.create(contextProvider, peopleManagerProvider);
    this.uiHandlerProvider = new DaggerBounceComponent$2(this, builder);
    // The first argument is the supertype slot: fragments pass a no-op, while BounceActivity's
    // injector receives inboxBaseActivityInjector there.
    this.searchFragmentInjector =
        SearchFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), peopleManagerProvider, eventBusProvider, chatCreatorProvider, uiHandlerProvider);
    this.busProvider = new DaggerBounceComponent$3(this, builder);
    this.keyValueStoreProvider = new DaggerBounceComponent$4(this, builder);
    this.handlerProvider = new DaggerBounceComponent$5(this, builder);
    // The presenter gets the parent's bus and worker handler, not the activity bus or the main
    // handler that SearchFragment uses.
    this.contactListPresenterProvider = ContactListPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), peopleManagerProvider, keyValueStoreProvider, contextProvider, handlerProvider, busProvider);
    this.networkStatusServiceProvider = new DaggerBounceComponent$6(this, builder);
    this.inviteStatusManagerProvider = new DaggerBounceComponent$7(this, builder);
    this.privilegedRestServiceProvider = new DaggerBounceComponent$8(this, builder);
    // Scoped so that InviteManager and InboxBaseActivity share one IntentLauncher built from the
    // activity context.
    this.intentLauncherProvider = ScopedProvider.create(IntentLauncher_Factory.create(contextProvider));
    this.inviteManagerProvider = InviteManager_Factory.create(privilegedRestServiceProvider, intentLauncherProvider);
    this.contactFragmentInjector =
        ContactFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), eventBusProvider, busProvider, peopleManagerProvider, contactListPresenterProvider, networkStatusServiceProvider, inviteStatusManagerProvider, inviteManagerProvider);
    this.sessionManagerProvider = new DaggerBounceComponent$9(this, builder);
    this.notificationManagerProvider = new DaggerBounceComponent$10(this, builder);
    this.chatSyncManagerProvider = new DaggerBounceComponent$11(this, builder);
    this.findFriendsFragmentInjector =
        FindFriendsFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), peopleManagerProvider, eventBusProvider, sessionManagerProvider, keyValueStoreProvider, notificationManagerProvider, chatSyncManagerProvider);
    this.versionManagerProvider = new DaggerBounceComponent$12(this, builder);
    this.visibilityManagerProvider = new DaggerBounceComponent$13(this, builder);
    this.currentUserProvider = new DaggerBounceComponent$14(this, builder);
    this.liveManagerProvider = new DaggerBounceComponent$15(this, builder);
    this.waveManagerProvider = new DaggerBounceComponent$16(this, builder);
    // No inject method exposes this injector; it is used only as the supertype slot of
    // bounceActivityInjector, so it must be assigned before that injector is created.
    this.inboxBaseActivityInjector =
        InboxBaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), busProvider, eventBusProvider, intentLauncherProvider, versionManagerProvider, visibilityManagerProvider, currentUserProvider, liveManagerProvider, waveManagerProvider, inviteStatusManagerProvider);
    this.deltaEngineProvider = new DaggerBounceComponent$17(this, builder);
    this.socketIOServiceProvider = new DaggerBounceComponent$18(this, builder);
    this.bounceActivityInjector =
        BounceActivity_MembersInjector.create(inboxBaseActivityInjector, sessionManagerProvider, keyValueStoreProvider, deltaEngineProvider, socketIOServiceProvider);
  }

  @Override
  public void injectSearchFragment(SearchFragment fragment) {  
    // Fragments injected here share the activity-scoped EventBus with a BounceActivity injected by
    // the same component.
    searchFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectContactFragment(ContactFragment fragment) {  
    contactFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectFindFriendsFragment(FindFriendsFragment fragment) {  
    findFriendsFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BounceActivity activity) {  
    // Because initialize passed inboxBaseActivityInjector as the supertype slot,
    // InboxBaseActivity's members are covered by this call as well.
    bounceActivityInjector.injectMembers(activity);
  }

  /**
   * Collects the two inputs that build needs; the setters return this for chaining and reject null
   * at once, while build reports an input that was never set.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    /**
     * Package-private so the numbered factories can read it; they read it on every get, so setting
     * a different parent on this builder after build changes what already built components
     * receive.
     */
    InboxComponent inboxComponent;
    
    private Builder() {  
    }
    
    public BounceComponent build() {  
      // Both checks run before construction, so initialize never sees a missing module or parent;
      // each call creates a new component with its own scoped instances but tied to this same
      // builder.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (inboxComponent == null) {
        throw new IllegalStateException("inboxComponent must be set");
      }
      return new DaggerBounceComponent(this);
    }
    
    public Builder setActivityModule(ActivityModule activityModule) {  
      // A null argument fails here with its name as the message, earlier than the
      // IllegalStateException that build would raise.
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
