/*
 * Dagger component that supplies dependencies to four fragments and to BounceActivity. Callers get
 * a builder from newBuilder(), assign its two public fields and pass it to the public byte-taking
 * constructor. That constructor builds every Provider and MembersInjector once, in dependency
 * order, and stores them in fields. Most objects come from the AppComponent held in managerModule,
 * through small wrapper providers that call one AppComponent method per get() and reject a null
 * result. The activity event bus and Context come from ActivityModule factories and the activity
 * launcher from a factory over that Context, each wrapped in DoubleCheck so it is created once per
 * component; the inject methods then only hand their target to the matching stored injector.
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
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;
import co.draverix.messenger.ui.search.user.SearchFragment;
import co.draverix.messenger.ui.search.web.WebSearchFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BounceComponent2 implements BounceComponent {
    /**
     * Each field is assigned exactly once, in the private constructor, and only read afterwards;
     * this bus provider is read by all five injectors, and DoubleCheck makes every one of them
     * receive the same EventBus within one component instance.
     */
    private Provider<EventBus> activityEventBusProvider;
    private Provider<Handler> handlerProvider;
    private Provider<PeopleManager> peopleManagerProvider;
    private Provider<UnblockUserAction> unblockUserActionProvider;
    private MembersInjector<SearchFragment> searchFragmentInjector;
    private MembersInjector<WebSearchFragment> webSearchFragmentInjector;
    /**
     * Unlike activityEventBusProvider, this one is not cached here; it is read by the contact list
     * presenter factory, the contact fragment injector and the BounceActivity injector.
     */
    private Provider<EventBus> appEventBusProvider;
    private Provider<KeyValueStore> keyValueStoreProvider;
    /**
     * DoubleCheck-wrapped, so the contact list presenter and the activity launcher factory both
     * see one Context per component instance.
     */
    private Provider<Context> contextProvider;
    private Provider<ChatroomManager> chatroomManagerProvider;
    private Provider<InviteManager> inviteManagerProvider;
    private Provider<ContactListPresenter> contactListPresenterProvider;
    private Provider<NetworkStatus> networkStatusProvider;
    private Provider<InviteStatusManager> inviteStatusManagerProvider;
    /**
     * Fed by the cached contextProvider and itself cached, so the contact fragment and
     * BounceActivity share one launcher per component instance.
     */
    private Provider<ActivityResultLauncher> activityLauncherProvider;
    private MembersInjector<ContactFragment> contactFragmentInjector;
    private Provider<ProfileDependencies> profileDependenciesProvider;
    private Provider<NotificationManager> notificationManagerProvider;
    private Provider<ChatSyncManager> chatSyncManagerProvider;
    private MembersInjector<FindFriendsFragment> findFriendsFragmentInjector;
    private Provider<ChatEventHolder> socialFeatureProvider;
    private Provider<ActivityTracker> activityTrackerProvider;
    private Provider<ChatSyncDependencies> chatSyncDependenciesProvider;
    private Provider<PresenceManager> presenceProvider;
    private Provider<WaveManager> waveManagerProvider;
    private Provider<SocialMediaManager> socialMediaManagerProvider;
    private Provider<DeltaEngine> deltaEngineProvider;
    private Provider<SocketClient> socketClientProvider;
    private MembersInjector<BounceActivity> bounceActivityInjector;

    // Called by code that fills the builder's fields directly; the byte argument is ignored.
    public BounceComponent2(BounceComponentBuilder bounceComponentBuilder, byte marker) {
        // Delegation gives one construction path; the builder's fields are not checked there, so
        // callers must assign both first, and a null managerModule only shows up as a
        // NullPointerException the first time a wrapper provider's get() calls a method on it.
        this(bounceComponentBuilder);
    }

    /**
     * Same ordering rule as in MessengerComponent: each provider field is read when later create
     * calls run, so it must be assigned first. deltaEngineProvider and socketClientProvider come
     * before bounceActivityInjector for that reason.
     */
    private BounceComponent2(BounceComponentBuilder bounceComponentBuilder) {
        // The assert runs only when assertions are enabled, and it checks the builder object
        // itself, not appModule or managerModule.
        assert bounceComponentBuilder != null;
        // activityEventBusProvider comes from the ActivityModule through DoubleCheck.provider.
        // appEventBusProvider, a few lines below, reads AppComponent.eventBus(). Both have the type
        // Provider<EventBus>.
        this.activityEventBusProvider = DoubleCheck.provider(ActivityModuleEventBusFactory.create(bounceComponentBuilder.appModule));
        // Wrapper providers keep the AppComponent reference and call it on every get(); nothing
        // here caches the result, so the same object is shared only if the AppComponent method
        // returns it each time.
        this.handlerProvider = new HandlerProvider(bounceComponentBuilder.managerModule);
        this.peopleManagerProvider = new PeopleManagerProvider(bounceComponentBuilder.managerModule);
        // The UnblockUserAction provider is read by the search fragment injector and by nothing
        // else in this component.
        this.unblockUserActionProvider = new SessionProvider(bounceComponentBuilder.managerModule);
        // Worked example of the ordering rule: this line reads handlerProvider,
        // peopleManagerProvider and unblockUserActionProvider, so it must stay below all three;
        // placed above any of them it would pass a still-null field into create.
        this.searchFragmentInjector = SearchFragment_MembersInjector.create(this.activityEventBusProvider, this.handlerProvider, this.peopleManagerProvider, this.unblockUserActionProvider);
        this.webSearchFragmentInjector = WebSearchFragment_MembersInjector.create(this.activityEventBusProvider, this.handlerProvider);
        // The search and web-search injectors need only the activity bus, so this AppComponent bus
        // can be assigned after them, but it must precede the contact list presenter and contact
        // fragment lines that read it.
        this.appEventBusProvider = new ScopeProvider(bounceComponentBuilder.managerModule);
        this.keyValueStoreProvider = new KeyValueStoreProvider(bounceComponentBuilder.managerModule);
        this.contextProvider = DoubleCheck.provider(ActivityModuleContextFactory.create(bounceComponentBuilder.appModule));
        this.chatroomManagerProvider = new ChatroomManagerProvider(bounceComponentBuilder.managerModule);
        this.inviteManagerProvider = new InviteManagerProvider(bounceComponentBuilder.managerModule);
        // Not wrapped in DoubleCheck, so this component adds no caching of the presenter; the
        // raw-type cast only makes the no-op members injector fit the factory's parameter, and
        // that injector injects no fields after construction.
        this.contactListPresenterProvider = ContactListPresenterFactory.create((MembersInjector<ContactListPresenter>) (MembersInjector) MembersInjectors.noOp(), this.peopleManagerProvider, this.keyValueStoreProvider, this.contextProvider, this.appEventBusProvider, this.chatroomManagerProvider, this.inviteManagerProvider);
        this.networkStatusProvider = new RepositoryProvider(bounceComponentBuilder.managerModule);
        this.inviteStatusManagerProvider = new InviteStatusManagerProvider(bounceComponentBuilder.managerModule);
        this.activityLauncherProvider = DoubleCheck.provider(ActivityLauncherFactory.create(this.contextProvider));
        // Arguments are positional, and two of them are Provider<EventBus>. Swapping
        // activityEventBusProvider and appEventBusProvider compiles but changes which bus each
        // member gets.
        this.contactFragmentInjector = ContactFragmentMembersInjector.create(this.activityEventBusProvider, this.appEventBusProvider, this.peopleManagerProvider, this.contactListPresenterProvider, this.networkStatusProvider, this.inviteStatusManagerProvider, this.inviteManagerProvider, this.activityLauncherProvider, this.chatroomManagerProvider);
        // ProfileDependencies here come from AppComponent.accountManager(); the provider is read
        // by the find-friends injector and, later, by the BounceActivity injector.
        this.profileDependenciesProvider = new NotificationSettingsProvider(bounceComponentBuilder.managerModule);
        this.notificationManagerProvider = new NotificationManagerProvider(bounceComponentBuilder.managerModule);
        this.chatSyncManagerProvider = new ChatSyncManagerProvider(bounceComponentBuilder.managerModule);
        // The argument order differs from the search injector: peopleManagerProvider comes first
        // and the activity bus second, so the positions must follow
        // FindFriendsFragmentMembersInjector.create, not the field order.
        this.findFriendsFragmentInjector = FindFriendsFragmentMembersInjector.create(this.peopleManagerProvider, this.activityEventBusProvider, this.profileDependenciesProvider, this.keyValueStoreProvider, this.notificationManagerProvider, this.chatSyncManagerProvider);
        // Every provider assigned from here through socketClientProvider is read only by the
        // BounceActivity injector, so none of these lines has to precede any fragment injector.
        this.socialFeatureProvider = new SocialFeatureProvider(bounceComponentBuilder.managerModule);
        this.activityTrackerProvider = new ContactSyncProvider(bounceComponentBuilder.managerModule);
        this.chatSyncDependenciesProvider = new EventProvider(bounceComponentBuilder.managerModule);
        this.presenceProvider = new PresenceProvider(bounceComponentBuilder.managerModule);
        this.waveManagerProvider = new ProfileProvider(bounceComponentBuilder.managerModule);
        this.socialMediaManagerProvider = new SocialMediaManagerProvider(bounceComponentBuilder.managerModule);
        this.deltaEngineProvider = new DigitsProvider(bounceComponentBuilder.managerModule);
        this.socketClientProvider = new AnalyticsProvider(bounceComponentBuilder.managerModule);
        // Starts with the same eleven providers, in the same order, as the
        // OnboardingProfileUpdateActivity injector in MessengerComponent. It then adds
        // keyValueStoreProvider, deltaEngineProvider and socketClientProvider. There are fourteen
        // positional arguments, two of them EventBus providers, so the order must match
        // BounceActivity_MembersInjector.create exactly.
        this.bounceActivityInjector = BounceActivity_MembersInjector.create(this.appEventBusProvider, this.activityEventBusProvider, this.activityLauncherProvider, this.socialFeatureProvider, this.activityTrackerProvider, this.chatSyncDependenciesProvider, this.presenceProvider, this.inviteStatusManagerProvider, this.waveManagerProvider, this.socialMediaManagerProvider, this.profileDependenciesProvider, this.keyValueStoreProvider, this.deltaEngineProvider, this.socketClientProvider);
    }

    /**
     * The builder constructor is private, so this is how callers obtain one; the builder has no
     * setters or build method, and its fields are assigned directly before the builder is passed
     * to the byte constructor.
     */
    public static BounceComponentBuilder newBuilder() {
        return new BounceComponentBuilder();
    }

    /**
     * Each inject method reuses the injector built in the constructor, so every fragment injected
     * through this component shares its DoubleCheck-cached objects, while wrapper providers ask
     * the AppComponent again whenever their get() runs.
     */
    @Override
    public final void inject(SearchFragment searchFragment) {
        this.searchFragmentInjector.injectMembers(searchFragment);
    }

    @Override
    public final void inject(WebSearchFragment webSearchFragment) {
        this.webSearchFragmentInjector.injectMembers(webSearchFragment);
    }

    @Override
    public final void inject(ContactFragment contactFragment) {
        this.contactFragmentInjector.injectMembers(contactFragment);
    }

    @Override
    public final void inject(FindFriendsFragment findFriendsFragment) {
        this.findFriendsFragmentInjector.injectMembers(findFriendsFragment);
    }

    /**
     * BounceActivity receives fourteen providers, including both buses; its activity bus is the
     * same cached instance the fragments of this component receive.
     */
    @Override
    public final void injectBounceActivity(BounceActivity bounceActivity) {
        this.bounceActivityInjector.injectMembers(bounceActivity);
    }

    /**
     * Plain holder for the two inputs: appModule holds the ActivityModule that feeds the
     * DoubleCheck-wrapped factories, and managerModule holds the AppComponent that every wrapper
     * provider calls.
     */
    public static final class BounceComponentBuilder {
        public ActivityModule appModule;
        public AppComponent managerModule;

        private BounceComponentBuilder() {
        }
    }

    /**
     * Supplies SocketClient from AppComponent.socketClient(); checkNotNull returns that value
     * unchanged, or throws a NullPointerException carrying the given message when it is null, and
     * the other wrappers below follow the same pattern.
     */
    static final class AnalyticsProvider implements Provider<SocketClient> {
        private final AppComponent appComponent;

        AnalyticsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final SocketClient get() {
            return Preconditions.checkNotNull(this.appComponent.socketClient(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs chatSyncManagerProvider, which only the find-friends injector reads in this component.
     */
    static final class ChatSyncManagerProvider implements Provider<ChatSyncManager> {
        private final AppComponent appComponent;

        ChatSyncManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final ChatSyncManager get() {
            return Preconditions.checkNotNull(this.appComponent.chatSyncManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs chatroomManagerProvider, read by the contact list presenter factory and the contact
     * fragment injector.
     */
    static final class ChatroomManagerProvider implements Provider<ChatroomManager> {
        private final AppComponent appComponent;

        ChatroomManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final ChatroomManager get() {
            return Preconditions.checkNotNull(this.appComponent.chatroomManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies ActivityTracker from AppComponent.activityTracker(); only the BounceActivity
     * injector reads it.
     */
    static final class ContactSyncProvider implements Provider<ActivityTracker> {
        private final AppComponent appComponent;

        ContactSyncProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final ActivityTracker get() {
            return Preconditions.checkNotNull(this.appComponent.activityTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs deltaEngineProvider with AppComponent.deltaEngine(). In this component only
     * BounceActivity receives it.
     */
    static final class DigitsProvider implements Provider<DeltaEngine> {
        private final AppComponent appComponent;

        DigitsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final DeltaEngine get() {
            return Preconditions.checkNotNull(this.appComponent.deltaEngine(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies ChatSyncDependencies from AppComponent.currentUser(); only the BounceActivity
     * injector reads it.
     */
    static final class EventProvider implements Provider<ChatSyncDependencies> {
        private final AppComponent appComponent;

        EventProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final ChatSyncDependencies get() {
            return Preconditions.checkNotNull(this.appComponent.currentUser(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the Handler from AppComponent.mainHandler(); read by the search and web-search
     * fragment injectors.
     */
    static final class HandlerProvider implements Provider<Handler> {
        private final AppComponent appComponent;

        HandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Handler get() {
            return Preconditions.checkNotNull(this.appComponent.mainHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs inviteManagerProvider, read by the contact list presenter factory and the contact
     * fragment injector.
     */
    static final class InviteManagerProvider implements Provider<InviteManager> {
        private final AppComponent appComponent;

        InviteManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final InviteManager get() {
            return Preconditions.checkNotNull(this.appComponent.inviteManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs inviteStatusManagerProvider, read by the contact fragment and BounceActivity
     * injectors.
     */
    static final class InviteStatusManagerProvider implements Provider<InviteStatusManager> {
        private final AppComponent appComponent;

        InviteStatusManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final InviteStatusManager get() {
            return Preconditions.checkNotNull(this.appComponent.inviteStatusManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs keyValueStoreProvider, read by the contact list presenter factory and the find-friends
     * and BounceActivity injectors.
     */
    static final class KeyValueStoreProvider implements Provider<KeyValueStore> {
        private final AppComponent appComponent;

        KeyValueStoreProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final KeyValueStore get() {
            return Preconditions.checkNotNull(this.appComponent.keyValueStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs notificationManagerProvider, which only the find-friends injector reads in this
     * component.
     */
    static final class NotificationManagerProvider implements Provider<NotificationManager> {
        private final AppComponent appComponent;

        NotificationManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final NotificationManager get() {
            return Preconditions.checkNotNull(this.appComponent.notificationManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies ProfileDependencies from AppComponent.accountManager(), not from a method named for
     * the type.
     */
    static final class NotificationSettingsProvider implements Provider<ProfileDependencies> {
        private final AppComponent appComponent;

        NotificationSettingsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final ProfileDependencies get() {
            return Preconditions.checkNotNull(this.appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs peopleManagerProvider, the most shared wrapper here: the search, contact list
     * presenter, contact fragment and find-friends wiring all read it.
     */
    static final class PeopleManagerProvider implements Provider<PeopleManager> {
        private final AppComponent appComponent;

        PeopleManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final PeopleManager get() {
            return Preconditions.checkNotNull(this.appComponent.peopleManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies PresenceManager from AppComponent.presenceManager(); only the BounceActivity
     * injector reads it.
     */
    static final class PresenceProvider implements Provider<PresenceManager> {
        private final AppComponent appComponent;

        PresenceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final PresenceManager get() {
            return Preconditions.checkNotNull(this.appComponent.presenceManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies WaveManager from AppComponent.waveManager(); only the BounceActivity injector reads
     * it.
     */
    static final class ProfileProvider implements Provider<WaveManager> {
        private final AppComponent appComponent;

        ProfileProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final WaveManager get() {
            return Preconditions.checkNotNull(this.appComponent.waveManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies NetworkStatus from AppComponent.networkStatus(); only the contact fragment injector
     * reads it.
     */
    static final class RepositoryProvider implements Provider<NetworkStatus> {
        private final AppComponent appComponent;

        RepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final NetworkStatus get() {
            return Preconditions.checkNotNull(this.appComponent.networkStatus(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The AppComponent's EventBus. activityEventBusProvider is the other one, which comes from
     * the ActivityModule through DoubleCheck.provider.
     */
    static final class ScopeProvider implements Provider<EventBus> {
        /**
         * No caching happens in this wrapper, so each get() asks AppComponent.eventBus() again.
         */
        private final AppComponent appComponent;

        ScopeProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final EventBus get() {
            return Preconditions.checkNotNull(this.appComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies UnblockUserAction from AppComponent.unblockUserAction(); only the search fragment
     * injector reads it.
     */
    static final class SessionProvider implements Provider<UnblockUserAction> {
        private final AppComponent appComponent;

        SessionProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final UnblockUserAction get() {
            return Preconditions.checkNotNull(this.appComponent.unblockUserAction(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies ChatEventHolder from AppComponent.activityDependencies(); only the BounceActivity
     * injector reads it.
     */
    static final class SocialFeatureProvider implements Provider<ChatEventHolder> {
        private final AppComponent appComponent;

        SocialFeatureProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final ChatEventHolder get() {
            return Preconditions.checkNotNull(this.appComponent.activityDependencies(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs socialMediaManagerProvider, which only the BounceActivity injector reads in this
     * component.
     */
    static final class SocialMediaManagerProvider implements Provider<SocialMediaManager> {
        private final AppComponent appComponent;

        SocialMediaManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final SocialMediaManager get() {
            return Preconditions.checkNotNull(this.appComponent.socialMediaManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
