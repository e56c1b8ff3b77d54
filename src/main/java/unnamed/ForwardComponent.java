/*
 * Builds, once per instance, the providers and members-injectors that fill the injected members of
 * ForwardActivity and of the search, web search, contact, find-friends and forward fragments. A
 * caller takes a Builder from builder(), sets activityModule and appComponent, and passes it to
 * the public constructor, which runs initialize once. initialize assigns each provider before the
 * factory or injector that takes it. The activity module's event bus, context and activity result
 * launcher are cached per component through DoubleCheck, while the nested provider classes ask the
 * app component again on every get(). Each inject overload hands its target to the injector built
 * for that type.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import dagger.internal.MembersInjectors;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import android.content.Context;
import android.os.Handler;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.loader.ChatLoader;
import co.draverix.messenger.data.manager.BroadcastManager;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.activity.ForwardActivity;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;
import co.draverix.messenger.ui.fragment.ForwardFragment;
import co.draverix.messenger.ui.search.user.SearchFragment;
import co.draverix.messenger.ui.search.web.WebSearchFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForwardComponent implements ForwardComponent2 {
  /**
   * DoubleCheck keeps the first context from the activity module, shared by the contact list
   * presenter and the activity result launcher.
   */
  private Provider<Context> contextProvider;

  /**
   * Filled from the app component's eventBus(). provideEventBusProvider has the same type but comes from
   * the activity module, so mixing the two up in an argument list still compiles.
   */
  private Provider<EventBus> eventBusProvider;

  /**
   * Read by the contact list presenter and by the contact, find-friends and forward fragment
   * injectors; each get() goes back to the app component.
   */
  private Provider<KeyValueStore> keyValueStoreProvider;

  /**
   * Shared by the contact list presenter and the contact, search and find-friends injectors.
   */
  private Provider<PeopleManager> peopleManagerProvider;

  private Provider<ChatroomManager> chatroomManagerProvider;

  private Provider<InviteManager> inviteManagerProvider;

  /**
   * Not wrapped in DoubleCheck, so every get() runs ContactListPresenterFactory again; any reuse
   * is up to that factory.
   */
  private Provider<ContactListPresenter> contactListPresenterProvider;

  /**
   * Filled by ChatListDependenciesProvider from appComponent.networkStatus(); only the contact
   * injector takes it.
   */
  private Provider<NetworkStatus> networkStatusProvider;

  /**
   * Used by the contact fragment and forward activity injectors.
   */
  private Provider<InviteStatusManager> inviteStatusManagerProvider;

  /**
   * Cached by DoubleCheck, so the contact fragment and the forward activity read the same launcher
   * for the life of this component.
   */
  private Provider<ActivityResultLauncher> activityResultLauncherProvider;

  private MembersInjector<ContactFragment> contactFragmentInjector;

  /**
   * Holds ChatEventHolder values that ActivityDependenciesProvider reads from
   * appComponent.activityDependencies().
   */
  private Provider<ChatEventHolder> chatEventHolderProvider;

  /**
   * Filled by ChatDependenciesProvider from appComponent.activityTracker().
   */
  private Provider<ActivityTracker> activityTrackerProvider;

  /**
   * Filled by ChatSyncDependenciesProvider from appComponent.currentUser(); the forward activity
   * and forward fragment injectors take it.
   */
  private Provider<ChatSyncDependencies> chatSyncDependenciesProvider;

  /**
   * Filled by InboxDependenciesProvider from appComponent.presenceManager().
   */
  private Provider<PresenceManager> presenceManagerProvider;

  /**
   * Filled by SocialDependenciesProvider from appComponent.waveManager().
   */
  private Provider<WaveManager> waveManagerProvider;

  private Provider<SocialMediaManager> socialMediaManagerProvider;

  /**
   * Filled by ProfileDependenciesProvider from appComponent.accountManager(); read by the activity
   * and find-friends injectors.
   */
  private Provider<ProfileDependencies> profileDependenciesProvider;

  private MembersInjector<ForwardActivity> forwardActivityInjector;

  /**
   * Comes from the activity module. eventBusProvider is the same-typed value from the app component.
   */
  private Provider<EventBus> provideEventBusProvider;

  /**
   * Supplies appComponent.mainHandler() to the search and web search injectors.
   */
  private Provider<Handler> handlerProvider;

  /**
   * Filled by ContactStateProvider; only the search injector takes it.
   */
  private Provider<UnblockUserAction> unblockUserActionProvider;

  private MembersInjector<SearchFragment> searchFragmentInjector;

  private MembersInjector<WebSearchFragment> webSearchFragmentInjector;

  /**
   * Only the find-friends injector takes the notification manager and the chat sync manager.
   */
  private Provider<NotificationManager> notificationManagerProvider;

  private Provider<ChatSyncManager> chatSyncManagerProvider;

  private MembersInjector<FindFriendsFragment> findFriendsFragmentInjector;

  /**
   * The chat loader, delta event, file and broadcast manager providers each read one app-component
   * method per get().
   */
  private Provider<ChatLoader> chatLoaderProvider;

  private Provider<DeltaEventManager> deltaEventManagerProvider;

  private Provider<FileManager> fileManagerProvider;

  private Provider<BroadcastManager> broadcastManagerProvider;

  /**
   * Holds ChatStateStore, read from the app component's notificationDependencies().
   */
  private Provider<ChatStateStore> chatStateStoreProvider;

  private MembersInjector<ForwardFragment> forwardFragmentInjector;

  // Entry point for callers that build the component from a filled-in builder; the byte is ignored.
  public ForwardComponent(Builder builder, byte unused) {
    // Delegates so that initialize runs once per instance.
    this(builder);
  }

  private ForwardComponent(Builder builder) {
    // Checked only when Java assertions are enabled; without them a null builder fails in
    // initialize at builder.activityModule with a NullPointerException.
    assert builder != null;
    // After this every field is assigned, so the inject overloads can be used at once.
    initialize(builder);
  }

  public static Builder builder() {
    // Returns a Builder whose two fields are null until the caller sets them; initialize reads
    // both.
    return new Builder();
  }

  /**
   * Needed for the raw double casts of MembersInjectors.noOp() to typed MembersInjector values.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters: every factory below receives the field as it stands when called. A provider
    // used before its assignment would be passed as null. These two go first because the
    // activity result launcher provider, the contact list presenter and most injectors read them.
    this.provideEventBusProvider = DoubleCheck.provider(ActivityModuleEventBusFactory.create(builder.activityModule));

    // Cached the same way; the contact list presenter and the activity result launcher capture
    // this provider later on.
    this.contextProvider = DoubleCheck.provider(ActivityModuleContextFactory.create(builder.activityModule));

        // From here app-component values come through nested providers that keep only the
        // component reference.
        this.eventBusProvider = new UtilsProvider(builder.appComponent);

        this.keyValueStoreProvider = new KeyValueStoreProvider(builder.appComponent);

        this.peopleManagerProvider = new PeopleManagerProvider(builder.appComponent);

        this.chatroomManagerProvider = new ChatroomManagerProvider(builder.appComponent);

        this.inviteManagerProvider = new InviteManagerProvider(builder.appComponent);

        // Every provider passed here is assigned above; the members injector is a no-op, so the
        // factory's injection step sets nothing on the presenter.
        this.contactListPresenterProvider = ContactListPresenterFactory.create((MembersInjector<ContactListPresenter>) (MembersInjector) MembersInjectors.noOp(), peopleManagerProvider, keyValueStoreProvider, contextProvider, eventBusProvider, chatroomManagerProvider, inviteManagerProvider);

        this.networkStatusProvider = new ChatListDependenciesProvider(builder.appComponent);

        this.inviteStatusManagerProvider = new InviteStatusManagerProvider(builder.appComponent);

        // contextProvider is set by now, so the factory gets a non-null provider and DoubleCheck
        // builds the launcher once.
        this.activityResultLauncherProvider = DoubleCheck.provider(ActivityLauncherFactory.create(contextProvider));

        // Positional arguments. The first two are both Provider<EventBus>, so their order is not
        // type-checked.
        this.contactFragmentInjector = ContactFragmentMembersInjector.create(provideEventBusProvider, eventBusProvider, peopleManagerProvider, contactListPresenterProvider, networkStatusProvider, inviteStatusManagerProvider, inviteManagerProvider, activityResultLauncherProvider, chatroomManagerProvider);

        // These seven providers must all be assigned before forwardActivityInjector, which takes
        // them.
        this.chatEventHolderProvider = new ActivityDependenciesProvider(builder.appComponent);

        this.activityTrackerProvider = new ChatDependenciesProvider(builder.appComponent);

        this.chatSyncDependenciesProvider = new ChatSyncDependenciesProvider(builder.appComponent);

        this.presenceManagerProvider = new InboxDependenciesProvider(builder.appComponent);

        this.waveManagerProvider = new SocialDependenciesProvider(builder.appComponent);

        this.socialMediaManagerProvider = new SocialMediaManagerProvider(builder.appComponent);

        this.profileDependenciesProvider = new ProfileDependenciesProvider(builder.appComponent);

        // The app-component bus comes first here and the activity-module bus second, the reverse
        // of the contact fragment's order.
        this.forwardActivityInjector = ForwardActivityMembersInjector.create(eventBusProvider, provideEventBusProvider, activityResultLauncherProvider, chatEventHolderProvider, activityTrackerProvider, chatSyncDependenciesProvider, presenceManagerProvider, inviteStatusManagerProvider, waveManagerProvider, socialMediaManagerProvider, profileDependenciesProvider);

        this.handlerProvider = new HandlerProvider(builder.appComponent);

        this.unblockUserActionProvider = new ContactStateProvider(builder.appComponent);

        // Gets the activity-module bus only, plus the handler, people manager and
        // unblock-user-action providers assigned above it.
        this.searchFragmentInjector = SearchFragment_MembersInjector.create(provideEventBusProvider, handlerProvider, peopleManagerProvider, unblockUserActionProvider);

        // Takes the activity-module bus and the main handler.
        this.webSearchFragmentInjector = WebSearchFragment_MembersInjector.create(provideEventBusProvider, handlerProvider);

        this.notificationManagerProvider = new NotificationManagerProvider(builder.appComponent);

        this.chatSyncManagerProvider = new ChatSyncManagerProvider(builder.appComponent);

        // Its notification and chat sync manager providers are assigned on the two steps just
        // above.
        this.findFriendsFragmentInjector = FindFriendsFragmentMembersInjector.create(peopleManagerProvider, provideEventBusProvider, profileDependenciesProvider, keyValueStoreProvider, notificationManagerProvider, chatSyncManagerProvider);

        // The chat loader, delta event, file, broadcast and chat state store providers feed only
        // forwardFragmentInjector, so they only need to precede it.
        this.chatLoaderProvider = new ChatLoaderProvider(builder.appComponent);

        // Filled from appComponent.deltaEventManager() on each get().
        this.deltaEventManagerProvider = new DeltaEventManagerProvider(builder.appComponent);

        // Filled from appComponent.fileManager() on each get().
        this.fileManagerProvider = new FileManagerProvider(builder.appComponent);

        this.broadcastManagerProvider = new BroadcastManagerProvider(builder.appComponent);

        // PreferencesProvider fills it by calling appComponent.chatStateStore() on each get().
        this.chatStateStoreProvider = new PreferencesProvider(builder.appComponent);

        // Nine positional arguments. The activity-module EventBus provider comes first, then the
        // app-component one.
        this.forwardFragmentInjector = ForwardFragmentMembersInjector.create(provideEventBusProvider, eventBusProvider, chatSyncDependenciesProvider, chatLoaderProvider, deltaEventManagerProvider, fileManagerProvider, broadcastManagerProvider, chatStateStoreProvider, keyValueStoreProvider);
      }

  @Override
  public final void inject(SearchFragment searchFragment) {
    // injectMembers fills the fragment from the providers fixed in initialize; an app-component
    // value it reads is fetched at this call, and a null one throws here.
    searchFragmentInjector.injectMembers(searchFragment);
  }

  @Override
  public final void inject(WebSearchFragment webSearchFragment) {
    webSearchFragmentInjector.injectMembers(webSearchFragment);
  }

  @Override
  public final void inject(ContactFragment contactFragment) {
    // The contact fragment receives both buses: the activity-module bus first, then the
    // app-component bus.
    contactFragmentInjector.injectMembers(contactFragment);
  }

  @Override
  public final void inject(FindFriendsFragment findFriendsFragment) {
    findFriendsFragmentInjector.injectMembers(findFriendsFragment);
  }

  @Override
  public final void inject(ForwardActivity forwardActivity) {
    // Eleven providers feed the activity; app-component values are fetched when injection reads
    // them.
    forwardActivityInjector.injectMembers(forwardActivity);
  }

  @Override
  public final void inject(ForwardFragment forwardFragment) {
    // Needs the chat loader, delta event, file, broadcast and chat state store providers, all set
    // near the end of initialize.
    forwardFragmentInjector.injectMembers(forwardFragment);
  }

  /**
   * Like every nested provider here, it rereads the app component on each get() and caches
   * nothing. The value goes through Preconditions.checkNotNull with a message that this component method may not return
   * null.
   */
  static final class PreferencesProvider implements Provider<ChatStateStore> {
    private final AppComponent appComponent;

    /**
     * Keeps the reference only; nothing is read from the app component until get().
     */
    PreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChatStateStore get() {
      // checkNotNull hands back a non-null value as is and otherwise throws a NullPointerException
      // with this message, so the failure shows at this get() call.
      return Preconditions.checkNotNull(
          appComponent.chatStateStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class BroadcastManagerProvider implements Provider<BroadcastManager> {
    private final AppComponent appComponent;

    BroadcastManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BroadcastManager get() {
      return Preconditions.checkNotNull(
          appComponent.broadcastManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class FileManagerProvider implements Provider<FileManager> {
    private final AppComponent appComponent;

    FileManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FileManager get() {
      return Preconditions.checkNotNull(
          appComponent.fileManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns appComponent.deltaEventManager() typed as DeltaEventManager.
   */
  static final class DeltaEventManagerProvider implements Provider<DeltaEventManager> {
    private final AppComponent appComponent;

    DeltaEventManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DeltaEventManager get() {
      return Preconditions.checkNotNull(
          appComponent.deltaEventManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns appComponent.chatLoader(); the loader is not kept between calls.
   */
  static final class ChatLoaderProvider implements Provider<ChatLoader> {
    private final AppComponent appComponent;

    ChatLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChatLoader get() {
      return Preconditions.checkNotNull(
          appComponent.chatLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class SocialMediaManagerProvider implements Provider<SocialMediaManager> {
    private final AppComponent appComponent;

    SocialMediaManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SocialMediaManager get() {
      return Preconditions.checkNotNull(
          appComponent.socialMediaManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns appComponent.waveManager() typed as WaveManager.
   */
  static final class SocialDependenciesProvider implements Provider<WaveManager> {
    private final AppComponent appComponent;

    SocialDependenciesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WaveManager get() {
      return Preconditions.checkNotNull(
          appComponent.waveManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns appComponent.presenceManager() typed as PresenceManager.
   */
  static final class InboxDependenciesProvider implements Provider<PresenceManager> {
    private final AppComponent appComponent;

    InboxDependenciesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PresenceManager get() {
      return Preconditions.checkNotNull(
          appComponent.presenceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns appComponent.currentUser() typed as ChatSyncDependencies.
   */
  static final class ChatSyncDependenciesProvider implements Provider<ChatSyncDependencies> {
    private final AppComponent appComponent;

    ChatSyncDependenciesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChatSyncDependencies get() {
      return Preconditions.checkNotNull(
          appComponent.currentUser(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns appComponent.activityTracker() typed as ActivityTracker.
   */
  static final class ChatDependenciesProvider implements Provider<ActivityTracker> {
    private final AppComponent appComponent;

    ChatDependenciesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityTracker get() {
      return Preconditions.checkNotNull(
          appComponent.activityTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns appComponent.activityDependencies() typed as ChatEventHolder.
   */
  static final class ActivityDependenciesProvider implements Provider<ChatEventHolder> {
    private final AppComponent appComponent;

    ActivityDependenciesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChatEventHolder get() {
      return Preconditions.checkNotNull(
          appComponent.activityDependencies(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class InviteStatusManagerProvider implements Provider<InviteStatusManager> {
    private final AppComponent appComponent;

    InviteStatusManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public InviteStatusManager get() {
      return Preconditions.checkNotNull(
          appComponent.inviteStatusManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class ChatListDependenciesProvider implements Provider<NetworkStatus> {
    private final AppComponent appComponent;

    ChatListDependenciesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkStatus get() {
      return Preconditions.checkNotNull(
          appComponent.networkStatus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads appComponent.accountManager() and returns it typed as ProfileDependencies.
   */
  static final class ProfileDependenciesProvider implements Provider<ProfileDependencies> {
    private final AppComponent appComponent;

    ProfileDependenciesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileDependencies get() {
      return Preconditions.checkNotNull(
          appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class NotificationManagerProvider implements Provider<NotificationManager> {
    private final AppComponent appComponent;

    NotificationManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NotificationManager get() {
      return Preconditions.checkNotNull(
          appComponent.notificationManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns appComponent.unblockUserAction() typed as UnblockUserAction.
   */
  static final class ContactStateProvider implements Provider<UnblockUserAction> {
    private final AppComponent appComponent;

    ContactStateProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UnblockUserAction get() {
      return Preconditions.checkNotNull(
          appComponent.unblockUserAction(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class PeopleManagerProvider implements Provider<PeopleManager> {
    private final AppComponent appComponent;

    PeopleManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PeopleManager get() {
      return Preconditions.checkNotNull(
          appComponent.peopleManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Every get() calls mainHandler() again; no Handler is held here.
   */
  static final class HandlerProvider implements Provider<Handler> {
    private final AppComponent appComponent;

    HandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Handler get() {
      return Preconditions.checkNotNull(
          appComponent.mainHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class ChatSyncManagerProvider implements Provider<ChatSyncManager> {
    private final AppComponent appComponent;

    ChatSyncManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChatSyncManager get() {
      return Preconditions.checkNotNull(
          appComponent.chatSyncManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class ChatroomManagerProvider implements Provider<ChatroomManager> {
    private final AppComponent appComponent;

    ChatroomManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChatroomManager get() {
      return Preconditions.checkNotNull(
          appComponent.chatroomManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class InviteManagerProvider implements Provider<InviteManager> {
    private final AppComponent appComponent;

    InviteManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public InviteManager get() {
      return Preconditions.checkNotNull(
          appComponent.inviteManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class KeyValueStoreProvider implements Provider<KeyValueStore> {
    private final AppComponent appComponent;

    KeyValueStoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public KeyValueStore get() {
      return Preconditions.checkNotNull(
          appComponent.keyValueStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the app component's eventBus() as a EventBus.
   */
  static final class UtilsProvider implements Provider<EventBus> {
    private final AppComponent appComponent;

    UtilsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(
          appComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both fields are public and start null; initialize reads them without checking.
   */
  public static final class Builder {
    public ActivityModule activityModule;

    public AppComponent appComponent;

    /**
     * Private, so outside this class builder() is the only way to obtain one.
     */
    private Builder() {
    }
  }
}
