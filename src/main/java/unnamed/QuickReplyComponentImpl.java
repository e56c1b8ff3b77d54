/*
 * Builds the object graph for the quick reply activity, which gets thirteen dependencies, and for
 * four fragments. Each AppComponent-backed dependency comes through a nested Provider that calls
 * one accessor on every get(). The activity EventBus, the Context and the activity launcher come
 * from ActivityModule and are cached by DoubleCheck. The constructor wires these providers into
 * factories and MembersInjectors in dependency order, and each inject method passes its target to
 * one prebuilt injector. Construction takes a Builder whose two public fields the caller assigns
 * directly.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.NotificationCleanupManager;
import co.draverix.messenger.data.manager.NotificationCleanupManager_Factory;
import co.draverix.messenger.data.manager.NotificationCleanupManager_MembersInjector;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.activity.QuickReplyActivity;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;
import co.draverix.messenger.ui.search.user.SearchFragment;
import co.draverix.messenger.ui.search.web.WebSearchFragment;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Component for QuickReplyActivity. It also injects the search, contact and find-friends
 * fragments, wired as in MainComponentImpl and with the same field names.
 */
public final class QuickReplyComponentImpl implements QuickReplyComponent {

    /**
     * get() returns appComponent.deltaChatMessageQueue(). MainComponentImpl has no provider of
     * this type. Its only consumer here is the quick reply activity injector, as the twelfth
     * argument.
     */
    static final class QuickReplyStoreProvider implements Provider<DeltaChatMessageQueue> {
        private final AppComponent appComponent;

        QuickReplyStoreProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DeltaChatMessageQueue get() {
            return (DeltaChatMessageQueue) Preconditions.checkNotNull(this.appComponent.deltaChatMessageQueue(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The nested providers below follow the same pattern: each get() forwards to one AppComponent
     * accessor and passes the result through Preconditions.checkNotNull.
     */
    static final class SocialMediaManagerProvider implements Provider<SocialMediaManager> {
        private final AppComponent appComponent;

        SocialMediaManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SocialMediaManager get() {
            // In this component the social media manager goes only to the quick reply activity
            // injector, as its tenth argument.
            return (SocialMediaManager) Preconditions.checkNotNull(this.appComponent.socialMediaManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Here waveManager() serves only the quick reply activity injector, as its ninth argument.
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
     * presenceManager() goes only to the quick reply activity injector, as its seventh argument.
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
     * Returns appComponent.currentUser() as ChatSyncDependencies. It is the sixth argument of the
     * quick reply activity injector and is used nowhere else in this class.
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
     * activityTracker() fills only the fifth slot of the quick reply activity injector.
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
     * Returns activityDependencies() typed as ChatEventHolder. It is the fourth argument of the
     * quick reply activity injector.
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
     * Here chatSyncManager() goes only to the find-friends fragment injector, as its last
     * argument.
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
     * notificationManager() likewise serves only the find-friends injector, as its fifth argument.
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
     * Returns accountManager() typed as ProfileDependencies. It goes to the find-friends injector
     * as its third argument and to the quick reply activity injector as its eleventh.
     */
    static final class NotificationRepositoryProvider implements Provider<ProfileDependencies> {
        private final AppComponent appComponent;

        NotificationRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ProfileDependencies get() {
            return (ProfileDependencies) Preconditions.checkNotNull(this.appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * networkStatus() is used only by the contact fragment injector, as its fifth argument.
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
     * inviteStatusManager() goes sixth into the contact fragment injector and eighth into the
     * quick reply activity injector.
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
     * inviteManager() feeds the contact-list presenter and the contact fragment injector.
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
     * chatroomManager() is the last argument of both the contact-list presenter factory and the
     * contact fragment injector.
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
     * keyValueStore() has three consumers: the contact-list presenter, the find-friends injector
     * and the notification cleanup members injector.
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
     * Returns appComponent.eventBus() typed as EventBus. The constructor stores it in
     * appEventBusProvider.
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
     * unblockUserAction() is used only as the last argument of the search fragment injector.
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
     * peopleManager() goes to four injectors or factories: the search fragment, the contact-list
     * presenter, the contact fragment and the find-friends fragment.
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
     * mainHandler() serves only the search and web search fragment injectors.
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
     * A plain holder whose public fields the caller assigns directly. Its private constructor
     * means code outside this class gets one from newBuilder().
     */
    public static final class Builder {
        /**
         * activityModule feeds the EventBus and Context factories, and appComponent is handed to
         * every nested provider.
         */
        public ActivityModule activityModule;
        public AppComponent appComponent;

        private Builder() {
        }
    }

    private Provider<EventBus> activityEventBusProvider;
    private Provider<Handler> handlerProvider;
    private Provider<PeopleManager> peopleManagerProvider;
    private Provider<UnblockUserAction> unblockUserActionProvider;
    private MembersInjector<SearchFragment> searchFragmentInjector;
    /**
     * Fields are declared in a different order from their assignments, and only the order in the
     * constructor matters. For example, waveManagerProvider is declared here but assigned near the
     * end of the constructor.
     */
    private Provider<WaveManager> waveManagerProvider;
    private MembersInjector<WebSearchFragment> webSearchFragmentInjector;
    private Provider<EventBus> appEventBusProvider;
    private Provider<KeyValueStore> keyValueStoreProvider;
    private Provider<Context> contextProvider;
    private Provider<ChatroomManager> chatroomManagerProvider;
    private Provider<InviteManager> inviteManagerProvider;
    private Provider<ContactListPresenter> contactListPresenterProvider;
    private Provider<NetworkStatus> networkStatusProvider;
    private Provider<InviteStatusManager> inviteStatusManagerProvider;
    private Provider<ActivityResultLauncher> activityResultLauncherProvider;
    private MembersInjector<ContactFragment> contactFragmentInjector;
    private Provider<ProfileDependencies> profileDependenciesProvider;
    private Provider<NotificationManager> notificationManagerProvider;
    private Provider<ChatSyncManager> chatSyncManagerProvider;
    private MembersInjector<FindFriendsFragment> findFriendsFragmentInjector;
    private Provider<ChatEventHolder> chatEventHolderProvider;
    private Provider<ActivityTracker> activityTrackerProvider;
    private Provider<ChatSyncDependencies> chatSyncDependenciesProvider;
    private Provider<PresenceManager> presenceManagerProvider;
    private Provider<SocialMediaManager> socialMediaManagerProvider;
    private Provider<DeltaChatMessageQueue> deltaChatMessageQueueProvider;
    /**
     * In the cleanup manager chain, this members injector is built from the key-value store
     * provider and then passed to the factory below it.
     */
    private MembersInjector<NotificationCleanupManager> notificationCleanupMembersInjector;
    private Provider<NotificationCleanupManager> notificationCleanupManagerProvider;
    private MembersInjector<QuickReplyActivity> quickReplyActivityInjector;

    /**
     * The byte parameter is ignored; this public constructor just delegates to the private one.
     */
    public QuickReplyComponentImpl(Builder builder, byte unused) {
        this(builder);
    }

    /**
     * Each create call receives a field's value at that moment, so a provider must be assigned
     * before the line that first passes it on.
     */
    private QuickReplyComponentImpl(Builder builder) {
        // assert is checked only when assertions are enabled. Otherwise a null builder fails with
        // NullPointerException on the next line.
        assert builder != null;
        // Activity-level EventBus from ActivityModule, wrapped by DoubleCheck.provider.
        this.activityEventBusProvider = DoubleCheck.provider(ActivityModuleEventBusFactory.create(builder.activityModule));
        // The nested providers only store the AppComponent reference; no accessor runs until a
        // get().
        this.handlerProvider = new HandlerProvider(builder.appComponent);
        this.peopleManagerProvider = new PeopleManagerProvider(builder.appComponent);
        this.unblockUserActionProvider = new ContactsRepositoryProvider(builder.appComponent);
        this.searchFragmentInjector = SearchFragment_MembersInjector.create(this.activityEventBusProvider, this.handlerProvider, this.peopleManagerProvider, this.unblockUserActionProvider);
        this.webSearchFragmentInjector = WebSearchFragment_MembersInjector.create(this.activityEventBusProvider, this.handlerProvider);
        // The AppComponent EventBus, the counterpart of appEventBusProvider in MainComponentImpl.
        this.appEventBusProvider = new AppContextProvider(builder.appComponent);
        this.keyValueStoreProvider = new KeyValueStoreProvider(builder.appComponent);
        // The cached Context is read by both the contact-list presenter and the activity launcher,
        // so it is assigned before either of them.
        this.contextProvider = DoubleCheck.provider(ActivityModuleContextFactory.create(builder.activityModule));
        this.chatroomManagerProvider = new ChatroomManagerProvider(builder.appComponent);
        this.inviteManagerProvider = new InviteManagerProvider(builder.appComponent);
        // MembersInjectors.noOp() fills the injector slot. This needs the five providers assigned above it.
        this.contactListPresenterProvider = ContactListPresenterFactory.create((MembersInjector) MembersInjectors.noOp(), this.peopleManagerProvider, this.keyValueStoreProvider, this.contextProvider, this.appEventBusProvider, this.chatroomManagerProvider, this.inviteManagerProvider);
        this.networkStatusProvider = new MessageRepositoryProvider(builder.appComponent);
        this.inviteStatusManagerProvider = new InviteStatusManagerProvider(builder.appComponent);
        // activityResultLauncherProvider holds the ActivityLauncher, while
        // profileDependenciesProvider holds the ProfileDependencies. They fill different slots and
        // must not be swapped.
        this.activityResultLauncherProvider = DoubleCheck.provider(ActivityLauncherFactory.create(this.contextProvider));
        // The ActivityModule EventBus comes first, the AppComponent one second.
        this.contactFragmentInjector = ContactFragmentMembersInjector.create(this.activityEventBusProvider, this.appEventBusProvider, this.peopleManagerProvider, this.contactListPresenterProvider, this.networkStatusProvider, this.inviteStatusManagerProvider, this.inviteManagerProvider, this.activityResultLauncherProvider, this.chatroomManagerProvider);
        // These three providers are assigned only after the contact fragment injector because that
        // injector takes none of them. The find-friends injector right after needs all three.
        this.profileDependenciesProvider = new NotificationRepositoryProvider(builder.appComponent);
        this.notificationManagerProvider = new NotificationManagerProvider(builder.appComponent);
        this.chatSyncManagerProvider = new ChatSyncManagerProvider(builder.appComponent);
        this.findFriendsFragmentInjector = FindFriendsFragmentMembersInjector.create(this.peopleManagerProvider, this.activityEventBusProvider, this.profileDependenciesProvider, this.keyValueStoreProvider, this.notificationManagerProvider, this.chatSyncManagerProvider);
        // The providers from here to socialMediaManagerProvider fill the quick reply activity
        // injector's fourth to tenth slots. The invite status provider assigned earlier fills the
        // eighth.
        this.chatEventHolderProvider = new InviteRepositoryProvider(builder.appComponent);
        this.activityTrackerProvider = new ChatPresenterProvider(builder.appComponent);
        this.chatSyncDependenciesProvider = new ChatRepositoryProvider(builder.appComponent);
        this.presenceManagerProvider = new SocialMediaRepositoryProvider(builder.appComponent);
        this.waveManagerProvider = new NetworkRepositoryProvider(builder.appComponent);
        this.socialMediaManagerProvider = new SocialMediaManagerProvider(builder.appComponent);
        // The message queue provider must be assigned before the activity injector, which takes it
        // as its twelfth argument.
        this.deltaChatMessageQueueProvider = new QuickReplyStoreProvider(builder.appComponent);
        this.notificationCleanupMembersInjector = NotificationCleanupManager_MembersInjector.create(this.keyValueStoreProvider);
        // The cleanup manager provider is not wrapped in DoubleCheck, so every get() goes back
        // through the factory.
        this.notificationCleanupManagerProvider = NotificationCleanupManager_Factory.create(this.notificationCleanupMembersInjector);
        // The first eleven slots follow the same order as ShareContentActivityInjector in
        // MainComponentImpl, with the AppComponent EventBus first. They are followed by the message
        // queue and the cleanup manager providers.
        this.quickReplyActivityInjector = QuickReplyActivityInjector.createInjector(this.appEventBusProvider, this.activityEventBusProvider, this.activityResultLauncherProvider, this.chatEventHolderProvider, this.activityTrackerProvider, this.chatSyncDependenciesProvider, this.presenceManagerProvider, this.inviteStatusManagerProvider, this.waveManagerProvider, this.socialMediaManagerProvider, this.profileDependenciesProvider, this.deltaChatMessageQueueProvider, this.notificationCleanupManagerProvider);
    }

    /**
     * Returns a Builder whose two fields stay null until the caller sets them.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Each inject method forwards to one injector built in the constructor and does no other work.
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

    @Override
    public void inject(FindFriendsFragment fragmentDialogFragment) {
        this.findFriendsFragmentInjector.injectMembers(fragmentDialogFragment);
    }

    /**
     * The quick reply activity gets thirteen dependencies in one injectMembers call, more than any
     * other target in this component.
     */
    @Override
    public void inject(QuickReplyActivity activity) {
        this.quickReplyActivityInjector.injectMembers(activity);
    }
}
