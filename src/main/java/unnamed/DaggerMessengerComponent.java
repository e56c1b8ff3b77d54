/*
 * Implements the SPM component: initialize turns the Builder's AppComponent and ActivityModule
 * into providers and members injectors once, and each inject method then passes its target to the
 * matching injector. The nested provider classes each forward get() to one AppComponent method.
 * The module factories supply the activity-level EventBus and Context, and these two, like the
 * activity result launcher built from that Context, are wrapped in DoubleCheck.provider so this
 * component hands out one cached instance of each. The Builder must have module and dependencies
 * set before construction, since initialize reads them at once and the Builder is not kept.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;
import co.draverix.messenger.ui.search.user.SearchFragment;
import co.draverix.messenger.ui.search.web.WebSearchFragment;
import co.draverix.messenger.ui.spm.SPMActivity;
import co.draverix.messenger.ui.spm.SPMContentCreationFragment;
import co.draverix.messenger.ui.spm.SPMReviewFragment;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class DaggerMessengerComponent implements SpmComponent {
    /**
     * Each field is assigned once, inside initialize; they cannot be final because Java only lets
     * final fields be assigned in a constructor or initializer, not in a method it calls.
     */
    private Provider<PeopleManager> peopleManagerProvider;
    private Provider<UnblockUserAction> unblockUserActionProvider;
    private Provider<Handler> handlerProvider;
    private Provider<EventBus> appEventBusProvider;
    private Provider<EventBus> activityEventBusProvider;
    /**
     * The MembersInjector fields are what the inject methods call; the Provider fields are read
     * only inside initialize, to build those injectors and the contact list presenter provider.
     */
    private MembersInjector<SearchFragment> searchFragmentInjector;
    private MembersInjector<WebSearchFragment> webSearchFragmentInjector;
    private Provider<KeyValueStore> keyValueStoreProvider;
    private Provider<ChatroomManager> chatroomManagerProvider;
    private Provider<Context> contextProvider;
    private Provider<ContactListPresenter> contactListPresenterProvider;
    private Provider<InviteManager> inviteManagerProvider;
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
    private Provider<WaveManager> waveManagerProvider;
    private Provider<SocialMediaManager> socialMediaManagerProvider;
    private Provider<PresenceService> presenceServiceProvider;
    private Provider<ChatStateStore> chatStateStoreProvider;
    private MembersInjector<SPMActivity> spmActivityInjector;
    private Provider<FileManager> fileManagerProvider;
    private MembersInjector<SPMContentCreationFragment> spmContentCreationInjector;
    private MembersInjector<SPMReviewFragment> spmReviewInjector;

    // Public entry point; the byte argument only sets this signature apart from the private one.
    public DaggerMessengerComponent(Builder builder, byte unused) {
        this(builder);
    }

    /**
     * Private, so outside code goes through the byte-tagged constructor; all wiring happens here
     * before any inject call, but the AppComponent wrappers created along the way call nothing on
     * the AppComponent until their get() runs.
     */
    private DaggerMessengerComponent(Builder builder) {
        // assert is checked only when assertions are enabled; otherwise a null builder reaches
        // initialize and fails with NullPointerException at its first read of builder.module.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Returns a fresh Builder with both fields null; the caller sets module and dependencies on it
     * and then passes it to the public constructor.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Needed for the raw MembersInjector cast used when creating contactListPresenterProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Order matters: each provider must be assigned before any create call that captures it.
        // Moving a create call above one of its inputs would capture null. Only the two
        // module-backed bindings are wrapped by DoubleCheck.provider.
        this.activityEventBusProvider = DoubleCheck.provider(ActivityModuleEventBusFactory.create(builder.module));
        // Each AppComponent wrapper copies the builder.dependencies reference when it is
        // constructed, so assigning a different AppComponent to the Builder afterwards does not
        // change what these providers call.
        this.handlerProvider = new HandlerProvider(builder.dependencies);
        this.peopleManagerProvider = new PeopleManagerProvider(builder.dependencies);
        this.unblockUserActionProvider = new UnblockUserActionProvider(builder.dependencies);
        // SearchFragment and WebSearchFragment receive only the module bus; appEventBusProvider is
        // not even assigned until after both injectors are built.
        this.searchFragmentInjector = SearchFragment_MembersInjector.create(activityEventBusProvider, handlerProvider, peopleManagerProvider, unblockUserActionProvider);
        this.webSearchFragmentInjector = WebSearchFragment_MembersInjector.create(activityEventBusProvider, handlerProvider);
        // appEventBusProvider and activityEventBusProvider are both Provider<EventBus> but come from
        // different places: appEventBusProvider from AppComponent.eventBus(), activityEventBusProvider
        // from the module. The injectors pick one by argument position, so the compiler cannot catch
        // a swap.
        this.appEventBusProvider = new EventBusProvider(builder.dependencies);
        this.keyValueStoreProvider = new KeyValueStoreProvider(builder.dependencies);
        // Context comes from the module and is cached, so the contact list presenter factory and
        // the activity result launcher below share one cached Context provider for this component.
        this.contextProvider = DoubleCheck.provider(ActivityModuleContextFactory.create(builder.module));
        this.chatroomManagerProvider = new ChatroomManagerProvider(builder.dependencies);
        this.inviteManagerProvider = new InviteManagerProvider(builder.dependencies);
        // MembersInjectors.noOp() only fits the typed parameter through a raw cast.
        // contactListPresenterProvider itself is not wrapped by DoubleCheck.provider.
        this.contactListPresenterProvider = ContactListPresenterFactory.create(
                (MembersInjector) MembersInjectors.noOp(),
                peopleManagerProvider,
                keyValueStoreProvider,
                contextProvider,
                appEventBusProvider,
                chatroomManagerProvider,
                inviteManagerProvider);
        this.networkStatusProvider = new NetworkStatusProvider(builder.dependencies);
        this.inviteStatusManagerProvider = new InviteStatusManagerProvider(builder.dependencies);
        // Built from the module Context, so it must follow the assignment of contextProvider.
        this.activityResultLauncherProvider = DoubleCheck.provider(ActivityLauncherFactory.create(contextProvider));
        // ContactFragment takes both buses, module bus first and app bus second, the reverse of
        // the SPMActivity call below; exchanging the two would still compile.
        this.contactFragmentInjector =
                ContactFragmentMembersInjector.create(
                        activityEventBusProvider,
                        appEventBusProvider,
                        peopleManagerProvider,
                        contactListPresenterProvider,
                        networkStatusProvider,
                        inviteStatusManagerProvider,
                        inviteManagerProvider,
                        activityResultLauncherProvider,
                        chatroomManagerProvider);
        // ProfileDependencies is taken from AppComponent.accountManager(); this one provider is
        // shared by FindFriendsFragment and SPMActivity.
        this.profileDependenciesProvider = new AccountManagerProvider(builder.dependencies);
        this.notificationManagerProvider = new NotificationManagerProvider(builder.dependencies);
        this.chatSyncManagerProvider = new ChatSyncManagerProvider(builder.dependencies);
        // FindFriendsFragment gets the module bus, and notificationManagerProvider and
        // chatSyncManagerProvider are used by this injector alone.
        this.findFriendsFragmentInjector =
                FindFriendsFragmentMembersInjector.create(
                        peopleManagerProvider,
                        activityEventBusProvider,
                        profileDependenciesProvider,
                        keyValueStoreProvider,
                        notificationManagerProvider,
                        chatSyncManagerProvider);
        // These eight wrappers are first needed by the SPMActivity injector;
        // presenceServiceProvider is reused for SPMContentCreationFragment and
        // chatStateStoreProvider for SPMReviewFragment.
        this.chatEventHolderProvider = new AbsSettingsProvider(builder.dependencies);
        this.activityTrackerProvider = new ActivityTrackerProvider(builder.dependencies);
        this.chatSyncDependenciesProvider = new CurrentUserProvider(builder.dependencies);
        this.presenceManagerProvider = new PresenceManagerProvider(builder.dependencies);
        this.waveManagerProvider = new WaveManagerProvider(builder.dependencies);
        this.socialMediaManagerProvider = new SocialMediaManagerProvider(builder.dependencies);
        this.presenceServiceProvider = new PresenceServiceProvider(builder.dependencies);
        this.chatStateStoreProvider = new ChatStateStoreProvider(builder.dependencies);
        // appEventBusProvider goes first and activityEventBusProvider second. In
        // SpmActivityMembersInjector they become uiBusProvider and busProvider respectively.
        this.spmActivityInjector =
                SpmActivityMembersInjector.create(
                        appEventBusProvider,
                        activityEventBusProvider,
                        activityResultLauncherProvider,
                        chatEventHolderProvider,
                        activityTrackerProvider,
                        chatSyncDependenciesProvider,
                        presenceManagerProvider,
                        inviteStatusManagerProvider,
                        waveManagerProvider,
                        socialMediaManagerProvider,
                        profileDependenciesProvider,
                        keyValueStoreProvider,
                        presenceServiceProvider,
                        chatStateStoreProvider);
        // Only the two SPM fragment injectors below use fileManagerProvider, so it must be assigned
        // before them.
        this.fileManagerProvider = new FileManagerProvider(builder.dependencies);
        // Content creation takes the module bus first; its activityResultLauncherProvider is the
        // same DoubleCheck provider given to ContactFragment and SPMActivity, so all three get one
        // launcher per component.
        this.spmContentCreationInjector =
                SpmContentCreationMembersInjector.create(
                        activityEventBusProvider,
                        activityResultLauncherProvider,
                        fileManagerProvider,
                        presenceServiceProvider);
        // Here the file manager comes before the bus; the two types differ, so a mistaken order
        // fails to compile rather than wiring the wrong object.
        this.spmReviewInjector =
                SpmReviewMembersInjector.create(
                        fileManagerProvider,
                        activityEventBusProvider,
                        chatStateStoreProvider);
    }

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

    @Override
    public final void inject(SPMActivity activity) {
        // Injecting the same activity twice reruns SpmActivityMembersInjector, which reassigns its
        // directly set fields from new get() calls; a null activity raises NullPointerException
        // there.
        spmActivityInjector.injectMembers(activity);
    }

    @Override
    public final void inject(SPMContentCreationFragment fragment) {
        // Delegates to SpmContentCreationMembersInjector, which rejects a null fragment with
        // NullPointerException before reading any provider.
        spmContentCreationInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(SPMReviewFragment fragment) {
        // SpmReviewMembersInjector sets the file manager, the bus and the chat state store, in
        // that order.
        spmReviewInjector.injectMembers(fragment);
    }

    /**
     * This class and every provider class after it follow one pattern. The AppComponent is stored
     * at construction, and each get() calls the matching component method. The result goes through
     * Preconditions.checkNotNull with a message saying the method may not return null. A null
     * AppComponent is only noticed at the first get().
     */
    static final class PeopleManagerProvider implements Provider<PeopleManager> {
        private final AppComponent component;

        PeopleManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final PeopleManager get() {
            // checkNotNull returns its argument unchanged when it is not null, so callers get
            // exactly the object the AppComponent returned, with no wrapping or caching.
            return Preconditions.checkNotNull(component.peopleManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class HandlerProvider implements Provider<Handler> {
        private final AppComponent component;

        HandlerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Handler get() {
            return Preconditions.checkNotNull(component.mainHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This is the app-level bus behind appEventBusProvider; each get() calls component.eventBus()
     * again rather than reusing an earlier result.
     */
    static final class EventBusProvider implements Provider<EventBus> {
        private final AppComponent component;

        EventBusProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final EventBus get() {
            return Preconditions.checkNotNull(component.eventBus(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class UnblockUserActionProvider implements Provider<UnblockUserAction> {
        private final AppComponent component;

        UnblockUserActionProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final UnblockUserAction get() {
            return Preconditions.checkNotNull(component.unblockUserAction(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class KeyValueStoreProvider implements Provider<KeyValueStore> {
        private final AppComponent component;

        KeyValueStoreProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final KeyValueStore get() {
            return Preconditions.checkNotNull(component.keyValueStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class ChatroomManagerProvider implements Provider<ChatroomManager> {
        private final AppComponent component;

        ChatroomManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final ChatroomManager get() {
            return Preconditions.checkNotNull(component.chatroomManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class InviteManagerProvider implements Provider<InviteManager> {
        private final AppComponent component;

        InviteManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final InviteManager get() {
            return Preconditions.checkNotNull(component.inviteManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class NetworkStatusProvider implements Provider<NetworkStatus> {
        private final AppComponent component;

        NetworkStatusProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final NetworkStatus get() {
            return Preconditions.checkNotNull(component.networkStatus(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class InviteStatusManagerProvider implements Provider<InviteStatusManager> {
        private final AppComponent component;

        InviteStatusManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final InviteStatusManager get() {
            return Preconditions.checkNotNull(component.inviteStatusManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bound as ProfileDependencies although it calls component.accountManager(); that method's
     * return type must be assignable to ProfileDependencies for this to compile.
     */
    static final class AccountManagerProvider implements Provider<ProfileDependencies> {
        private final AppComponent component;

        AccountManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final ProfileDependencies get() {
            return Preconditions.checkNotNull(component.accountManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class NotificationManagerProvider implements Provider<NotificationManager> {
        private final AppComponent component;

        NotificationManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final NotificationManager get() {
            return Preconditions.checkNotNull(component.notificationManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class ChatSyncManagerProvider implements Provider<ChatSyncManager> {
        private final AppComponent component;

        ChatSyncManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final ChatSyncManager get() {
            return Preconditions.checkNotNull(component.chatSyncManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Calls component.activityDependencies() and exposes it as ChatEventHolder; SPMActivity
     * receives this provider through injectImageLoader.
     */
    static final class AbsSettingsProvider implements Provider<ChatEventHolder> {
        private final AppComponent component;

        AbsSettingsProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final ChatEventHolder get() {
            return Preconditions.checkNotNull(component.activityDependencies(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class ActivityTrackerProvider implements Provider<ActivityTracker> {
        private final AppComponent component;

        ActivityTrackerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final ActivityTracker get() {
            return Preconditions.checkNotNull(component.activityTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Calls component.currentUser() and exposes it as ChatSyncDependencies; SPMActivity consumes
     * it in two places, as a provider and as a fetched value.
     */
    static final class CurrentUserProvider implements Provider<ChatSyncDependencies> {
        private final AppComponent component;

        CurrentUserProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final ChatSyncDependencies get() {
            return Preconditions.checkNotNull(component.currentUser(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class PresenceManagerProvider implements Provider<PresenceManager> {
        private final AppComponent component;

        PresenceManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final PresenceManager get() {
            return Preconditions.checkNotNull(component.presenceManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class WaveManagerProvider implements Provider<WaveManager> {
        private final AppComponent component;

        WaveManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final WaveManager get() {
            return Preconditions.checkNotNull(component.waveManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class SocialMediaManagerProvider implements Provider<SocialMediaManager> {
        private final AppComponent component;

        SocialMediaManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final SocialMediaManager get() {
            return Preconditions.checkNotNull(component.socialMediaManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class PresenceServiceProvider implements Provider<PresenceService> {
        private final AppComponent component;

        PresenceServiceProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final PresenceService get() {
            return Preconditions.checkNotNull(component.presenceService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class ChatStateStoreProvider implements Provider<ChatStateStore> {
        private final AppComponent component;

        ChatStateStoreProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final ChatStateStore get() {
            return Preconditions.checkNotNull(component.chatStateStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class FileManagerProvider implements Provider<FileManager> {
        private final AppComponent component;

        FileManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final FileManager get() {
            return Preconditions.checkNotNull(component.fileManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Holds the component's two inputs as public fields with no checks; module feeds the module
     * factories in initialize, and dependencies is stored by every AppComponent wrapper.
     */
    public static final class Builder {
        /**
         * Private, so the outer class's builder() is the only way to create one from outside.
         */
        private Builder() {
        }

        public ActivityModule module;
        public AppComponent dependencies;
    }
}
