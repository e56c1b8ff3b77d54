/*
 * Wires the activity-book activity and fragments, plus the search, contact and find-friends
 * fragments, to their dependencies, drawing activity-local objects from an ActivityModule and
 * shared ones from an InboxComponent. A Builder collects both, checks they are set, and passes
 * itself to the private constructor, which runs initialize once to create every provider and
 * members injector. Dependencies taken from the inbox component come through the numbered factory
 * classes, each reading the builder's inboxComponent field on every get. The inject methods only
 * hand their target to the matching injector prepared in initialize.
 */
package co.draverix.messenger.ui.activity.component;

import android.content.Context;
import android.os.Handler;

import co.draverix.delta.DeltaEngine;
import co.draverix.messenger.InboxComponent;
import co.draverix.messenger.activity.live.LiveManager;
import co.draverix.messenger.activity.live.WaveManager;
import co.draverix.messenger.activityBook.ActivityBookManager;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.app.manager.SessionManager;
import co.draverix.messenger.app.manager.VisibilityManager;
import co.draverix.messenger.dagger.ActivityModule;
import co.draverix.messenger.dagger.ActivityModule_ProvideActivityContextFactory;
import co.draverix.messenger.dagger.ActivityModule_ProvideActivityEventBusFactory;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.InviteManager_Factory;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.drawing.DrawingManager;
import co.draverix.messenger.network.NetworkStatusService;
import co.draverix.messenger.network.rest.service.PrivilegedRestService;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.ChatCreator;
import co.draverix.messenger.ui.ChatCreator_Factory;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity_MembersInjector;
import co.draverix.messenger.ui.activityBook.ActivityBookActivity;
import co.draverix.messenger.ui.activityBook.ActivityBookDetailsFragment;
import co.draverix.messenger.ui.activityBook.ActivityBookDetailsFragment_MembersInjector;
import co.draverix.messenger.ui.activityBook.ActivityBookDetailsPresenter;
import co.draverix.messenger.ui.activityBook.ActivityBookDetailsPresenter_Factory;
import co.draverix.messenger.ui.activityBook.ActivityBookGridFragment;
import co.draverix.messenger.ui.activityBook.ActivityBookGridFragmentV2;
import co.draverix.messenger.ui.activityBook.ActivityBookGridFragmentV2_MembersInjector;
import co.draverix.messenger.ui.activityBook.ActivityBookGridFragment_MembersInjector;
import co.draverix.messenger.ui.activityBook.ActivityBookGridPresenter;
import co.draverix.messenger.ui.activityBook.ActivityBookGridPresenter_Factory;
import co.draverix.messenger.ui.activityBook.ActivityBookPreviewDialogFragment;
import co.draverix.messenger.ui.activityBook.ActivityBookPreviewDialogFragment_MembersInjector;
import co.draverix.messenger.ui.activityBook.ActivityBookTabFragment;
import co.draverix.messenger.ui.activityBook.ActivityBookTabFragment_MembersInjector;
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

/**
 * Instances come only from Builder.build, since the constructor is private.
 */
public final class DaggerActivityBookComponent implements ActivityBookComponent {
  /**
   * Fills the fields InboxBaseActivity declares and also serves as the whole injector for
   * ActivityBookActivity.
   */
  private MembersInjector<InboxBaseActivity> inboxBaseActivityInjector;
  private MembersInjector<ActivityBookActivity> activityBookActivityInjector;
  private Provider<FileManager> fileManagerProvider;
  private Provider<ActivityBookManager> activityBookManagerProvider;
  private Provider<DrawingManager> drawingManagerProvider;
  private Provider<DeltaEngine> deltaEngineProvider;
  private Provider<ActivityBookDetailsPresenter> activityBookDetailsPresenterProvider;
  private MembersInjector<ActivityBookDetailsFragment> activityBookDetailsFragmentInjector;
  private Provider<ActivityBookGridPresenter> activityBookGridPresenterProvider;
  private MembersInjector<ActivityBookGridFragment> activityBookGridFragmentInjector;
  private MembersInjector<ActivityBookGridFragmentV2> activityBookGridFragmentV2Injector;
  private MembersInjector<ActivityBookTabFragment> activityBookTabFragmentInjector;
  private MembersInjector<ActivityBookPreviewDialogFragment> activityBookPreviewDialogFragmentInjector;
  private Provider<PeopleManager> peopleManagerProvider;
  /**
   * Activity-scoped bus from ActivityModule, separate from eventBusProvider, which comes from the
   * inbox component.
   */
  private Provider<EventBus> activityEventBusProvider;
  private Provider<Context> contextProvider;
  private Provider<ChatCreator> chatCreatorProvider;
  /**
   * Wraps the inbox component's main handler; secondaryHandlerProvider below wraps its worker
   * handler.
   */
  private Provider<Handler> primaryHandlerProvider;
  private MembersInjector<SearchFragment> searchFragmentInjector;
  private Provider<EventBus> eventBusProvider;
  private Provider<KeyValueStore> keyValueStoreProvider;
  private Provider<Handler> secondaryHandlerProvider;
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

  /**
   * Only build calls this, after checking both builder fields, so builder is non-null and every
   * provider is ready before the instance is returned.
   */
  private DaggerActivityBookComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Usage order: set the module and the inbox component, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory captures the provider fields passed to it at that
   * moment, so a provider must be assigned before any line that uses it; moving the
   * chatCreatorProvider line above contextProvider would pass a still-null field.
   */
  private void initialize(final Builder builder) {
    // Unscoped: each get goes back to the inbox component, so this component caches no
    // PeopleManager.
    this.peopleManagerProvider = new DaggerActivityBookComponent$1(this, builder);

    // ScopedProvider keeps the first instance, so all injections from one component share one
    // activity event bus; the same holds for the context and the IntentLauncher below.
    this.activityEventBusProvider = ScopedProvider.create(ActivityModule_ProvideActivityEventBusFactory.create(builder.activityModule));

    this.contextProvider = ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));

    // Not wrapped in ScopedProvider, so this component keeps no ChatCreator; each get calls the
    // factory again.
    this.chatCreatorProvider = ChatCreator_Factory.create(contextProvider, peopleManagerProvider);

    this.primaryHandlerProvider = new DaggerActivityBookComponent$2(this, builder);

    // A no-op injector is passed for the supertype, so only fields handled by
    // SearchFragment_MembersInjector are set; the raw cast makes noOp's generic type fit.
    this.searchFragmentInjector = SearchFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), peopleManagerProvider, activityEventBusProvider, chatCreatorProvider, primaryHandlerProvider);

    this.eventBusProvider = new DaggerActivityBookComponent$3(this, builder);

    this.keyValueStoreProvider = new DaggerActivityBookComponent$4(this, builder);

    this.secondaryHandlerProvider = new DaggerActivityBookComponent$5(this, builder);

    // The presenter gets the worker handler, while SearchFragment above gets the main handler.
    this.contactListPresenterProvider = ContactListPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), peopleManagerProvider, keyValueStoreProvider, contextProvider, secondaryHandlerProvider, eventBusProvider);

    this.networkStatusServiceProvider = new DaggerActivityBookComponent$6(this, builder);

    this.inviteStatusManagerProvider = new DaggerActivityBookComponent$7(this, builder);

    this.privilegedRestServiceProvider = new DaggerActivityBookComponent$8(this, builder);

    // One IntentLauncher per component, built from the scoped activity context.
    this.intentLauncherProvider = ScopedProvider.create(IntentLauncher_Factory.create(contextProvider));

    // Pairs the privileged REST service with the shared, activity-scoped IntentLauncher; the
    // InviteManager itself is not scoped here.
    this.inviteManagerProvider = InviteManager_Factory.create(privilegedRestServiceProvider, intentLauncherProvider);

    // ContactFragment receives both event buses: the activity-scoped one first, then the inbox
    // component's.
    this.contactFragmentInjector = ContactFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), activityEventBusProvider, eventBusProvider, peopleManagerProvider, contactListPresenterProvider, networkStatusServiceProvider, inviteStatusManagerProvider, inviteManagerProvider);

    this.sessionManagerProvider = new DaggerActivityBookComponent$9(this, builder);

    this.notificationManagerProvider = new DaggerActivityBookComponent$10(this, builder);

    this.chatSyncManagerProvider = new DaggerActivityBookComponent$11(this, builder);

    // Every dependency here except the activity event bus comes straight from the inbox component.
    this.findFriendsFragmentInjector = FindFriendsFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), peopleManagerProvider, activityEventBusProvider, sessionManagerProvider, keyValueStoreProvider, notificationManagerProvider, chatSyncManagerProvider);

    this.versionManagerProvider = new DaggerActivityBookComponent$12(this, builder);

    this.visibilityManagerProvider = new DaggerActivityBookComponent$13(this, builder);

    this.currentUserProvider = new DaggerActivityBookComponent$14(this, builder);

    this.liveManagerProvider = new DaggerActivityBookComponent$15(this, builder);

    this.waveManagerProvider = new DaggerActivityBookComponent$16(this, builder);

    // Nine providers: the two event buses, the scoped IntentLauncher and six objects from the
    // inbox component.
    this.inboxBaseActivityInjector = InboxBaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), eventBusProvider, activityEventBusProvider, intentLauncherProvider, versionManagerProvider, visibilityManagerProvider, currentUserProvider, liveManagerProvider, waveManagerProvider, inviteStatusManagerProvider);

    // ActivityBookActivity gets no injector of its own; injection reuses the InboxBaseActivity
    // injector, so only fields declared there are filled.
    this.activityBookActivityInjector = MembersInjectors.delegatingTo(inboxBaseActivityInjector);

    // These four providers serve only the activity-book presenters and fragments below.
    this.fileManagerProvider = new DaggerActivityBookComponent$17(this, builder);

    this.activityBookManagerProvider = new DaggerActivityBookComponent$18(this, builder);

    this.drawingManagerProvider = new DaggerActivityBookComponent$19(this, builder);

    this.deltaEngineProvider = new DaggerActivityBookComponent$20(this, builder);

    // Unscoped, so this component caches no details presenter; each get builds on DeltaEngine, the
    // current user and ActivityBookManager.
    this.activityBookDetailsPresenterProvider = ActivityBookDetailsPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), deltaEngineProvider, currentUserProvider, activityBookManagerProvider);

    this.activityBookDetailsFragmentInjector = ActivityBookDetailsFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), activityEventBusProvider, currentUserProvider, fileManagerProvider, activityBookManagerProvider, drawingManagerProvider, activityBookDetailsPresenterProvider);

    // Shared by both grid fragment injectors below, which take the same three providers in the
    // same order.
    this.activityBookGridPresenterProvider = ActivityBookGridPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), currentUserProvider, activityBookManagerProvider);

    this.activityBookGridFragmentInjector = ActivityBookGridFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), activityEventBusProvider, fileManagerProvider, activityBookGridPresenterProvider);

    this.activityBookGridFragmentV2Injector = ActivityBookGridFragmentV2_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), activityEventBusProvider, fileManagerProvider, activityBookGridPresenterProvider);

    // The tab fragment needs only the activity bus and ActivityBookManager.
    this.activityBookTabFragmentInjector = ActivityBookTabFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), activityEventBusProvider, activityBookManagerProvider);

    // Same inputs as the details fragment minus the drawing manager and presenter.
    this.activityBookPreviewDialogFragmentInjector = ActivityBookPreviewDialogFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), activityEventBusProvider, currentUserProvider, fileManagerProvider, activityBookManagerProvider);
  }

  /**
   * Each inject overload forwards to the injector prepared in initialize and adds no logic.
   */
  @Override
  public void inject(SearchFragment fragment) {
    searchFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ContactFragment fragment) {
    contactFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FindFriendsFragment fragment) {
    findFriendsFragmentInjector.injectMembers(fragment);
  }

  /**
   * Goes through the delegating injector, so only InboxBaseActivity's fields are set on the
   * activity.
   */
  @Override
  public void inject(ActivityBookActivity activity) {
    activityBookActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(ActivityBookDetailsFragment fragment) {
    activityBookDetailsFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ActivityBookGridFragment fragment) {
    activityBookGridFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ActivityBookGridFragmentV2 fragment) {
    activityBookGridFragmentV2Injector.injectMembers(fragment);
  }

  @Override
  public void inject(ActivityBookTabFragment fragment) {
    activityBookTabFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ActivityBookPreviewDialogFragment fragment) {
    activityBookPreviewDialogFragmentInjector.injectMembers(fragment);
  }

  /**
   * Collects the two required inputs; its private constructor makes builder() the only way to get
   * one.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    /**
     * Package-private, unlike activityModule, because the numbered factory classes read it
     * directly; they keep the builder, so they see this field's value at each get, not a copy
     * taken at build time.
     */
    InboxComponent inboxComponent;

    private Builder() {
    }

    /**
     * Both inputs are checked before any provider exists; calling build after only
     * setActivityModule throws IllegalStateException with "inboxComponent must be set".
     */
    public ActivityBookComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (inboxComponent == null) {
        throw new IllegalStateException("inboxComponent must be set");
      }
      return new DaggerActivityBookComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, earlier than build's check; returns this for
     * chaining.
     */
    public Builder setActivityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Calling this again after build changes what that component's factories read, because they
     * hold this same builder.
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
