/*
 * Implements WebPageComponent. Construction runs initialize, which turns a Builder's
 * ActivityModule and AppComponent into providers and then into members-injectors, each stored in a
 * field for reuse. The module's event bus and context providers, and the launcher built from
 * context, are wrapped in DoubleCheck and hold one instance per component. Every nested
 * AppComponent-backed provider calls its accessor again on each get() and turns a null into a
 * NullPointerException. The inject methods only delegate to the prebuilt injectors, so all sharing
 * and caching is settled at construction.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.activity.WebPageActivity;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;
import co.draverix.messenger.ui.search.user.SearchFragment;
import co.draverix.messenger.ui.search.web.WebSearchFragment;
import co.draverix.messenger.ui.view.screen.WebPageScreen;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class WebPageInjector implements WebPageComponent {
  /**
   * activityEventBusProvider, from ActivityModule, and appEventBusProvider, from
   * AppComponent.eventBus(), have the same type. Only argument position keeps them apart.
   */
  private Provider<EventBus> activityEventBusProvider;
  /**
   * Handler source for the search and web search fragment injectors, read from
   * AppComponent.mainHandler() per get().
   */
  private Provider<Handler> handlerProvider;
  private Provider<PeopleManager> peopleManagerProvider;
  private Provider<UnblockUserAction> unblockUserActionProvider;
  private MembersInjector<SearchFragment> searchFragmentInjector;
  private MembersInjector<WebSearchFragment> webSearchFragmentInjector;
  /**
   * Bus taken from AppComponent, not the module. The presenter, contact fragment and web page
   * activity injectors take it.
   */
  private Provider<EventBus> appEventBusProvider;
  private Provider<KeyValueStore> keyValueStoreProvider;
  private Provider<Context> contextProvider;
  private Provider<ChatroomManager> chatroomManagerProvider;
  private Provider<InviteManager> inviteManagerProvider;
  /**
   * Uncached here. Each get() goes through ContactListPresenterFactory, which decides whether a
   * new presenter results.
   */
  private Provider<ContactListPresenter> contactListPresenterProvider;
  private Provider<NetworkStatus> networkStatusProvider;
  private Provider<InviteStatusManager> inviteStatusManagerProvider;
  private Provider<ActivityResultLauncher> launcherProvider;
  private MembersInjector<ContactFragment> contactFragmentInjector;
  private Provider<ProfileDependencies> accountManagerProvider;
  private Provider<NotificationManager> notificationManagerProvider;
  private Provider<ChatSyncManager> chatSyncManagerProvider;
  private MembersInjector<FindFriendsFragment> findFriendsFragmentInjector;
  private Provider<ChatEventHolder> chatEventHolderProvider;
  private Provider<ActivityTracker> activityTrackerProvider;
  private Provider<ChatSyncDependencies> currentUserProvider;
  private Provider<PresenceManager> presenceManagerProvider;
  private Provider<WaveManager> waveManagerProvider;
  private Provider<SocialMediaManager> socialMediaManagerProvider;
  private MembersInjector<WebPageActivity> webPageActivityInjector;
  /**
   * Needs only the module-scoped bus.
   */
  private MembersInjector<WebPageScreen> webPageScreenInjector;

  /**
   * Public way to build the component from a filled Builder. The byte is ignored and control goes
   * to the private constructor.
   */
  public WebPageInjector(Builder builder, byte marker) {
    this(builder);
  }

  private WebPageInjector(Builder builder) {
    // Enforced only when assertions are on. Otherwise a null builder surfaces as a
    // NullPointerException at builder.module in initialize.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Hands out a Builder with module and dependencies still null. Both must be set before the
   * builder reaches the constructor.
   */
  public static Builder builder() {
    // (byte) 0 selects Builder(byte); the value is unused.
    return new Builder((byte) 0);
  }

  /**
   * The suppressed unchecked warning comes from the raw double cast below. Each factory gets field
   * values as they are at its call, so moving an assignment below one of its consumers hands that
   * consumer null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first bus the module factory returns. The search, web search,
    // contact, find friends, activity and screen injectors all share it.
    this.activityEventBusProvider =
        DoubleCheck.provider(ActivityModuleEventBusFactory.create(builder.module));

    // AppComponent-backed providers keep builder.dependencies as it is now. A null here is noticed
    // only on the first get().
    this.handlerProvider = new HandlerProvider(builder.dependencies);

    this.peopleManagerProvider = new PeopleManagerProvider(builder.dependencies);

    this.unblockUserActionProvider = new SettingsProvider(builder.dependencies);

    // Only the module bus can reach this injector, because appEventBusProvider is assigned later.
    this.searchFragmentInjector =
        SearchFragment_MembersInjector.create(
            activityEventBusProvider, handlerProvider, peopleManagerProvider, unblockUserActionProvider);

    this.webSearchFragmentInjector =
        WebSearchFragment_MembersInjector.create(activityEventBusProvider, handlerProvider);

    // Unwrapped, so each get() yields whatever AppComponent.eventBus() returns at that time.
    this.appEventBusProvider = new OwnerProvider(builder.dependencies);

    // Must come before the presenter factory and the find friends injector, which both read it.
    this.keyValueStoreProvider = new KeyValueStoreProvider(builder.dependencies);

    // Needed before contactListPresenterProvider and launcherProvider.
    this.contextProvider = DoubleCheck.provider(ActivityModuleContextFactory.create(builder.module));

    // The chatroom and invite manager providers are consumed by the presenter and the contact
    // fragment injector.
    this.chatroomManagerProvider = new ChatroomManagerProvider(builder.dependencies);

    this.inviteManagerProvider = new InviteManagerProvider(builder.dependencies);

    // The raw-type double cast lets MembersInjectors.noOp() pass as MembersInjector<ContactListPresenter>.
    // After erasure nothing is checked at runtime.
    this.contactListPresenterProvider =
        ContactListPresenterFactory.create(
            (MembersInjector<ContactListPresenter>) (MembersInjector) MembersInjectors.noOp(),
            peopleManagerProvider,
            keyValueStoreProvider,
            contextProvider,
            appEventBusProvider,
            chatroomManagerProvider,
            inviteManagerProvider);

    // Used only by the contact fragment injector.
    this.networkStatusProvider = new ReplyProvider(builder.dependencies);

    // Also reused by the web page activity injector further down.
    this.inviteStatusManagerProvider = new InviteStatusManagerProvider(builder.dependencies);

    // Built from contextProvider and wrapped once, so every injector that takes it gets the same
    // instance.
    this.launcherProvider = DoubleCheck.provider(ActivityLauncherFactory.create(contextProvider));

    // The module bus goes first and the AppComponent bus second. Both are Provider<EventBus>, so
    // the compiler does not check their order here.
    this.contactFragmentInjector =
        ContactFragmentMembersInjector.create(
            activityEventBusProvider,
            appEventBusProvider,
            peopleManagerProvider,
            contactListPresenterProvider,
            networkStatusProvider,
            inviteStatusManagerProvider,
            inviteManagerProvider,
            launcherProvider,
            chatroomManagerProvider);

    // Consumed by find friends here, and again as the final argument to the web page activity
    // injector.
    this.accountManagerProvider = new PreferencesProvider(builder.dependencies);

    this.notificationManagerProvider = new NotificationManagerProvider(builder.dependencies);

    this.chatSyncManagerProvider = new ChatSyncManagerProvider(builder.dependencies);

    // Needs the people, account, key-value, notification and chat sync providers plus the module
    // bus, all assigned above.
    this.findFriendsFragmentInjector =
        FindFriendsFragmentMembersInjector.create(
            peopleManagerProvider,
            activityEventBusProvider,
            accountManagerProvider,
            keyValueStoreProvider,
            notificationManagerProvider,
            chatSyncManagerProvider);

    // These six providers are read only by the web page activity injector.
    this.chatEventHolderProvider = new AccountCacheProvider(builder.dependencies);

    this.activityTrackerProvider = new ActivityTrackerProvider(builder.dependencies);

    this.currentUserProvider = new ChatDataProvider(builder.dependencies);

    this.presenceManagerProvider = new AccountStateProvider(builder.dependencies);

    this.waveManagerProvider = new AccountSettingsProvider(builder.dependencies);

    this.socialMediaManagerProvider = new SocialMediaManagerProvider(builder.dependencies);

    // Providers are passed by position. appEventBusProvider and activityEventBusProvider are both
    // Provider<EventBus>, so a swap still compiles.
    this.webPageActivityInjector =
        WebPageActivityInjector.createInjector(
            appEventBusProvider,
            activityEventBusProvider,
            launcherProvider,
            chatEventHolderProvider,
            activityTrackerProvider,
            currentUserProvider,
            presenceManagerProvider,
            inviteStatusManagerProvider,
            waveManagerProvider,
            socialMediaManagerProvider,
            accountManagerProvider);

    // Takes only activityEventBusProvider, but still has to come after that field is assigned.
    this.webPageScreenInjector = WebPageScreenMembersInjector.create(activityEventBusProvider);
  }

  /**
   * Inherited through FragmentComponent, because WebPageComponent declares only the activity and
   * screen entries. Delegates without null checks of its own.
   */
  @Override
  public void inject(SearchFragment fragment) {
    searchFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WebSearchFragment fragment) {
    webSearchFragmentInjector.injectMembers(fragment);
  }

  /**
   * Injects through the contact fragment injector, which holds both event buses in the order set
   * in initialize.
   */
  @Override
  public void inject(ContactFragment fragment) {
    contactFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FindFriendsFragment fragment) {
    findFriendsFragmentInjector.injectMembers(fragment);
  }

  /**
   * Of the eleven providers behind this injector, only the module bus and the launcher return
   * cached instances.
   */
  @Override
  public void inject(WebPageActivity activity) {
    webPageActivityInjector.injectMembers(activity);
  }

  /**
   * Screen injection needs only the module-scoped bus.
   */
  @Override
  public void inject(WebPageScreen screen) {
    webPageScreenInjector.injectMembers(screen);
  }

  /**
   * Mutable holder read once by initialize. Reassigning its fields afterwards leaves an existing
   * component untouched.
   */
  public static final class Builder {
    /**
     * Source of the EventBus and Context factories.
     */
    public ActivityModule module;
    /**
     * Given to every nested provider, which calls one accessor on it per get().
     */
    public AppComponent dependencies;

    /**
     * The byte is not read. This is the constructor builder() calls.
     */
    Builder(byte marker) {
      this();
    }

    private Builder() {}
  }

  /**
   * Asks AppComponent.mainHandler() on every get() and keeps no copy.
   */
  static final class HandlerProvider implements Provider<Handler> {
    private final AppComponent component;

    HandlerProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public Handler get() {
      // Returns mainHandler() unchanged, or throws a NullPointerException with the message below
      // if it is null.
      return Preconditions.checkNotNull(
          component.mainHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads AppComponent.peopleManager() per get(). Four consumers share this one provider object.
   */
  static final class PeopleManagerProvider implements Provider<PeopleManager> {
    private final AppComponent component;

    PeopleManagerProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public PeopleManager get() {
      return Preconditions.checkNotNull(
          component.peopleManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads AppComponent.unblockUserAction() per get(). Only the search fragment injector takes it.
   */
  static final class SettingsProvider implements Provider<UnblockUserAction> {
    private final AppComponent component;

    SettingsProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public UnblockUserAction get() {
      return Preconditions.checkNotNull(
          component.unblockUserAction(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * A Provider<EventBus> like activityEventBusProvider, but it reads AppComponent.eventBus() on
   * each call with no caching.
   */
  static final class OwnerProvider implements Provider<EventBus> {
    private final AppComponent component;

    OwnerProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(
          component.eventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads AppComponent.keyValueStore() per get(), for the presenter and the find friends injector.
   */
  static final class KeyValueStoreProvider implements Provider<KeyValueStore> {
    private final AppComponent component;

    KeyValueStoreProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public KeyValueStore get() {
      return Preconditions.checkNotNull(
          component.keyValueStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads AppComponent.chatroomManager() per get().
   */
  static final class ChatroomManagerProvider implements Provider<ChatroomManager> {
    private final AppComponent component;

    ChatroomManagerProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public ChatroomManager get() {
      return Preconditions.checkNotNull(
          component.chatroomManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads AppComponent.inviteManager() per get().
   */
  static final class InviteManagerProvider implements Provider<InviteManager> {
    private final AppComponent component;

    InviteManagerProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public InviteManager get() {
      return Preconditions.checkNotNull(
          component.inviteManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies NetworkStatus from AppComponent.networkStatus() on each call.
   */
  static final class ReplyProvider implements Provider<NetworkStatus> {
    private final AppComponent component;

    ReplyProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public NetworkStatus get() {
      return Preconditions.checkNotNull(
          component.networkStatus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads AppComponent.inviteStatusManager() per get(). Used by two injectors.
   */
  static final class InviteStatusManagerProvider implements Provider<InviteStatusManager> {
    private final AppComponent component;

    InviteStatusManagerProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public InviteStatusManager get() {
      return Preconditions.checkNotNull(
          component.inviteStatusManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies ProfileDependencies from AppComponent.accountManager() per get().
   */
  static final class PreferencesProvider implements Provider<ProfileDependencies> {
    private final AppComponent component;

    PreferencesProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public ProfileDependencies get() {
      return Preconditions.checkNotNull(
          component.accountManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads AppComponent.notificationManager() per get(). Only find friends uses it.
   */
  static final class NotificationManagerProvider implements Provider<NotificationManager> {
    private final AppComponent component;

    NotificationManagerProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public NotificationManager get() {
      return Preconditions.checkNotNull(
          component.notificationManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads AppComponent.chatSyncManager() per get(). Likewise used only for find friends.
   */
  static final class ChatSyncManagerProvider implements Provider<ChatSyncManager> {
    private final AppComponent component;

    ChatSyncManagerProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public ChatSyncManager get() {
      return Preconditions.checkNotNull(
          component.chatSyncManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies ChatEventHolder from AppComponent.activityDependencies() per get().
   */
  static final class AccountCacheProvider implements Provider<ChatEventHolder> {
    private final AppComponent component;

    AccountCacheProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public ChatEventHolder get() {
      return Preconditions.checkNotNull(
          component.activityDependencies(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads AppComponent.activityTracker() per get().
   */
  static final class ActivityTrackerProvider implements Provider<ActivityTracker> {
    private final AppComponent component;

    ActivityTrackerProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public ActivityTracker get() {
      return Preconditions.checkNotNull(
          component.activityTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies ChatSyncDependencies from AppComponent.currentUser() on each call.
   */
  static final class ChatDataProvider implements Provider<ChatSyncDependencies> {
    private final AppComponent component;

    ChatDataProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public ChatSyncDependencies get() {
      return Preconditions.checkNotNull(
          component.currentUser(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies PresenceManager from AppComponent.presenceManager() per get().
   */
  static final class AccountStateProvider implements Provider<PresenceManager> {
    private final AppComponent component;

    AccountStateProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public PresenceManager get() {
      return Preconditions.checkNotNull(
          component.presenceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies WaveManager from AppComponent.waveManager() per get().
   */
  static final class AccountSettingsProvider implements Provider<WaveManager> {
    private final AppComponent component;

    AccountSettingsProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public WaveManager get() {
      return Preconditions.checkNotNull(
          component.waveManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads AppComponent.socialMediaManager() per get(). Only the web page activity injector takes
   * it.
   */
  static final class SocialMediaManagerProvider implements Provider<SocialMediaManager> {
    private final AppComponent component;

    SocialMediaManagerProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public SocialMediaManager get() {
      // A null from socialMediaManager() is rejected here with a NullPointerException rather than
      // returned.
      return Preconditions.checkNotNull(
          component.socialMediaManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
