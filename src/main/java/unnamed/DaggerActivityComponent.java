/*
 * Wires the activity-level injection graph. The constructor turns an ActivityModule and an
 * AppComponent into providers and builds one members injector per supported target, and each
 * inject method then hands its argument to the matching injector. Two kinds of provider are mixed:
 * module bindings wrapped by DoubleCheck.provider, which hand out one instance for the life of
 * this component, and nested providers that go back to AppComponent on every get(). All providers
 * and injectors are fixed at construction, so one component can inject any number of targets
 * without rebuilding anything.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import android.content.Context;
import android.os.Handler;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.SharedMediaManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;
import co.draverix.messenger.ui.imagepreview.DeltaImagePreviewActivity;
import co.draverix.messenger.ui.search.user.SearchFragment;
import co.draverix.messenger.ui.search.web.WebSearchFragment;
import co.draverix.messenger.ui.view.SharedMediaDetailPagerView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Like every field here, it is assigned once in the constructor; the six injectors are then
   * reused for every inject call of their type.
   */
  private MembersInjector<SearchFragment> searchFragmentInjector;

  private MembersInjector<WebSearchFragment> webSearchFragmentInjector;

  private MembersInjector<ContactFragment> contactFragmentInjector;

  private MembersInjector<FindFriendsFragment> findFriendsFragmentInjector;

  private MembersInjector<DeltaImagePreviewActivity> deltaImagePreviewActivityInjector;

  private MembersInjector<SharedMediaDetailFragment> sharedMediaDetailFragmentInjector;

  /**
   * Module-bound and cached; passed to ContactFragment, FindFriendsFragment, the image preview
   * activity, the detail fragment and both search fragments.
   */
  private Provider<EventBus> provideEventBusProvider;

  /**
   * Read from AppComponent; passed to the contact list presenter factory, ContactFragment and the
   * image preview activity.
   */
  private Provider<EventBus> eventBusProvider;

  /**
   * Only the image preview activity uses this provider and the next four.
   */
  private Provider<ChatEventHolder> chatEventHolderProvider;

  private Provider<ActivityTracker> activityTrackerProvider;

  private Provider<ChatSyncDependencies> currentUserProvider;

  private Provider<PresenceManager> presenceManagerProvider;

  private Provider<WaveManager> waveManagerProvider;

  /**
   * Used by the contact list presenter factory and FindFriendsFragment.
   */
  private Provider<KeyValueStore> keyValueStoreProvider;

  /**
   * Module-bound and cached; also the input to the ActivityResultLauncher factory.
   */
  private Provider<Context> contextProvider;

  private Provider<ChatroomManager> chatroomManagerProvider;

  /**
   * Shared by the contact list presenter, ContactFragment, FindFriendsFragment and SearchFragment.
   */
  private Provider<PeopleManager> peopleManagerProvider;

  private Provider<InviteManager> inviteManagerProvider;

  /**
   * Not wrapped in DoubleCheck here; only ContactFragment's injector uses it.
   */
  private Provider<ContactListPresenter> contactListPresenterProvider;

  private Provider<NetworkStatus> networkStatusProvider;

  /**
   * Used by ContactFragment and the image preview activity.
   */
  private Provider<InviteStatusManager> inviteStatusManagerProvider;

  /**
   * Cached after the first get(), so ContactFragment and the image preview activity receive the
   * same launcher from one component.
   */
  private Provider<ActivityResultLauncher> activityResultLauncherProvider;

  private Provider<NotificationManager> notificationManagerProvider;

  private Provider<ChatSyncManager> chatSyncManagerProvider;

  private Provider<SocialMediaManager> socialMediaManagerProvider;

  /**
   * Backed by AppComponent.accountManager(); used by FindFriendsFragment and the image preview
   * activity.
   */
  private Provider<ProfileDependencies> profileDependenciesProvider;

  /**
   * The fields from here through fileManagerProvider feed only SharedMediaDetailFragment.
   */
  private Provider<DeltaChatMessageQueue> deltaChatMessageQueueProvider;

  private Provider<DateHeaderProvider> dateHeaderProviderProvider;

  private Provider<SharedMediaManager> sharedMediaManagerProvider;

  private Provider<DeltaEventManager> deltaEventManagerProvider;

  private Provider<FileManager> fileManagerProvider;

  /**
   * Backed by mainHandler() and given to both search fragments; unblockUserActionProvider goes to
   * SearchFragment alone.
   */
  private Provider<Handler> handlerProvider;

  private Provider<UnblockUserAction> unblockUserActionProvider;

  /**
   * Public entry point that ignores its byte and delegates. The builder's fields are read during
   * construction and the builder itself is not kept.
   */
  public DaggerActivityComponent(Builder builder, byte ignored) {
    this(builder);
  }

  /**
   * Statement order follows dependency order: each provider field must be assigned before a
   * create() call reads it, because a field that is still null at that point would be captured as
   * null.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    // Module bindings are passed through DoubleCheck.provider. The AppComponent-backed providers are not, so each
    // of their get() calls goes to AppComponent again.
    this.provideEventBusProvider =
        DoubleCheck.provider(ActivityModuleEventBusFactory.create(builder.module));
    // Both EventBus providers have the same type. This one reads AppComponent.eventBus(), while
    // provideEventBusProvider comes from the module, so which one a consumer gets depends only on
    // argument position.
    this.eventBusProvider = new PresenterProvider(builder.dependencies);
    this.keyValueStoreProvider = new KeyValueStoreProvider(builder.dependencies);
    this.contextProvider =
        DoubleCheck.provider(ActivityModuleContextFactory.create(builder.module));
    this.chatroomManagerProvider = new ChatroomManagerProvider(builder.dependencies);
    this.peopleManagerProvider = new PeopleManagerProvider(builder.dependencies);
    this.inviteManagerProvider = new InviteManagerProvider(builder.dependencies);
    // The raw cast lets the shared no-op injector stand as ContactListPresenter's members
    // injector. Arguments must follow the factory's parameter order.
    this.contactListPresenterProvider =
        ContactListPresenterFactory.create(
            (MembersInjector) MembersInjectors.noOp(),
            peopleManagerProvider,
            keyValueStoreProvider,
            contextProvider,
            eventBusProvider,
            chatroomManagerProvider,
            inviteManagerProvider);
    this.networkStatusProvider = new NetworkStatusProvider(builder.dependencies);
    this.inviteStatusManagerProvider = new InviteStatusManagerProvider(builder.dependencies);
    // Built from the module context provider and passed through DoubleCheck.provider.
    this.activityResultLauncherProvider =
        DoubleCheck.provider(ActivityLauncherFactory.create(contextProvider));
    // ContactFragment receives the module EventBus provider first and the AppComponent one second.
    this.contactFragmentInjector =
        ContactFragmentMembersInjector.create(
            provideEventBusProvider,
            eventBusProvider,
            peopleManagerProvider,
            contactListPresenterProvider,
            networkStatusProvider,
            inviteStatusManagerProvider,
            inviteManagerProvider,
            activityResultLauncherProvider,
            chatroomManagerProvider);
    // Assigned here, just before FindFriendsFragment, the first injector that needs it.
    this.profileDependenciesProvider = new AccountManagerProvider(builder.dependencies);
    this.notificationManagerProvider = new NotificationManagerProvider(builder.dependencies);
    this.chatSyncManagerProvider = new ChatSyncManagerProvider(builder.dependencies);
    this.findFriendsFragmentInjector =
        FindFriendsFragmentMembersInjector.create(
            peopleManagerProvider,
            provideEventBusProvider,
            profileDependenciesProvider,
            keyValueStoreProvider,
            notificationManagerProvider,
            chatSyncManagerProvider);
    // Six AppComponent providers used only by the image preview activity, set just before its
    // injector is built.
    this.chatEventHolderProvider = new InboxImageLoaderProvider(builder.dependencies);
    this.activityTrackerProvider = new ActivityTrackerProvider(builder.dependencies);
    this.currentUserProvider = new CurrentUserProvider(builder.dependencies);
    this.presenceManagerProvider = new PresenceManagerProvider(builder.dependencies);
    this.waveManagerProvider = new WaveManagerProvider(builder.dependencies);
    this.socialMediaManagerProvider = new SocialMediaManagerProvider(builder.dependencies);
    // Here the AppComponent EventBus provider comes first and the module one second, the reverse of
    // ContactFragment. Swapping them still compiles.
    this.deltaImagePreviewActivityInjector =
        DeltaImagePreviewActivityMembersInjector.create(
            eventBusProvider,
            provideEventBusProvider,
            activityResultLauncherProvider,
            chatEventHolderProvider,
            activityTrackerProvider,
            currentUserProvider,
            presenceManagerProvider,
            inviteStatusManagerProvider,
            waveManagerProvider,
            socialMediaManagerProvider,
            profileDependenciesProvider);
    // Five providers for the detail fragment's injector, set just before it is built.
    this.sharedMediaManagerProvider = new SharedMediaManagerProvider(builder.dependencies);
    this.deltaChatMessageQueueProvider = new DeltaChatMessageQueueProvider(builder.dependencies);
    this.deltaEventManagerProvider = new DeltaEventManagerProvider(builder.dependencies);
    this.fileManagerProvider = new FileManagerProvider(builder.dependencies);
    this.dateHeaderProviderProvider = new DateHeaderProviderProvider(builder.dependencies);
    // The detail fragment gets the module EventBus provider in second position, after the shared media
    // manager.
    this.sharedMediaDetailFragmentInjector =
        SharedMediaDetailFragmentMembersInjector.create(
            sharedMediaManagerProvider,
            provideEventBusProvider,
            deltaEventManagerProvider,
            fileManagerProvider,
            deltaChatMessageQueueProvider,
            dateHeaderProviderProvider);
    // The search fragments get the cached module EventBus, not the AppComponent one.
    this.handlerProvider = new HandlerProvider(builder.dependencies);
    this.unblockUserActionProvider = new UnblockUserActionProvider(builder.dependencies);
    this.searchFragmentInjector =
        SearchFragment_MembersInjector.create(
            provideEventBusProvider, handlerProvider, peopleManagerProvider, unblockUserActionProvider);
    this.webSearchFragmentInjector =
        WebSearchFragment_MembersInjector.create(provideEventBusProvider, handlerProvider);
  }

  /**
   * Returns a builder whose two fields start null. Nothing here checks them, so a null
   * dependencies fails only when a nested provider's get() calls into it.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Like the five overloads after it, this only forwards to an injector built in the constructor,
   * so a call does no graph building.
   */
  @Override
  public final void inject(SearchFragment fragment) {
    searchFragmentInjector.injectMembers(fragment);
  }

  @Override
  public final void inject(WebSearchFragment fragment) {
    webSearchFragmentInjector.injectMembers(fragment);
  }

  @Override
  public final void inject(ContactFragment fragment) {
    contactFragmentInjector.injectMembers(fragment);
  }

  @Override
  public final void inject(FindFriendsFragment fragment) {
    findFriendsFragmentInjector.injectMembers(fragment);
  }

  /**
   * The injector throws NullPointerException for a null activity before any field is set.
   */
  @Override
  public final void inject(DeltaImagePreviewActivity activity) {
    deltaImagePreviewActivityInjector.injectMembers(activity);
  }

  @Override
  public final void inject(SharedMediaDetailFragment fragment) {
    sharedMediaDetailFragmentInjector.injectMembers(fragment);
  }

  /**
   * No prepared injector here. The shared no-op injector is used directly.
   */
  @Override
  public final void inject(SharedMediaDetailPagerView view) {
    // Nothing is set on the view.
    MembersInjectors.<SharedMediaDetailPagerView>noOp().injectMembers(view);
  }

  public static final class Builder {
    /**
     * Read by the constructor only for the EventBus and Context factories.
     */
    public ActivityModule module;
    /**
     * Held by reference inside every nested provider; all AppComponent-backed values are fetched
     * from it lazily.
     */
    public AppComponent dependencies;

    Builder(byte ignored) {
      this();
    }

    private Builder() {}
  }

  /**
   * Every nested provider holds the AppComponent and calls one accessor on each get(). It passes
   * the result to Preconditions.checkNotNull with the message for a null return, and caches nothing.
   */
  static final class PresenterProvider implements Provider<EventBus> {
    private final AppComponent appComponent;

    /**
     * Unlike provideEventBusProvider, each get() here goes back to eventBus() again.
     */
    @Override
    public final EventBus get() {
      return Preconditions.checkNotNull(
          appComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
    }

    PresenterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Supplies keyValueStore(); this one instance feeds both the contact list presenter factory and
   * FindFriendsFragment.
   */
  static final class KeyValueStoreProvider implements Provider<KeyValueStore> {
    private final AppComponent appComponent;

    @Override
    public final KeyValueStore get() {
      return Preconditions.checkNotNull(
          appComponent.keyValueStore(),
          "Cannot return null from a non-@Nullable component method");
    }

    KeyValueStoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Supplies chatroomManager() to the contact list presenter factory and ContactFragment.
   */
  static final class ChatroomManagerProvider implements Provider<ChatroomManager> {
    private final AppComponent appComponent;

    @Override
    public final ChatroomManager get() {
      return Preconditions.checkNotNull(
          appComponent.chatroomManager(),
          "Cannot return null from a non-@Nullable component method");
    }

    ChatroomManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Supplies peopleManager(); four consumers share this one provider instance.
   */
  static final class PeopleManagerProvider implements Provider<PeopleManager> {
    private final AppComponent appComponent;

    @Override
    public final PeopleManager get() {
      return Preconditions.checkNotNull(
          appComponent.peopleManager(),
          "Cannot return null from a non-@Nullable component method");
    }

    PeopleManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Supplies inviteManager() to the contact list presenter factory and ContactFragment.
   */
  static final class InviteManagerProvider implements Provider<InviteManager> {
    private final AppComponent appComponent;

    @Override
    public final InviteManager get() {
      return Preconditions.checkNotNull(
          appComponent.inviteManager(),
          "Cannot return null from a non-@Nullable component method");
    }

    InviteManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Backs networkStatusProvider.
   */
  static final class NetworkStatusProvider implements Provider<NetworkStatus> {
    private final AppComponent appComponent;

    /**
     * Goes to networkStatus() on each call; ContactFragment is its only consumer.
     */
    @Override
    public final NetworkStatus get() {
      return Preconditions.checkNotNull(
          appComponent.networkStatus(), "Cannot return null from a non-@Nullable component method");
    }

    NetworkStatusProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Supplies inviteStatusManager() to ContactFragment and the image preview activity.
   */
  static final class InviteStatusManagerProvider implements Provider<InviteStatusManager> {
    private final AppComponent appComponent;

    @Override
    public final InviteStatusManager get() {
      return Preconditions.checkNotNull(
          appComponent.inviteStatusManager(),
          "Cannot return null from a non-@Nullable component method");
    }

    InviteStatusManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Backs profileDependenciesProvider.
   */
  static final class AccountManagerProvider implements Provider<ProfileDependencies> {
    private final AppComponent appComponent;

    /**
     * Calls accountManager(), whose result is typed ProfileDependencies; FindFriendsFragment and
     * the image preview activity receive it.
     */
    @Override
    public final ProfileDependencies get() {
      return Preconditions.checkNotNull(
          appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
    }

    AccountManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Supplies notificationManager() to FindFriendsFragment only.
   */
  static final class NotificationManagerProvider
      implements Provider<NotificationManager> {
    private final AppComponent appComponent;

    @Override
    public final NotificationManager get() {
      return Preconditions.checkNotNull(
          appComponent.notificationManager(),
          "Cannot return null from a non-@Nullable component method");
    }

    NotificationManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Supplies chatSyncManager() to FindFriendsFragment only.
   */
  static final class ChatSyncManagerProvider implements Provider<ChatSyncManager> {
    private final AppComponent appComponent;

    @Override
    public final ChatSyncManager get() {
      return Preconditions.checkNotNull(
          appComponent.chatSyncManager(),
          "Cannot return null from a non-@Nullable component method");
    }

    ChatSyncManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Calls activityDependencies() and returns the value as a ChatEventHolder; the image preview
   * activity passes this provider to injectImageLoader.
   */
  static final class InboxImageLoaderProvider implements Provider<ChatEventHolder> {
    private final AppComponent appComponent;

    @Override
    public final ChatEventHolder get() {
      return Preconditions.checkNotNull(
          appComponent.activityDependencies(), "Cannot return null from a non-@Nullable component method");
    }

    InboxImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Supplies activityTracker() to the image preview activity.
   */
  static final class ActivityTrackerProvider implements Provider<ActivityTracker> {
    private final AppComponent appComponent;

    @Override
    public final ActivityTracker get() {
      return Preconditions.checkNotNull(
          appComponent.activityTracker(), "Cannot return null from a non-@Nullable component method");
    }

    ActivityTrackerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Calls currentUser(), typed ChatSyncDependencies; the preview activity passes it to
   * injectSessionManager.
   */
  static final class CurrentUserProvider implements Provider<ChatSyncDependencies> {
    private final AppComponent appComponent;

    @Override
    public final ChatSyncDependencies get() {
      return Preconditions.checkNotNull(
          appComponent.currentUser(), "Cannot return null from a non-@Nullable component method");
    }

    CurrentUserProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Supplies presenceManager() to the image preview activity.
   */
  static final class PresenceManagerProvider implements Provider<PresenceManager> {
    private final AppComponent appComponent;

    @Override
    public final PresenceManager get() {
      return Preconditions.checkNotNull(
          appComponent.presenceManager(), "Cannot return null from a non-@Nullable component method");
    }

    PresenceManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Supplies waveManager(); the preview activity hands it to injectWaveNotifier.
   */
  static final class WaveManagerProvider implements Provider<WaveManager> {
    private final AppComponent appComponent;

    @Override
    public final WaveManager get() {
      return Preconditions.checkNotNull(
          appComponent.waveManager(), "Cannot return null from a non-@Nullable component method");
    }

    WaveManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Supplies socialMediaManager() to the image preview activity.
   */
  static final class SocialMediaManagerProvider implements Provider<SocialMediaManager> {
    private final AppComponent appComponent;

    @Override
    public final SocialMediaManager get() {
      return Preconditions.checkNotNull(
          appComponent.socialMediaManager(),
          "Cannot return null from a non-@Nullable component method");
    }

    SocialMediaManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Supplies sharedMediaManager() as the first argument to the detail fragment's injector.
   */
  static final class SharedMediaManagerProvider implements Provider<SharedMediaManager> {
    private final AppComponent appComponent;

    @Override
    public final SharedMediaManager get() {
      return Preconditions.checkNotNull(
          appComponent.sharedMediaManager(),
          "Cannot return null from a non-@Nullable component method");
    }

    SharedMediaManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Supplies deltaChatMessageQueue() as the fifth argument to the detail fragment's injector.
   */
  static final class DeltaChatMessageQueueProvider implements Provider<DeltaChatMessageQueue> {
    private final AppComponent appComponent;

    @Override
    public final DeltaChatMessageQueue get() {
      return Preconditions.checkNotNull(
          appComponent.deltaChatMessageQueue(),
          "Cannot return null from a non-@Nullable component method");
    }

    DeltaChatMessageQueueProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Supplies deltaEventManager() as the third argument for the detail fragment.
   */
  static final class DeltaEventManagerProvider implements Provider<DeltaEventManager> {
    private final AppComponent appComponent;

    @Override
    public final DeltaEventManager get() {
      return Preconditions.checkNotNull(
          appComponent.deltaEventManager(),
          "Cannot return null from a non-@Nullable component method");
    }

    DeltaEventManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Supplies fileManager() as the fourth argument for the detail fragment.
   */
  static final class FileManagerProvider implements Provider<FileManager> {
    private final AppComponent appComponent;

    @Override
    public final FileManager get() {
      return Preconditions.checkNotNull(
          appComponent.fileManager(),
          "Cannot return null from a non-@Nullable component method");
    }

    FileManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Supplies dateHeaderProvider() as the last argument for the detail fragment.
   */
  static final class DateHeaderProviderProvider implements Provider<DateHeaderProvider> {
    private final AppComponent appComponent;

    @Override
    public final DateHeaderProvider get() {
      return Preconditions.checkNotNull(
          appComponent.dateHeaderProvider(),
          "Cannot return null from a non-@Nullable component method");
    }

    DateHeaderProviderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Calls mainHandler(); both search fragments get this same provider, second in each argument
   * list.
   */
  static final class HandlerProvider implements Provider<Handler> {
    private final AppComponent appComponent;

    @Override
    public final Handler get() {
      return Preconditions.checkNotNull(
          appComponent.mainHandler(),
          "Cannot return null from a non-@Nullable component method");
    }

    HandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Supplies unblockUserAction() as the last argument for SearchFragment.
   */
  static final class UnblockUserActionProvider implements Provider<UnblockUserAction> {
    private final AppComponent appComponent;

    @Override
    public final UnblockUserAction get() {
      return Preconditions.checkNotNull(
          appComponent.unblockUserAction(),
          "Cannot return null from a non-@Nullable component method");
    }

    UnblockUserActionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }
}
