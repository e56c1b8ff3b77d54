/*
 * Implements SocialMediaAccountComponent by wiring, once per instance, a fixed graph of providers
 * and members-injectors from the Builder's ActivityModule and AppComponent. Each nested provider
 * class forwards get() to one AppComponent accessor and rejects a null result. Only the event bus,
 * context and launcher providers are wrapped in DoubleCheck, so only they yield one cached
 * instance per component. initialize builds the injectors from those providers in dependency
 * order, and each inject method hands its target to the matching prebuilt injector. The
 * constructor runs initialize, so every field is set before any inject call.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import dagger.internal.MembersInjectors;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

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
import co.draverix.messenger.ui.activity.SocialMediaAccountActivity;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;
import co.draverix.messenger.ui.search.user.SearchFragment;
import co.draverix.messenger.ui.search.web.WebSearchFragment;
import co.draverix.messenger.ui.socialmedia.SocialMediaAccountFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialMediaAccountInjector implements SocialMediaAccountComponent {
    /**
     * activityEventBusProvider and appEventBusProvider are both Provider<EventBus> but come from
     * different sources: ActivityModule here, AppComponent.eventBus() for appEventBusProvider. If
     * the two are swapped in any argument list below, it still compiles.
     */
    private Provider<EventBus> activityEventBusProvider;
    /**
     * Shared by the search and web search fragment injectors. Each get() goes back to
     * AppComponent.mainHandler().
     */
    private Provider<Handler> handlerProvider;
    private Provider<PeopleManager> peopleManagerProvider;
    private Provider<UnblockUserAction> unblockUserActionProvider;
    /**
     * Built once in initialize and reused for every SearchFragment passed to inject. The same
     * holds for the other MembersInjector fields.
     */
    private MembersInjector<SearchFragment> searchFragmentInjector;
    private MembersInjector<WebSearchFragment> webSearchFragmentInjector;
    private Provider<EventBus> appEventBusProvider;
    private Provider<KeyValueStore> keyValueStoreProvider;
    private Provider<Context> contextProvider;
    private Provider<ChatroomManager> chatroomManagerProvider;
    private Provider<InviteManager> inviteManagerProvider;
    /**
     * Not wrapped in DoubleCheck here, so ContactListPresenterFactory decides whether each get()
     * builds a new presenter.
     */
    private Provider<ContactListPresenter> contactListPresenterProvider;
    private Provider<NetworkStatus> networkStatusProvider;
    private Provider<InviteStatusManager> inviteStatusManagerProvider;
    private Provider<ActivityResultLauncher> launcherProvider;
    private MembersInjector<ContactFragment> contactFragmentInjector;
    private Provider<ProfileDependencies> accountManagerProvider;
    /**
     * Used, together with chatSyncManagerProvider, only by the find friends injector.
     */
    private Provider<NotificationManager> notificationManagerProvider;
    private Provider<ChatSyncManager> chatSyncManagerProvider;
    private MembersInjector<FindFriendsFragment> findFriendsFragmentInjector;
    private Provider<ChatEventHolder> chatEventHolderProvider;
    private Provider<ActivityTracker> activityTrackerProvider;
    private Provider<ChatSyncDependencies> currentUserProvider;
    private Provider<PresenceManager> presenceManagerProvider;
    private Provider<WaveManager> waveManagerProvider;
    private Provider<SocialMediaManager> socialMediaManagerProvider;
    /**
     * One of the last two fields assigned in initialize. Both depend on socialMediaManagerProvider
     * and activityEventBusProvider being set first.
     */
    private MembersInjector<SocialMediaAccountActivity> socialMediaAccountActivityInjector;
    private MembersInjector<SocialMediaAccountFragment> socialMediaAccountFragmentInjector;

    /**
     * Public entry for building a component, and the byte is never read. The builder's module and
     * dependencies must be assigned first, because initialize reads them exactly once.
     */
    public SocialMediaAccountInjector(Builder builder, byte marker) {
        this(builder);
    }

    private SocialMediaAccountInjector(Builder builder) {
        // Checked only when assertions are enabled. Without that, a null builder fails with a
        // NullPointerException on builder.module in initialize.
        assert builder != null;
        // Runs once per instance and assigns every field, in the order initialize lays out.
        initialize(builder);
    }

    /**
     * Returns a fresh Builder whose module and dependencies are both null until the caller sets
     * them. The filled builder is then passed to the public constructor.
     */
    public static Builder builder() {
        // (byte) 0 selects the package-private Builder(byte) constructor; the value itself is
        // unused.
        return new Builder((byte) 0);
    }

    /**
     * Order matters. Each factory below receives the field values as they are at that moment, and a
     * field not yet assigned is still null. For example, contactListPresenterProvider needs the six
     * providers before it, and launcherProvider needs contextProvider.
     */
    private void initialize(final Builder builder) {
        // DoubleCheck caches the first EventBus the module factory gives. So every injector that
        // takes this provider, six in all, sees the same bus within one component.
        this.activityEventBusProvider = DoubleCheck.provider(ActivityModuleEventBusFactory.create(builder.module));
        // Providers backed by AppComponent store builder.dependencies as given. If it is null,
        // construction still succeeds, and the failure comes only on the first get(), when the
        // accessor is called on null.
        this.handlerProvider = new HandlerProvider(builder.dependencies);
        this.peopleManagerProvider = new PeopleManagerProvider(builder.dependencies);
        this.unblockUserActionProvider = new SettingsProvider(builder.dependencies);
        // Built before appEventBusProvider exists, so its only EventBus source is the
        // module-scoped bus.
        this.searchFragmentInjector =
                SearchFragment_MembersInjector.create(
                        activityEventBusProvider, handlerProvider, peopleManagerProvider, unblockUserActionProvider);
        // Takes just the module bus and the handler, both assigned above.
        this.webSearchFragmentInjector =
                WebSearchFragment_MembersInjector.create(activityEventBusProvider, handlerProvider);
        // Not wrapped, so each get() returns whatever AppComponent.eventBus() returns at that
        // moment. Only the presenter, contact fragment and activity injectors take it.
        this.appEventBusProvider = new OwnerProvider(builder.dependencies);
        // Read by the contact list presenter and the find friends injector, so it must come before
        // both.
        this.keyValueStoreProvider = new KeyValueStoreProvider(builder.dependencies);
        // Must be set before contactListPresenterProvider and launcherProvider, which both take it.
        this.contextProvider = DoubleCheck.provider(ActivityModuleContextFactory.create(builder.module));
        // This and inviteManagerProvider feed the presenter and the contact fragment injector.
        this.chatroomManagerProvider = new ChatroomManagerProvider(builder.dependencies);
        this.inviteManagerProvider = new InviteManagerProvider(builder.dependencies);
        // The double cast goes through the raw MembersInjector type so that MembersInjectors.noOp() is
        // accepted as MembersInjector<ContactListPresenter>. Generics are erased, so nothing
        // checks this at runtime.
        this.contactListPresenterProvider =
                ContactListPresenterFactory.create(
                        (MembersInjector<ContactListPresenter>)(MembersInjector) MembersInjectors.noOp(),
                        peopleManagerProvider,
                        keyValueStoreProvider,
                        contextProvider,
                        appEventBusProvider,
                        chatroomManagerProvider,
                        inviteManagerProvider);
        // Only the contact fragment injector takes this one.
        this.networkStatusProvider = new ReplyProvider(builder.dependencies);
        // Shared by the contact fragment injector and, further down, the activity injector.
        this.inviteStatusManagerProvider = new InviteStatusManagerProvider(builder.dependencies);
        // Built from contextProvider, so contextProvider must already be assigned. Like
        // activityEventBusProvider, this one wrapped instance is shared by the contact fragment and
        // activity injectors.
        this.launcherProvider = DoubleCheck.provider(ActivityLauncherFactory.create(contextProvider));
        // Nine providers are passed by position. activityEventBusProvider and appEventBusProvider
        // share a type, so only their position keeps them apart.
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
        // Assigned here for the find friends injector, and reused as the last argument of the
        // activity injector.
        this.accountManagerProvider = new PreferencesProvider(builder.dependencies);
        this.notificationManagerProvider = new NotificationManagerProvider(builder.dependencies);
        this.chatSyncManagerProvider = new ChatSyncManagerProvider(builder.dependencies);
        // Needs accountManagerProvider, notificationManagerProvider and chatSyncManagerProvider,
        // which is why those three are assigned just above.
        this.findFriendsFragmentInjector =
                FindFriendsFragmentMembersInjector.create(
                        peopleManagerProvider,
                        activityEventBusProvider,
                        accountManagerProvider,
                        keyValueStoreProvider,
                        notificationManagerProvider,
                        chatSyncManagerProvider);
        // These six providers read AppComponent on each get(). Five of them are used only by the
        // activity injector, while socialMediaManagerProvider also feeds the fragment injector.
        this.chatEventHolderProvider = new AccountCacheProvider(builder.dependencies);
        this.activityTrackerProvider = new ActivityTrackerProvider(builder.dependencies);
        this.currentUserProvider = new ChatDataProvider(builder.dependencies);
        this.presenceManagerProvider = new AccountStateProvider(builder.dependencies);
        this.waveManagerProvider = new AccountSettingsProvider(builder.dependencies);
        this.socialMediaManagerProvider = new SocialMediaManagerProvider(builder.dependencies);
        // Eleven providers are passed by position, with appEventBusProvider first and
        // activityEventBusProvider second. Both are Provider<EventBus>, so a swap would not be
        // caught by the compiler.
        this.socialMediaAccountActivityInjector =
                SocialMediaAccountActivityInjector.createInjector(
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
        // Uses socialMediaManagerProvider, so it must stay after that assignment.
        this.socialMediaAccountFragmentInjector =
                SocialMediaAccountFragment_MembersInjector.create(socialMediaManagerProvider, activityEventBusProvider);
    }

    /**
     * SocialMediaAccountComponent does not declare this overload itself, so it comes in through
     * FragmentComponent. The fragment goes straight to the prebuilt injector, and
     * SearchFragment_MembersInjector decides what happens on null.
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
     * The contact fragment injector holds both EventBus providers, in the order fixed in
     * initialize.
     */
    @Override
    public void inject(ContactFragment fragment) {
        contactFragmentInjector.injectMembers(fragment);
    }

    /**
     * Find friends injection pulls from the module bus and five AppComponent-backed providers.
     */
    @Override
    public void inject(FindFriendsFragment fragment) {
        findFriendsFragmentInjector.injectMembers(fragment);
    }

    /**
     * Uses the eleven-provider injector. Of those providers, only the module bus and the launcher
     * return cached instances.
     */
    @Override
    public void inject(SocialMediaAccountActivity activity) {
        socialMediaAccountActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SocialMediaAccountFragment fragment) {
        socialMediaAccountFragmentInjector.injectMembers(fragment);
    }

    /**
     * Plain holder with public mutable fields and no checks. The component reads them once during
     * construction, so later changes to these fields do not reach a component already built.
     */
    public static final class Builder {
        /**
         * Source of the EventBus and Context factories, both of which are wrapped in DoubleCheck.
         */
        public ActivityModule module;
        /**
         * Backs every nested provider. Each one keeps this reference and calls an accessor on it
         * per get().
         */
        public AppComponent dependencies;

        /**
         * The byte is not read. builder() reaches the private no-arg constructor through this
         * package-private one.
         */
        Builder(byte marker) {
            this();
        }

        private Builder() {}
    }

    /**
     * Calls AppComponent.mainHandler() on every get() and caches nothing. Whether the same
     * Handler comes back each time depends only on AppComponent.
     */
    static final class HandlerProvider implements Provider<Handler> {
        private final AppComponent component;

        HandlerProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public Handler get() {
            // checkNotNull returns the handler unchanged, or throws a NullPointerException with
            // the message below when mainHandler() returns null.
            return Preconditions.checkNotNull(
                    component.mainHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Calls AppComponent.peopleManager() per get(). The search, presenter, contact fragment and
     * find friends wiring all share this one provider object.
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
     * Reads AppComponent.unblockUserAction() per get(). Only the search fragment injector takes
     * it.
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
     * Same Provider<EventBus> type as activityEventBusProvider, but backed by
     * AppComponent.eventBus() on every call instead of by ActivityModule.
     */
    static final class OwnerProvider implements Provider<EventBus> {
        private final AppComponent component;

        OwnerProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public EventBus get() {
            // A null from eventBus() becomes a NullPointerException here, at get() time, not when
            // the component is built.
            return Preconditions.checkNotNull(
                    component.eventBus(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads AppComponent.keyValueStore() per get(). Used by the presenter and the find friends
     * injector.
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
     * Reads AppComponent.chatroomManager() per get(). Feeds the presenter and the contact fragment
     * injector.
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
     * Reads AppComponent.inviteManager() per get(). Has the same two consumers as
     * ChatroomManagerProvider.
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
     * Reads AppComponent.inviteStatusManager() per get(). Taken by the contact fragment and
     * activity injectors.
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
     * Supplies ProfileDependencies from AppComponent.accountManager() on each call.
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
     * Reads AppComponent.notificationManager() per get(). Only the find friends injector uses it.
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
     * Reads AppComponent.chatSyncManager() per get(). Also used only by the find friends injector.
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
     * Supplies ChatEventHolder from AppComponent.activityDependencies() per get(). Passed fourth
     * to the activity injector, and to nothing else.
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
     * Reads AppComponent.activityTracker() per get(). Passed fifth to the activity injector, and
     * to nothing else.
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
     * Supplies PresenceManager from AppComponent.presenceManager() on each call.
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
     * Supplies WaveManager from AppComponent.waveManager() on each call.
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
     * Reads AppComponent.socialMediaManager() per get(). The activity and fragment injectors each
     * hold this same provider object.
     */
    static final class SocialMediaManagerProvider implements Provider<SocialMediaManager> {
        private final AppComponent component;

        SocialMediaManagerProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public SocialMediaManager get() {
            // As in every nested provider, a null from the accessor throws a NullPointerException
            // with this message instead of being returned.
            return Preconditions.checkNotNull(
                    component.socialMediaManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
