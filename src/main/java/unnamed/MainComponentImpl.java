/*
 * Builds a Dagger object graph for one activity and uses it to inject the chat list and
 * share-content activities, the add-contact dialog and nine fragments. Almost every dependency is
 * read through a small nested Provider that forwards to one AppComponent accessor. The activity
 * EventBus, the Context and the activity launcher come from ActivityModule and are cached by
 * DoubleCheck. The constructor runs once and wires these providers into factories and
 * MembersInjectors in dependency order. After that, each inject method hands its target to the
 * matching prebuilt injector. Instances are only made through Builder.build(), which needs both
 * AppComponent and ActivityModule.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.loader.ChatLoader;
import co.draverix.messenger.data.manager.ChatListManager;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.InboxLocationManager;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.NearbyManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.data.manager.WhatsNewManager;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.activity.ChatListActivity;
import co.draverix.messenger.ui.activity.ShareContentActivity;
import co.draverix.messenger.ui.adapter.ShareChatListAdapter;
import co.draverix.messenger.ui.chatList.ChatListFragment;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment;
import co.draverix.messenger.ui.fragment.FeedbackDialogFragment;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;
import co.draverix.messenger.ui.fragment.ShareContentFragment;
import co.draverix.messenger.ui.live.ChatroomListFragment;
import co.draverix.messenger.ui.search.user.SearchFragment;
import co.draverix.messenger.ui.search.web.WebSearchFragment;
import co.draverix.messenger.ui.whatsnew.WhatsNewFragment;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class MainComponentImpl implements ChatListComponent {

    /**
     * Exposes AppComponent.chatLoader() as a Provider. Every get() calls the AppComponent again,
     * so whether a new ChatLoader is made each time is decided there, not here. The result goes
     * through Preconditions.checkNotNull with a message saying the component method must not return null.
     */
    static final class ChatLoaderProvider implements Provider<ChatLoader> {
        private final AppComponent appComponent;

        ChatLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ChatLoader get() {
            // ChatLoader goes to two consumers: the direct-message list presenter factory and the
            // share-content fragment injector.
            return (ChatLoader) Preconditions.checkNotNull(this.appComponent.chatLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Wraps appComponent.chatManager(), which is asked again on every get() because nothing here
     * caches the result. The direct-message list presenter, the group profile presenter and the
     * chat list fragment injector all share this one provider instance.
     */
    static final class ChatManagerProvider implements Provider<ChatManager> {
        private final AppComponent appComponent;

        ChatManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ChatManager get() {
            return (ChatManager) Preconditions.checkNotNull(this.appComponent.chatManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds nearbyManager() to two injectors: the chat list activity, where it is the 23rd
     * argument, and the chatroom list fragment, where it is the last.
     */
    static final class NearbyManagerProvider implements Provider<NearbyManager> {
        private final AppComponent appComponent;

        NearbyManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NearbyManager get() {
            return (NearbyManager) Preconditions.checkNotNull(this.appComponent.nearbyManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Paired with the nearby provider. Both go to the chat list activity and chatroom list
     * fragment injectors, and in each call inboxLocationManager() comes immediately before
     * nearbyManager().
     */
    static final class InboxLocationManagerProvider implements Provider<InboxLocationManager> {
        private final AppComponent appComponent;

        InboxLocationManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public InboxLocationManager get() {
            return (InboxLocationManager) Preconditions.checkNotNull(this.appComponent.inboxLocationManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Has a single consumer, the chat list activity injector, where it is the 21st argument.
     */
    static final class ChatListManagerProvider implements Provider<ChatListManager> {
        private final AppComponent appComponent;

        ChatListManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ChatListManager get() {
            return (ChatListManager) Preconditions.checkNotNull(this.appComponent.chatListManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies whatsNewManager() to the chat list activity injector, and also to the what's-new
     * fragment injector together with the AppComponent EventBus.
     */
    static final class WhatsNewManagerProvider implements Provider<WhatsNewManager> {
        private final AppComponent appComponent;

        WhatsNewManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public WhatsNewManager get() {
            return (WhatsNewManager) Preconditions.checkNotNull(this.appComponent.whatsNewManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * chatSyncManager() goes to the chat list activity, the direct-message list presenter and the
     * find-friends fragment. If AppComponent returns null, each get() throws NullPointerException
     * with the message below instead of passing null on.
     */
    static final class ChatSyncManagerProvider implements Provider<ChatSyncManager> {
        private final AppComponent appComponent;

        ChatSyncManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ChatSyncManager get() {
            return (ChatSyncManager) Preconditions.checkNotNull(this.appComponent.chatSyncManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies appComponent.deltaEngine(); it is passed on as deltaEngineProvider.
     */
    static final class SettingsStoreProvider implements Provider<DeltaEngine> {
        private final AppComponent appComponent;

        SettingsStoreProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DeltaEngine get() {
            // Used by the chat list activity injector as its 18th argument, and by the feedback
            // dialog injector, which pairs it with the ChatSyncDependencies provider.
            return (DeltaEngine) Preconditions.checkNotNull(this.appComponent.deltaEngine(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * notificationManager() goes to four consumers: the chat list activity, the direct-message
     * list presenter, the group profile presenter and the find-friends fragment.
     */
    static final class NotificationManagerProvider implements Provider<NotificationManager> {
        private final AppComponent appComponent;

        NotificationManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NotificationManager get() {
            return (NotificationManager) Preconditions.checkNotNull(this.appComponent.notificationManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * ChatStateStore is read only by the chat list activity injector. The share-content activity
     * injector stops at its eleventh argument and never takes it.
     */
    static final class ChatStateStoreProvider implements Provider<ChatStateStore> {
        private final AppComponent appComponent;

        ChatStateStoreProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ChatStateStore get() {
            return (ChatStateStore) Preconditions.checkNotNull(this.appComponent.chatStateStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies appComponent.accountManager(), typed as ProfileDependencies.
     */
    static final class NotificationRepositoryProvider implements Provider<ProfileDependencies> {
        private final AppComponent appComponent;

        NotificationRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ProfileDependencies get() {
            // Used by both activity injectors and by the find-friends fragment injector. In the
            // activity injectors it is the eleventh argument, which for the share screen is also
            // the last.
            return (ProfileDependencies) Preconditions.checkNotNull(this.appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Goes only to the two activity injectors, as the tenth argument of each.
     */
    static final class SocialMediaManagerProvider implements Provider<SocialMediaManager> {
        private final AppComponent appComponent;

        SocialMediaManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SocialMediaManager get() {
            return (SocialMediaManager) Preconditions.checkNotNull(this.appComponent.socialMediaManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() forwards appComponent.waveManager(). The result fills the ninth slot of both activity
     * injectors. It also goes to the chatroom list presenter factory, which takes nothing else
     * apart from its no-op injector.
     */
    static final class NetworkRepositoryProvider implements Provider<WaveManager> {
        private final AppComponent appComponent;

        NetworkRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public WaveManager get() {
            return (WaveManager) Preconditions.checkNotNull(this.appComponent.waveManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards presenceManager(). Its only consumers are the two activity injectors, where it is
     * the seventh argument.
     */
    static final class SocialMediaRepositoryProvider implements Provider<PresenceManager> {
        private final AppComponent appComponent;

        SocialMediaRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public PresenceManager get() {
            return (PresenceManager) Preconditions.checkNotNull(this.appComponent.presenceManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns appComponent.currentUser() typed as ChatSyncDependencies. Six consumers take it:
     * both activities, the chat adapter's members injector, the feedback dialog, the add-contact
     * dialog and the chatroom list fragment.
     */
    static final class ChatRepositoryProvider implements Provider<ChatSyncDependencies> {
        private final AppComponent appComponent;

        ChatRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ChatSyncDependencies get() {
            return (ChatSyncDependencies) Preconditions.checkNotNull(this.appComponent.currentUser(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * activityTracker() goes fifth into both activity injectors and is used nowhere else.
     */
    static final class ChatPresenterProvider implements Provider<ActivityTracker> {
        private final AppComponent appComponent;

        ChatPresenterProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityTracker get() {
            return (ActivityTracker) Preconditions.checkNotNull(this.appComponent.activityTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns appComponent.activityDependencies() typed as ChatEventHolder. Both activity
     * injectors take it fourth, right after the activity launcher.
     */
    static final class InviteRepositoryProvider implements Provider<ChatEventHolder> {
        private final AppComponent appComponent;

        InviteRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ChatEventHolder get() {
            return (ChatEventHolder) Preconditions.checkNotNull(this.appComponent.activityDependencies(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * inviteStatusManager() is read by the contact fragment injector and by both activity
     * injectors, where it is eighth.
     */
    static final class InviteStatusManagerProvider implements Provider<InviteStatusManager> {
        private final AppComponent appComponent;

        InviteStatusManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public InviteStatusManager get() {
            return (InviteStatusManager) Preconditions.checkNotNull(this.appComponent.inviteStatusManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns appComponent.networkStatus() as NetworkStatus. The contact fragment injector uses
     * it, and so does the chat list activity injector, as its 12th argument, the first slot past
     * the eleven it shares with the share screen.
     */
    static final class MessageRepositoryProvider implements Provider<NetworkStatus> {
        private final AppComponent appComponent;

        MessageRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NetworkStatus get() {
            return (NetworkStatus) Preconditions.checkNotNull(this.appComponent.networkStatus(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * inviteManager() goes to the contact-list presenter factory, the contact fragment injector
     * and the add-contact dialog injector.
     */
    static final class InviteManagerProvider implements Provider<InviteManager> {
        private final AppComponent appComponent;

        InviteManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public InviteManager get() {
            return (InviteManager) Preconditions.checkNotNull(this.appComponent.inviteManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * chatroomManager() feeds four consumers: the contact-list presenter, the contact fragment (as
     * its last argument), the chat list activity and the chatroom list fragment.
     */
    static final class ChatroomManagerProvider implements Provider<ChatroomManager> {
        private final AppComponent appComponent;

        ChatroomManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ChatroomManager get() {
            return (ChatroomManager) Preconditions.checkNotNull(this.appComponent.chatroomManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * keyValueStore() feeds three consumers: the contact-list presenter, the chat list activity
     * and the find-friends fragment.
     */
    static final class KeyValueStoreProvider implements Provider<KeyValueStore> {
        private final AppComponent appComponent;

        KeyValueStoreProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public KeyValueStore get() {
            return (KeyValueStore) Preconditions.checkNotNull(this.appComponent.keyValueStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns appComponent.eventBus() typed as EventBus. A second Provider<EventBus> is built from
     * ActivityModule in the constructor. Because both have the same type, only the argument
     * position tells them apart in each create call.
     */
    static final class AppContextProvider implements Provider<EventBus> {
        private final AppComponent appComponent;

        AppContextProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public EventBus get() {
            return (EventBus) Preconditions.checkNotNull(this.appComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns appComponent.unblockUserAction() as UnblockUserAction. It is the last argument of
     * both the search fragment injector and the chat list activity injector.
     */
    static final class ContactsRepositoryProvider implements Provider<UnblockUserAction> {
        private final AppComponent appComponent;

        ContactsRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public UnblockUserAction get() {
            return (UnblockUserAction) Preconditions.checkNotNull(this.appComponent.unblockUserAction(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * peopleManager() has more consumers than any other AppComponent-backed provider here. It goes
     * to the search fragment, contact-list presenter, contact fragment, chat list activity,
     * find-friends fragment, add-contact dialog and chatroom list fragment.
     */
    static final class PeopleManagerProvider implements Provider<PeopleManager> {
        private final AppComponent appComponent;

        PeopleManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public PeopleManager get() {
            return (PeopleManager) Preconditions.checkNotNull(this.appComponent.peopleManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns appComponent.mainHandler(). Only the search and web search fragment injectors take
     * it, each time right after the activity EventBus.
     */
    static final class HandlerProvider implements Provider<Handler> {
        private final AppComponent appComponent;

        HandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Handler get() {
            return (Handler) Preconditions.checkNotNull(this.appComponent.mainHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Both parts are required. Each setter passes its argument through Preconditions.checkNotNull before storing it,
     * and build() checks both fields for null.
     */
    public static final class Builder {
        /**
         * Both fields stay null until their setter runs, and build() relies on that null to spot a
         * missing part.
         */
        ActivityModule activityModule;
        AppComponent appComponent;

        private Builder() {
        }

        /**
         * A null argument throws NullPointerException here rather than in build(). Calling the
         * setter again replaces the stored module. It returns the same Builder so calls can be
         * chained.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = (ActivityModule) Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = (AppComponent) Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * activityModule is checked first, so if neither part is set the exception names
         * ActivityModule. Each successful call makes a new component with its own DoubleCheck
         * wrappers. Two components built from one Builder therefore do not share the cached
         * EventBus, Context or launcher.
         */
        public ChatListComponent build() {
            if (this.activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent != null) {
                return new MainComponentImpl(this);
            } else {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
        }
    }

    /**
     * Declared in the order the constructor assigns them. activityEventBusProvider comes from
     * ActivityModule and appEventBusProvider from AppComponent; both are Provider<EventBus>.
     */
    private Provider<EventBus> activityEventBusProvider;
    /**
     * Only the constructor assigns these fields; no method reassigns them afterwards, even though
     * none is final.
     */
    private Provider<Handler> handlerProvider;
    private Provider<PeopleManager> peopleManagerProvider;
    private Provider<UnblockUserAction> unblockUserActionProvider;
    /**
     * Injector fields are built ahead of time, so each inject call is a single injectMembers
     * hand-off with no wiring per call.
     */
    private MembersInjector<SearchFragment> searchFragmentInjector;
    private MembersInjector<WebSearchFragment> webSearchFragmentInjector;
    private Provider<EventBus> appEventBusProvider;
    private Provider<KeyValueStore> keyValueStoreProvider;
    private Provider<Context> contextProvider;
    private Provider<ChatroomManager> chatroomManagerProvider;
    private Provider<InviteManager> inviteManagerProvider;
    /**
     * Comes from ContactListPresenterFactory and, unlike the Context and launcher providers, is
     * not wrapped in DoubleCheck.
     */
    private Provider<ContactListPresenter> contactListPresenterProvider;
    private Provider<NetworkStatus> networkStatusProvider;
    private Provider<InviteStatusManager> inviteStatusManagerProvider;
    private Provider<ActivityResultLauncher> activityResultLauncherProvider;
    private MembersInjector<ContactFragment> contactFragmentInjector;
    private Provider<ChatEventHolder> chatEventHolderProvider;
    private Provider<ActivityTracker> activityTrackerProvider;
    private Provider<ChatSyncDependencies> chatSyncDependenciesProvider;
    private Provider<PresenceManager> presenceManagerProvider;
    private Provider<WaveManager> waveManagerProvider;
    private Provider<SocialMediaManager> socialMediaManagerProvider;
    private Provider<ProfileDependencies> profileDependenciesProvider;
    private Provider<ChatStateStore> chatStateStoreProvider;
    private Provider<NotificationManager> notificationManagerProvider;
    private Provider<DeltaEngine> deltaEngineProvider;
    private Provider<ChatSyncManager> chatSyncManagerProvider;
    private Provider<WhatsNewManager> whatsNewManagerProvider;
    private Provider<ChatListManager> chatListManagerProvider;
    private Provider<InboxLocationManager> inboxLocationManagerProvider;
    private Provider<NearbyManager> nearbyManagerProvider;
    private MembersInjector<ChatListActivity> chatListActivityInjector;
    private MembersInjector<ShareContentActivity> shareContentActivityInjector;
    private MembersInjector<DirectMessageChatAdapter> directMessageChatAdapterMembersInjector;
    private Provider<DirectMessageChatAdapter> directMessageChatAdapterProvider;
    private Provider<ChatManager> chatManagerProvider;
    private Provider<ChatLoader> chatLoaderProvider;
    private Provider<DirectMessageListPresenter> directMessageListPresenterProvider;
    private Provider<GroupProfilePresenter> groupProfilePresenterProvider;
    private MembersInjector<ChatListFragment> chatListFragmentInjector;
    private MembersInjector<FeedbackDialogFragment> feedbackDialogFragmentInjector;
    private MembersInjector<FindFriendsFragment> findFriendsFragmentInjector;
    private MembersInjector<AddContactDialog> addContactInjector;
    private Provider<ShareChatListAdapter> shareChatListAdapterProvider;
    private MembersInjector<ShareContentFragment> shareContentFragmentInjector;
    private Provider<ChatroomListPresenter> chatroomListPresenterProvider;
    private MembersInjector<ChatroomListFragment> chatroomListFragmentInjector;
    private MembersInjector<WhatsNewFragment> whatsNewFragmentInjector;

    /**
     * Each create call receives the field's value at that moment. A provider must therefore be
     * assigned before any line that passes it on; moving an assignment below its first use would
     * pass null into that factory or injector. For example, contactListPresenterProvider is
     * assigned before the ContactFragment injector, which takes it as its fourth argument.
     */
    private MainComponentImpl(Builder builder) {
        // assert only runs when assertions are enabled. Without them, a null builder fails with
        // NullPointerException at the first read of builder.activityModule on the next line.
        assert builder != null;
        // Activity-level EventBus from ActivityModule, wrapped by DoubleCheck.provider. Not the same source as
        // appEventBusProvider.
        this.activityEventBusProvider = DoubleCheck.provider(ActivityModuleEventBusFactory.create(builder.activityModule));
        // The nested AppComponent providers only store the reference, so creating them calls no
        // accessor. AppComponent is first asked for a value on a get().
        this.handlerProvider = new HandlerProvider(builder.appComponent);
        this.peopleManagerProvider = new PeopleManagerProvider(builder.appComponent);
        this.unblockUserActionProvider = new ContactsRepositoryProvider(builder.appComponent);
        // All four inputs are assigned on the lines just above, in the order the injector takes
        // them.
        this.searchFragmentInjector = SearchFragment_MembersInjector.create(this.activityEventBusProvider, this.handlerProvider, this.peopleManagerProvider, this.unblockUserActionProvider);
        // Uses only two of the search providers: the activity EventBus and the handler.
        this.webSearchFragmentInjector = WebSearchFragment_MembersInjector.create(this.activityEventBusProvider, this.handlerProvider);
        // The AppComponent EventBus; it is given to injectors alongside the ActivityModule one.
        this.appEventBusProvider = new AppContextProvider(builder.appComponent);
        this.keyValueStoreProvider = new KeyValueStoreProvider(builder.appComponent);
        // Activity Context from ActivityModule, wrapped by DoubleCheck.provider. The contact-list presenter, the
        // activity launcher, the chat adapter, the group profile presenter and the share adapter
        // all read it, so it must stay above them.
        this.contextProvider = DoubleCheck.provider(ActivityModuleContextFactory.create(builder.activityModule));
        // The chatroom and invite providers are created here because the contact-list presenter in
        // the next statement takes them as its last two arguments.
        this.chatroomManagerProvider = new ChatroomManagerProvider(builder.appComponent);
        this.inviteManagerProvider = new InviteManagerProvider(builder.appComponent);
        // MembersInjectors.noOp() is cast to a raw MembersInjector and fills the injector slot. This needs
        // the five providers assigned above it.
        this.contactListPresenterProvider = ContactListPresenterFactory.create((MembersInjector) MembersInjectors.noOp(), this.peopleManagerProvider, this.keyValueStoreProvider, this.contextProvider, this.appEventBusProvider, this.chatroomManagerProvider, this.inviteManagerProvider);
        // The networkStatus and inviteStatusManager providers are created just before the contact
        // fragment injector, which takes them as its fifth and sixth arguments.
        this.networkStatusProvider = new MessageRepositoryProvider(builder.appComponent);
        this.inviteStatusManagerProvider = new InviteStatusManagerProvider(builder.appComponent);
        // DoubleCheck makes the launcher one cached instance per component, built from the cached
        // Context. The contact fragment, both activities and the add-contact dialog all get this
        // one provider, so any launcher they obtain from it is the same object.
        this.activityResultLauncherProvider = DoubleCheck.provider(ActivityLauncherFactory.create(this.contextProvider));
        // Both EventBus providers go in here, ActivityModule's first and AppComponent's second.
        this.contactFragmentInjector = ContactFragmentMembersInjector.create(this.activityEventBusProvider, this.appEventBusProvider, this.peopleManagerProvider, this.contactListPresenterProvider, this.networkStatusProvider, this.inviteStatusManagerProvider, this.inviteManagerProvider, this.activityResultLauncherProvider, this.chatroomManagerProvider);
        // The AppComponent-backed providers from here down to nearbyManagerProvider feed the
        // activity injectors below. None of them is cached by DoubleCheck.
        this.chatEventHolderProvider = new InviteRepositoryProvider(builder.appComponent);
        this.activityTrackerProvider = new ChatPresenterProvider(builder.appComponent);
        this.chatSyncDependenciesProvider = new ChatRepositoryProvider(builder.appComponent);
        this.presenceManagerProvider = new SocialMediaRepositoryProvider(builder.appComponent);
        this.waveManagerProvider = new NetworkRepositoryProvider(builder.appComponent);
        this.socialMediaManagerProvider = new SocialMediaManagerProvider(builder.appComponent);
        this.profileDependenciesProvider = new NotificationRepositoryProvider(builder.appComponent);
        this.chatStateStoreProvider = new ChatStateStoreProvider(builder.appComponent);
        this.notificationManagerProvider = new NotificationManagerProvider(builder.appComponent);
        this.deltaEngineProvider = new SettingsStoreProvider(builder.appComponent);
        this.chatSyncManagerProvider = new ChatSyncManagerProvider(builder.appComponent);
        this.whatsNewManagerProvider = new WhatsNewManagerProvider(builder.appComponent);
        this.chatListManagerProvider = new ChatListManagerProvider(builder.appComponent);
        this.inboxLocationManagerProvider = new InboxLocationManagerProvider(builder.appComponent);
        this.nearbyManagerProvider = new NearbyManagerProvider(builder.appComponent);
        // Takes 24 providers. The EventBus order is the reverse of ContactFragment's, with
        // AppComponent's first. The first eleven arguments match those of
        // ShareContentActivityInjector on the next line.
        this.chatListActivityInjector = ChatListActivityMembersInjector.create(this.appEventBusProvider, this.activityEventBusProvider, this.activityResultLauncherProvider, this.chatEventHolderProvider, this.activityTrackerProvider, this.chatSyncDependenciesProvider, this.presenceManagerProvider, this.inviteStatusManagerProvider, this.waveManagerProvider, this.socialMediaManagerProvider, this.profileDependenciesProvider, this.networkStatusProvider, this.keyValueStoreProvider, this.chatStateStoreProvider, this.notificationManagerProvider, this.chatroomManagerProvider, this.peopleManagerProvider, this.deltaEngineProvider, this.chatSyncManagerProvider, this.whatsNewManagerProvider, this.chatListManagerProvider, this.inboxLocationManagerProvider, this.nearbyManagerProvider, this.unblockUserActionProvider);
        this.shareContentActivityInjector = ShareContentActivityInjector.createInjector(this.appEventBusProvider, this.activityEventBusProvider, this.activityResultLauncherProvider, this.chatEventHolderProvider, this.activityTrackerProvider, this.chatSyncDependenciesProvider, this.presenceManagerProvider, this.inviteStatusManagerProvider, this.waveManagerProvider, this.socialMediaManagerProvider, this.profileDependenciesProvider);
        // Injector that gives the chat adapter its ChatSyncDependencies provider. The adapter factory below
        // needs it.
        this.directMessageChatAdapterMembersInjector = ChatAdapterSessionInjector.create(this.chatSyncDependenciesProvider);
        // The adapter also takes the activity Context and the ActivityModule EventBus.
        this.directMessageChatAdapterProvider = DirectMessageChatAdapterFactory.create(this.directMessageChatAdapterMembersInjector, this.contextProvider, this.activityEventBusProvider);
        // The chatManager and chatLoader providers are created here because the direct-message
        // list presenter on the next line needs both.
        this.chatManagerProvider = new ChatManagerProvider(builder.appComponent);
        this.chatLoaderProvider = new ChatLoaderProvider(builder.appComponent);
        // Uses the same no-op injector arrangement as the contact-list presenter. The presenter
        // gets the chat manager, notification manager, chat sync manager and chat loader
        // providers, in that order.
        this.directMessageListPresenterProvider = DirectMessageListPresenterFactory.create((MembersInjector) MembersInjectors.noOp(), this.chatManagerProvider, this.notificationManagerProvider, this.chatSyncManagerProvider, this.chatLoaderProvider);
        // Unlike the other presenter factories here, this create call takes no MembersInjector
        // argument. It takes only the Context, notification manager and chat manager providers.
        this.groupProfilePresenterProvider = GroupProfilePresenter_Factory.create(this.contextProvider, this.notificationManagerProvider, this.chatManagerProvider);
        // Takes the adapter provider and both presenter providers built just above. The chat
        // manager provider is also passed in directly, as the fifth argument.
        this.chatListFragmentInjector = ChatListFragmentMembersInjector.create(this.activityEventBusProvider, this.directMessageChatAdapterProvider, this.directMessageListPresenterProvider, this.groupProfilePresenterProvider, this.chatManagerProvider);
        // Takes only two providers: DeltaEngine first, then ChatSyncDependencies.
        this.feedbackDialogFragmentInjector = FeedbackDialogFragmentMembersInjector.create(this.deltaEngineProvider, this.chatSyncDependenciesProvider);
        // Reuses six providers already built for other targets; none of them is created just for
        // this fragment.
        this.findFriendsFragmentInjector = FindFriendsFragmentMembersInjector.create(this.peopleManagerProvider, this.activityEventBusProvider, this.profileDependenciesProvider, this.keyValueStoreProvider, this.notificationManagerProvider, this.chatSyncManagerProvider);
        // The launcher passed last here is the same cached provider that the contact fragment and
        // both activities receive.
        this.addContactInjector = AddContactMembersInjector.create(this.peopleManagerProvider, this.inviteManagerProvider, this.activityEventBusProvider, this.chatSyncDependenciesProvider, this.activityResultLauncherProvider);
        // Another no-op injector plus the cached Context. The share-content fragment injector on
        // the next line takes this adapter provider as its second argument.
        this.shareChatListAdapterProvider = ShareChatListAdapterFactory.create((MembersInjector) MembersInjectors.noOp(), this.contextProvider);
        this.shareContentFragmentInjector = ShareContentFragmentMembersInjector.create(this.chatLoaderProvider, this.shareChatListAdapterProvider);
        // Apart from its no-op injector, the chatroom list presenter depends only on the
        // WaveManager provider.
        this.chatroomListPresenterProvider = ChatroomListPresenterFactory.create((MembersInjector) MembersInjectors.noOp(), this.waveManagerProvider);
        // Takes the presenter provider just built, then both EventBus providers with
        // AppComponent's first, the same order as the chat list activity uses.
        this.chatroomListFragmentInjector = ChatroomListFragmentInjector.create(this.chatroomListPresenterProvider, this.appEventBusProvider, this.activityEventBusProvider, this.chatSyncDependenciesProvider, this.chatroomManagerProvider, this.peopleManagerProvider, this.inboxLocationManagerProvider, this.nearbyManagerProvider);
        // Built last. Only the AppComponent EventBus and the what's-new manager are passed in.
        this.whatsNewFragmentInjector = WhatsNewFragmentMembersInjector.create(this.appEventBusProvider, this.whatsNewManagerProvider);
    }

    /**
     * Returns a Builder with both fields null. build() throws IllegalStateException until both
     * setters have been called.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Each inject method forwards to the injector built in the constructor. Calling one twice on
     * the same target simply runs that injector again.
     */
    @Override
    public void inject(SearchFragment searchFragment) {
        this.searchFragmentInjector.injectMembers(searchFragment);
    }

    @Override
    public void inject(WebSearchFragment webSearchFragment) {
        this.webSearchFragmentInjector.injectMembers(webSearchFragment);
    }

    @Override
    public void inject(ContactFragment contactFragment) {
        this.contactFragmentInjector.injectMembers(contactFragment);
    }

    /**
     * Activity injection here uses the 24-argument injector, the largest in this component.
     */
    @Override
    public void inject(ChatListActivity activity) {
        this.chatListActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ShareContentActivity activity) {
        // Shares its first eleven dependencies with the chat list activity, but takes none of the
        // thirteen that follow them there.
        this.shareContentActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ChatListFragment fragment) {
        this.chatListFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(FeedbackDialogFragment fragment) {
        this.feedbackDialogFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(FindFriendsFragment fragmentDialogFragment) {
        this.findFriendsFragmentInjector.injectMembers(fragmentDialogFragment);
    }

    @Override
    public void inject(AddContactDialog dialog) {
        this.addContactInjector.injectMembers(dialog);
    }

    @Override
    public void inject(ShareContentFragment shareContentFragment) {
        this.shareContentFragmentInjector.injectMembers(shareContentFragment);
    }

    @Override
    public void inject(ChatroomListFragment fragment) {
        this.chatroomListFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(WhatsNewFragment fragment) {
        this.whatsNewFragmentInjector.injectMembers(fragment);
    }
}
