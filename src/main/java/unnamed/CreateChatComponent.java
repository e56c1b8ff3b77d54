/*
 * Builds, once per instance, the providers and members-injectors that fill the injected members of
 * CreateChatActivity and of the search, web search, contact, group chat, find-friends, single-chat
 * and confirm-group fragments. A caller takes a Builder from builder(), sets its activityModule
 * and appComponent, and passes it to the public constructor, which runs initialize a single time.
 * initialize assigns each provider before any factory or injector that takes it. The activity
 * module's event bus, context and activity result launcher are cached per component through
 * DoubleCheck, while the nested provider classes ask the app component again on every get(). Each
 * inject overload then hands its target to the matching injector.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import dagger.internal.MembersInjectors;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import android.content.Context;
import android.os.Handler;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.loader.SingleChatLoader;
import co.draverix.messenger.data.loader.SingleChatLoader_Factory;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.activity.CreateChatActivity;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment;
import co.draverix.messenger.ui.createChat.CreateSingleChatFragment;
import co.draverix.messenger.ui.fragment.ConfirmCreateGroupFragment;
import co.draverix.messenger.ui.fragment.CreateGroupChatFragment;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;
import co.draverix.messenger.ui.fragment.InviteFragment;
import co.draverix.messenger.ui.search.user.SearchFragment;
import co.draverix.messenger.ui.search.web.WebSearchFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateChatComponent implements CreateChatComponent2 {
  /**
   * DoubleCheck keeps the first context the activity module yields for this component's lifetime,
   * so the contact list presenter and the activity result launcher built from it see one instance.
   */
  private Provider<Context> contextProvider;

  /**
   * Filled from the app component's eventBus(), while activityEventBusProvider has the same type but comes
   * from the activity module. Because both are Provider<EventBus>, passing one where the other belongs
   * still compiles.
   */
  private Provider<EventBus> appEventBusProvider;

  /**
   * Shared by the contact list and contact invite presenters and by the contact, invite and
   * find-friends injectors; each get() goes back to the app component.
   */
  private Provider<KeyValueStore> keyValueStoreProvider;

  /**
   * Read by the contact list and single-chat presenters and by the contact, search, group chat and
   * find-friends injectors, with no caching between calls.
   */
  private Provider<PeopleManager> peopleManagerProvider;

  /**
   * Taken only by the contact list presenter and the contact fragment injector.
   */
  private Provider<ChatroomManager> chatroomManagerProvider;

  /**
   * Passed to the contact list presenter and to the contact and invite fragment injectors.
   */
  private Provider<InviteManager> inviteManagerProvider;

  /**
   * Not wrapped in DoubleCheck, so every get() on it goes through ContactListPresenterFactory
   * again; any reuse of a presenter is up to that factory.
   */
  private Provider<ContactListPresenter> contactListPresenterProvider;

  /**
   * Filled by ChatListDependenciesProvider, which calls networkStatus(); the contact and invite
   * fragment injectors take it.
   */
  private Provider<NetworkStatus> networkStatusProvider;

  /**
   * Used by the contact fragment, create-chat activity and invite fragment injectors.
   */
  private Provider<InviteStatusManager> inviteStatusManagerProvider;

  /**
   * Cached by DoubleCheck, so the contact fragment, the activity, the invite fragment and the
   * image picker factory all read one launcher per component, built from the cached context.
   */
  private Provider<ActivityResultLauncher> activityResultLauncherProvider;

  private MembersInjector<ContactFragment> contactFragmentInjector;

  /**
   * Holds ChatEventHolder values, which ActivityDependenciesProvider reads from
   * appComponent.activityDependencies(); only the activity injector takes it.
   */
  private Provider<ChatEventHolder> activityDependenciesProvider;

  /**
   * Filled by ChatDependenciesProvider from appComponent.activityTracker().
   */
  private Provider<ActivityTracker> activityTrackerProvider;

  /**
   * Filled by ChatSyncDependenciesProvider from appComponent.currentUser(); the activity, group
   * chat and confirm-group injectors take it.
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
   * Filled by ProfileDependenciesProvider from appComponent.accountManager(); read by the
   * activity, group chat and find-friends injectors.
   */
  private Provider<ProfileDependencies> profileDependenciesProvider;

  private MembersInjector<CreateChatActivity> createChatActivityInjector;

  /**
   * Comes from the activity module, not the app component. Its same-typed counterpart is
   * appEventBusProvider.
   */
  private Provider<EventBus> activityEventBusProvider;

  /**
   * Supplies the app component's mainHandler() to the search and web search injectors.
   */
  private Provider<Handler> handlerProvider;

  /**
   * Filled by ContactStateProvider; the search injector and the single-chat presenter factory both
   * take it.
   */
  private Provider<UnblockUserAction> unblockUserActionProvider;

  private MembersInjector<SearchFragment> searchFragmentInjector;

  private MembersInjector<WebSearchFragment> webSearchFragmentInjector;

  /**
   * Read by the single-chat loader and by the group chat and confirm-group injectors.
   */
  private Provider<ChatManager> chatManagerProvider;

  /**
   * Taken by the single-chat loader and the find-friends injector.
   */
  private Provider<NotificationManager> notificationManagerProvider;

  /**
   * Not cached, so each get() runs SingleChatLoader_Factory again; the group chat and
   * confirm-group injectors share this provider.
   */
  private Provider<SingleChatLoader> singleChatLoaderProvider;

  private MembersInjector<CreateGroupChatFragment> createGroupChatFragmentInjector;

  /**
   * Built from the key-value store provider alone, with a no-op members injector.
   */
  private Provider<ContactInvitePresenter> contactInvitePresenterProvider;

  private MembersInjector<InviteFragment> inviteFragmentInjector;

  /**
   * Only the find-friends injector takes it.
   */
  private Provider<ChatSyncManager> chatSyncManagerProvider;

  private MembersInjector<FindFriendsFragment> findFriendsFragmentInjector;

  private Provider<CreateSingleChatPresenter> createSingleChatPresenterProvider;

  private MembersInjector<CreateSingleChatFragment> createSingleChatFragmentInjector;

  private Provider<ImagePicker> imagePickerProvider;

  private MembersInjector<ConfirmCreateGroupFragment> confirmCreateGroupFragmentInjector;

  // Entry point for callers that build the component from a filled-in builder; the byte is ignored.
  public CreateChatComponent(Builder builder, byte unused) {
    // Delegates so that initialize runs once for each instance.
    this(builder);
  }

  private CreateChatComponent(Builder builder) {
    // The assert runs only when Java assertions are enabled; otherwise a null builder fails in
    // initialize with a NullPointerException on builder.activityModule.
    assert builder != null;
    // Once this returns every field is set, so any inject overload may be called right away.
    initialize(builder);
  }

  public static Builder builder() {
    // The new Builder has both fields null; initialize reads activityModule and appComponent from
    // it, so both should be set first.
    return new Builder();
  }

  /**
   * Covers the raw double casts of MembersInjectors.noOp() to typed MembersInjector values below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Steps run top to bottom, and each factory receives the field's value at the moment it is
    // called. So a provider must be assigned before any line that passes it on; moving it below
    // its first use hands that factory a null. These two come first because activityResultLauncherProvider,
    // contactListPresenterProvider and most injectors take them.
    this.activityEventBusProvider = DoubleCheck.provider(ActivityModuleEventBusFactory.create(builder.activityModule));

    // Cached in the same way; the launcher and the contact list presenter built below capture this
    // provider.
    this.contextProvider = DoubleCheck.provider(ActivityModuleContextFactory.create(builder.activityModule));

        // From here app-component values come through the nested providers, which keep only the
        // component reference and cache nothing.
        this.appEventBusProvider = new UtilsProvider(builder.appComponent);

        // The key-value store, people, chatroom and invite manager providers must all be set
        // before the contact list presenter on the next step takes them.
        this.keyValueStoreProvider = new KeyValueStoreProvider(builder.appComponent);

        this.peopleManagerProvider = new PeopleManagerProvider(builder.appComponent);

        this.chatroomManagerProvider = new ChatroomManagerProvider(builder.appComponent);

        this.inviteManagerProvider = new InviteManagerProvider(builder.appComponent);

        // Takes the people manager, key-value store, context, app event bus, chatroom manager and invite
        // manager providers, all of which are assigned above.
        this.contactListPresenterProvider = ContactListPresenterFactory.create((MembersInjector<ContactListPresenter>) (MembersInjector) MembersInjectors.noOp(), peopleManagerProvider, keyValueStoreProvider, contextProvider, appEventBusProvider, chatroomManagerProvider, inviteManagerProvider);

        // networkStatusProvider and inviteStatusManagerProvider must exist before the contact
        // fragment injector a few steps down.
        this.networkStatusProvider = new ChatListDependenciesProvider(builder.appComponent);

        this.inviteStatusManagerProvider = new InviteStatusManagerProvider(builder.appComponent);

        // contextProvider is already assigned, so the factory captures a non-null provider;
        // DoubleCheck then builds the launcher once.
        this.activityResultLauncherProvider = DoubleCheck.provider(ActivityLauncherFactory.create(contextProvider));

        // Arguments are matched by position. activityEventBusProvider and appEventBusProvider share a type, so
        // swapping them compiles but feeds the fragment from the other source.
        this.contactFragmentInjector = ContactFragmentMembersInjector.create(activityEventBusProvider, appEventBusProvider, peopleManagerProvider, contactListPresenterProvider, networkStatusProvider, inviteStatusManagerProvider, inviteManagerProvider, activityResultLauncherProvider, chatroomManagerProvider);

        // These seven providers feed the create-chat activity injector and must precede it.
        this.activityDependenciesProvider = new ActivityDependenciesProvider(builder.appComponent);

        this.activityTrackerProvider = new ChatDependenciesProvider(builder.appComponent);

        this.chatSyncDependenciesProvider = new ChatSyncDependenciesProvider(builder.appComponent);

        this.presenceManagerProvider = new InboxDependenciesProvider(builder.appComponent);

        this.waveManagerProvider = new SocialDependenciesProvider(builder.appComponent);

        this.socialMediaManagerProvider = new SocialMediaManagerProvider(builder.appComponent);

        this.profileDependenciesProvider = new ProfileDependenciesProvider(builder.appComponent);

        // Eleven providers in a fixed positional order. The first two are the app-component EventBus
        // provider and then the activity-module one.
        this.createChatActivityInjector = CreateChatActivityMembersInjector.create(appEventBusProvider, activityEventBusProvider, activityResultLauncherProvider, activityDependenciesProvider, activityTrackerProvider, chatSyncDependenciesProvider, presenceManagerProvider, inviteStatusManagerProvider, waveManagerProvider, socialMediaManagerProvider, profileDependenciesProvider);

        // The handler and unblock-user-action providers must be set before the search injector
        // that takes both.
        this.handlerProvider = new HandlerProvider(builder.appComponent);

        this.unblockUserActionProvider = new ContactStateProvider(builder.appComponent);

        // Only the activity-module bus is passed here; the search fragment does not receive the
        // app-component bus.
        this.searchFragmentInjector = SearchFragment_MembersInjector.create(activityEventBusProvider, handlerProvider, peopleManagerProvider, unblockUserActionProvider);

        // Takes just two providers, the activity-module bus and the main handler.
        this.webSearchFragmentInjector = WebSearchFragment_MembersInjector.create(activityEventBusProvider, handlerProvider);

        this.chatManagerProvider = new ChatManagerProvider(builder.appComponent);

        this.notificationManagerProvider = new NotificationManagerProvider(builder.appComponent);

        // Its chat manager and notification manager providers are assigned just above; it must
        // precede both injectors that take it.
        this.singleChatLoaderProvider = SingleChatLoader_Factory.create(chatManagerProvider, notificationManagerProvider, appEventBusProvider);

        // Here the app bus precedes the activity bus, the reverse of the contact fragment's
        // argument order, so the two lists cannot be copied into each other.
        this.createGroupChatFragmentInjector = CreateGroupChatFragmentMembersInjector.create(peopleManagerProvider, chatSyncDependenciesProvider, appEventBusProvider, activityEventBusProvider, chatManagerProvider, singleChatLoaderProvider, profileDependenciesProvider);

        // The no-op members injector means the factory's injection step sets nothing on the
        // presenter; only the key-value store provider is passed.
        this.contactInvitePresenterProvider = ContactInvitePresenterFactory.create((MembersInjector<ContactInvitePresenter>) (MembersInjector) MembersInjectors.noOp(), keyValueStoreProvider);

        // The activity-module bus is the last of seven positional arguments here.
        this.inviteFragmentInjector = InviteFragmentMembersInjector.create(contactInvitePresenterProvider, networkStatusProvider, inviteStatusManagerProvider, activityResultLauncherProvider, keyValueStoreProvider, inviteManagerProvider, activityEventBusProvider);

        // Assigned just before the find-friends injector, the only one that takes it.
        this.chatSyncManagerProvider = new ChatSyncManagerProvider(builder.appComponent);

        this.findFriendsFragmentInjector = FindFriendsFragmentMembersInjector.create(peopleManagerProvider, activityEventBusProvider, profileDependenciesProvider, keyValueStoreProvider, notificationManagerProvider, chatSyncManagerProvider);

        // Holds CreateSingleChatPresenter values built from the unblock-user-action and
        // people-manager providers.
        this.createSingleChatPresenterProvider = CreateSingleChatPresenter_Factory.create((MembersInjector<CreateSingleChatPresenter>) (MembersInjector) MembersInjectors.noOp(), unblockUserActionProvider, peopleManagerProvider);

        // Gets the activity-module bus and the presenter provider created on the step above.
        this.createSingleChatFragmentInjector = CreateSingleChatFragmentMembersInjector.create(activityEventBusProvider, createSingleChatPresenterProvider);

        // Holds ImagePicker values derived from activityResultLauncherProvider, so they follow the activity
        // module's context rather than the app component.
        this.imagePickerProvider = ImagePickerFactory.create(activityResultLauncherProvider);

        // Needs the image picker and single-chat loader providers, so it must stay after both.
        this.confirmCreateGroupFragmentInjector = ConfirmCreateGroupFragmentMembersInjector.create(activityEventBusProvider, chatManagerProvider, imagePickerProvider, singleChatLoaderProvider, chatSyncDependenciesProvider);
      }

  @Override
  public final void inject(SearchFragment searchFragment) {
    // injectMembers fills the fragment from providers fixed in initialize; a value the injector
    // reads from the app component now is fetched at this call, and a null one throws here.
    searchFragmentInjector.injectMembers(searchFragment);
  }

  @Override
  public final void inject(WebSearchFragment webSearchFragment) {
    // Takes only the activity-module bus and the main handler.
    webSearchFragmentInjector.injectMembers(webSearchFragment);
  }

  @Override
  public final void inject(ContactFragment contactFragment) {
    contactFragmentInjector.injectMembers(contactFragment);
  }

  @Override
  public final void inject(CreateChatActivity createChatActivity) {
    // Eleven providers feed the activity; its app-component values are fetched when injection
    // reads them, not in initialize.
    createChatActivityInjector.injectMembers(createChatActivity);
  }

  @Override
  public final void inject(CreateGroupChatFragment createGroupChatFragment) {
    createGroupChatFragmentInjector.injectMembers(createGroupChatFragment);
  }

  @Override
  public final void inject(FindFriendsFragment findFriendsFragment) {
    findFriendsFragmentInjector.injectMembers(findFriendsFragment);
  }

  @Override
  public final void inject(CreateSingleChatFragment createSingleChatFragment) {
    createSingleChatFragmentInjector.injectMembers(createSingleChatFragment);
  }

  @Override
  public final void inject(ConfirmCreateGroupFragment confirmCreateGroupFragment) {
    // Needs the image picker, whose launcher follows the activity module's context.
    confirmCreateGroupFragmentInjector.injectMembers(confirmCreateGroupFragment);
  }

  /**
   * Keeps the app component and asks it again on every get(), with no caching of its own. The
   * result passes through Preconditions.checkNotNull with a message stating that this component method may not return
   * null.
   */
  static final class ChatSyncManagerProvider implements Provider<ChatSyncManager> {
    private final AppComponent appComponent;

    /**
     * Stores the reference only; the app component is first called when get() runs.
     */
    ChatSyncManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChatSyncManager get() {
      // checkNotNull returns the value unchanged when it is non-null and otherwise throws a
      // NullPointerException carrying this message, so a null from the app component fails at this
      // get() call.
      return Preconditions.checkNotNull(
          appComponent.chatSyncManager(), "Cannot return null from a non-@Nullable component method");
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

  static final class ChatManagerProvider implements Provider<ChatManager> {
    private final AppComponent appComponent;

    ChatManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChatManager get() {
      return Preconditions.checkNotNull(
          appComponent.chatManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads appComponent.accountManager() and returns it typed as ProfileDependencies; a null result
   * throws on get().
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
   * Returns appComponent.currentUser() typed as ChatSyncDependencies; the value is not kept
   * between calls.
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

  /**
   * Returns appComponent.networkStatus() typed as NetworkStatus.
   */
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
   * Every get() calls mainHandler() again; the Handler itself is not held here.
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

  /**
   * Both fields are public and start null; initialize reads them without a null check.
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
