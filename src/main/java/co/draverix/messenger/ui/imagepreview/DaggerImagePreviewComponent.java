/*
 * Builds and wires the object graph for the image-preview screen and the fragments it hosts.
 * Builder collects an ActivityModule and a parent InboxComponent, and build() checks both before
 * running initialize(). That method creates one provider per dependency: a few come from the
 * activity module and are wrapped in ScopedProvider, and most are the numbered $N factories that
 * ask the parent on every call. These providers are then fed into per-class members injectors. The
 * inject methods only hand each target to its injector, so all wiring happens once at construction
 * and later calls just fill fields.
 */
package co.draverix.messenger.ui.imagepreview;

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
import co.draverix.messenger.data.manager.EventManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.InviteManager_Factory;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.SharedMediaManager;
import co.draverix.messenger.messaging.MessagingService;
import co.draverix.messenger.network.NetworkStatusService;
import co.draverix.messenger.network.rest.service.PrivilegedRestService;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.ChatCreator;
import co.draverix.messenger.ui.ChatCreator_Factory;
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
import co.draverix.messenger.ui.fragment.SharedMediaDetailFragment;
import co.draverix.messenger.ui.fragment.SharedMediaDetailFragment_MembersInjector;
import co.draverix.messenger.ui.fragment.SharedMediaDetailItemFragment;
import co.draverix.messenger.ui.fragment.SharedMediaDetailItemFragment_MembersInjector;
import co.draverix.messenger.ui.view.SharedMediaDetailPagerView;
import co.draverix.messenger.utils.DateHeaderManager;
import co.draverix.messenger.utils.IntentLauncher;
import co.draverix.messenger.utils.IntentLauncher_Factory;
import co.draverix.messenger.utils.VersionManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class DaggerImagePreviewComponent implements ImagePreviewComponent {
  /**
   * Shared by the chat creator, the contact presenter and three injectors; it asks the parent each
   * time it is read, so every consumer gets whatever the parent returns.
   */
  private Provider<PeopleManager> peopleManager;

  /**
   * Bus from the ActivityModule, scoped so one instance serves this component; distinct from
   * componentEventBus, which comes from the parent InboxComponent.
   */
  private Provider<EventBus> activityEventBus;

  /**
   * Scoped activity context; chatCreator, contactListPresenter and intentLauncher all take this
   * provider, so it is assigned before them.
   */
  private Provider<Context> context;

  /**
   * Not wrapped in ScopedProvider here, unlike context and intentLauncher.
   */
  private Provider<ChatCreator> chatCreator;

  private Provider<Handler> primaryHandler;

  private MembersInjector<SearchFragment> searchFragmentInjector;

  private Provider<EventBus> componentEventBus;

  private Provider<KeyValueStore> keyValueStore;

  private Provider<Handler> secondaryHandler;

  private Provider<ContactListPresenter> contactListPresenter;

  private Provider<NetworkStatusService> networkStatusService;

  private Provider<InviteStatusManager> inviteStatusManager;

  private Provider<PrivilegedRestService> privilegedRestService;

  private Provider<IntentLauncher> intentLauncher;

  private Provider<InviteManager> inviteManager;

  private MembersInjector<ContactFragment> contactFragmentInjector;

  private Provider<SessionManager> sessionManager;

  private Provider<NotificationManager> notificationManager;

  private Provider<ChatSyncManager> chatSyncManager;

  private MembersInjector<FindFriendsFragment> findFriendsFragmentInjector;

  private Provider<VersionManager> versionManager;

  private Provider<VisibilityManager> visibilityManager;

  private Provider<CurrentUser> currentUser;

  private Provider<LiveManager> liveManager;

  private Provider<WaveManager> waveManager;

  private MembersInjector<InboxBaseActivity> inboxBaseActivityInjector;

  /**
   * Holds no logic of its own; it forwards to inboxBaseActivityInjector, so ImagePreviewActivity
   * gets only the fields that InboxBaseActivity's injector fills.
   */
  private MembersInjector<ImagePreviewActivity> imagePreviewActivityInjector;

  private Provider<SharedMediaManager> sharedMediaManager;

  private Provider<EventManager> eventManager;

  private Provider<FileManager> fileManager;

  private Provider<MessagingService> messagingService;

  private Provider<DateHeaderManager> dateHeaderManager;

  private MembersInjector<SharedMediaDetailFragment> sharedMediaDetailFragmentInjector;

  private MembersInjector<SharedMediaDetailItemFragment> sharedMediaDetailItemFragmentInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked both inputs;
   * the assert fires only when assertions are enabled.
   */
  private DaggerImagePreviewComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Start of the only way to create the component: set both inputs on the returned builder, then
   * call build().
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory and injector captures the provider objects passed to it
   * at creation, so every field must be set before the line that passes it on. Moving chatCreator
   * above context, for example, would hand ChatCreator_Factory a null provider.
   */
  private void initialize(final Builder builder) {  
    this.peopleManager = new co.draverix.messenger.ui.imagepreview.DaggerImagePreviewComponent$1(this, builder);
    // ScopedProvider keeps the first bus the module factory returns and hands back that same bus
    // on later get() calls for the life of this component.
    this.activityEventBus = ScopedProvider.create(ActivityModule_ProvideActivityEventBusFactory.create(builder.activityModule));

    this.context = ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));

    // Needs context and peopleManager, both assigned on the lines above.
    this.chatCreator = ChatCreator_Factory.create(context, peopleManager);

    this.primaryHandler = new co.draverix.messenger.ui.imagepreview.DaggerImagePreviewComponent$2(this, builder);

    // noOp() is passed as the superclass injector, so nothing beyond the fields this injector
    // handles is filled; SearchFragment gets the main-backed primaryHandler.
    this.searchFragmentInjector =
        SearchFragment_MembersInjector.create(
            MembersInjectors.noOp(), peopleManager, activityEventBus, chatCreator, primaryHandler);


    this.componentEventBus = new co.draverix.messenger.ui.imagepreview.DaggerImagePreviewComponent$3(this, builder);

    this.keyValueStore = new co.draverix.messenger.ui.imagepreview.DaggerImagePreviewComponent$4(this, builder);

    this.secondaryHandler = new co.draverix.messenger.ui.imagepreview.DaggerImagePreviewComponent$5(this, builder);

    // Receives the worker-backed secondaryHandler, not the primaryHandler given to SearchFragment,
    // and the parent's componentEventBus rather than the activity bus.
    this.contactListPresenter =
        ContactListPresenter_Factory.create(
            MembersInjectors.noOp(),
            peopleManager,
            keyValueStore,
            context,
            secondaryHandler,
            componentEventBus);

    this.networkStatusService = new co.draverix.messenger.ui.imagepreview.DaggerImagePreviewComponent$6(this, builder);

    this.inviteStatusManager = new co.draverix.messenger.ui.imagepreview.DaggerImagePreviewComponent$7(this, builder);

    this.privilegedRestService = new co.draverix.messenger.ui.imagepreview.DaggerImagePreviewComponent$8(this, builder);

    // Scoped, so inviteManager and inboxBaseActivityInjector share one IntentLauncher built from
    // the activity context.
    this.intentLauncher = ScopedProvider.create(IntentLauncher_Factory.create(context));

    // Depends on privilegedRestService and intentLauncher, so both must already be assigned.
    this.inviteManager =
        InviteManager_Factory.create(privilegedRestService, intentLauncher);

    // Gets both buses, activity-level and component-level, plus the presenter and invite providers
    // built above; all eight arguments must be non-null fields by this point.
    this.contactFragmentInjector =
        ContactFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            activityEventBus,
            componentEventBus,
            peopleManager,
            contactListPresenter,
            networkStatusService,
            inviteStatusManager,
            inviteManager);

    this.sessionManager = new co.draverix.messenger.ui.imagepreview.DaggerImagePreviewComponent$9(this, builder);

    this.notificationManager = new co.draverix.messenger.ui.imagepreview.DaggerImagePreviewComponent$10(this, builder);

    this.chatSyncManager = new co.draverix.messenger.ui.imagepreview.DaggerImagePreviewComponent$11(this, builder);

    // Combines the shared peopleManager, activity bus and keyValueStore with three parent-backed
    // providers created just above.
    this.findFriendsFragmentInjector =
        FindFriendsFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            peopleManager,
            activityEventBus,
            sessionManager,
            keyValueStore,
            notificationManager,
            chatSyncManager);

    this.versionManager = new co.draverix.messenger.ui.imagepreview.DaggerImagePreviewComponent$12(this, builder);

    this.visibilityManager = new co.draverix.messenger.ui.imagepreview.DaggerImagePreviewComponent$13(this, builder);

    this.currentUser = new co.draverix.messenger.ui.imagepreview.DaggerImagePreviewComponent$14(this, builder);

    this.liveManager = new co.draverix.messenger.ui.imagepreview.DaggerImagePreviewComponent$15(this, builder);

    this.waveManager = new co.draverix.messenger.ui.imagepreview.DaggerImagePreviewComponent$16(this, builder);

    // Built last among the activity pieces because it needs intentLauncher, inviteStatusManager
    // and the five parent providers assigned before it.
    this.inboxBaseActivityInjector =
        InboxBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            componentEventBus,
            activityEventBus,
            intentLauncher,
            versionManager,
            visibilityManager,
            currentUser,
            liveManager,
            waveManager,
            inviteStatusManager);

    // Must follow inboxBaseActivityInjector, since delegatingTo keeps the injector it is given at
    // this moment.
    this.imagePreviewActivityInjector = MembersInjectors.delegatingTo(inboxBaseActivityInjector);

    this.sharedMediaManager = new co.draverix.messenger.ui.imagepreview.DaggerImagePreviewComponent$17(this, builder);

    this.eventManager = new co.draverix.messenger.ui.imagepreview.DaggerImagePreviewComponent$18(this, builder);

    this.fileManager = new co.draverix.messenger.ui.imagepreview.DaggerImagePreviewComponent$19(this, builder);

    this.messagingService = new co.draverix.messenger.ui.imagepreview.DaggerImagePreviewComponent$20(this, builder);

    this.dateHeaderManager = new co.draverix.messenger.ui.imagepreview.DaggerImagePreviewComponent$21(this, builder);

    // Shared-media injectors reuse fileManager, eventManager and activityEventBus, so both are
    // built after those providers.
    this.sharedMediaDetailFragmentInjector =
        SharedMediaDetailFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            sharedMediaManager,
            activityEventBus,
            eventManager,
            fileManager,
            messagingService,
            dateHeaderManager);

    // Takes fileManager before eventManager, the reverse of the order used for
    // SharedMediaDetailFragment.
    this.sharedMediaDetailItemFragmentInjector =
        SharedMediaDetailItemFragment_MembersInjector.create(
            MembersInjectors.noOp(), fileManager, eventManager, activityEventBus);

  }

  @Override
  public void injectSearchFragment(SearchFragment fragment) {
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
  public void inject(ImagePreviewActivity activity) {
    // Runs the InboxBaseActivity injector on the activity, as set up in initialize().
    imagePreviewActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(SharedMediaDetailFragment fragment) {
    sharedMediaDetailFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SharedMediaDetailPagerView view) {
    // Fills no fields: the noOp injector does nothing with the pager view.
    MembersInjectors.noOp().injectMembers(view);
  }

  @Override
  public void inject(SharedMediaDetailItemFragment fragment) {
    sharedMediaDetailItemFragmentInjector.injectMembers(fragment);
  }

  /**
   * Both inputs are required. inboxComponent is package-visible because the $N factories read it
   * through the builder on every get(), so replacing it on this builder after build() changes what
   * those factories return.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    InboxComponent inboxComponent;

    private Builder() {}

    /**
     * Checks run here rather than in the setters, so the setters may be called in any order; a
     * missing input fails with IllegalStateException naming it.
     */
    public ImagePreviewComponent build() {
      if (activityModule == null) {
       throw new IllegalStateException("activityModule must be set");
     }
      if (inboxComponent == null) {
       throw new IllegalStateException("inboxComponent must be set");
     }
      return new DaggerImagePreviewComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException and returns this for chaining; a second call
     * replaces the earlier module.
     */
    public Builder setActivityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Same rules as setActivityModule; the component passed here is what every $N factory
     * delegates to.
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
