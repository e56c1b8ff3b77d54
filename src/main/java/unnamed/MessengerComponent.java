/*
 * Dagger component, returned as an OnboardingComponent, that supplies dependencies to the search,
 * contact and find-friends fragments, AuthActivity, OnboardingProfileUpdateActivity and the
 * onboarding and phone verification screens. MessengerComponentBuilder requires both an
 * ActivityModule and an AppComponent before build() will create it. The private constructor then
 * builds every Provider and MembersInjector once, each assigned before any create call that reads
 * it. Most objects come from the AppComponent through wrapper providers that call it on every
 * get() and reject null, while the activity event bus, Context, activity launcher and
 * PhoneVerificationManager are cached per component by DoubleCheck. The inject methods only
 * forward their target to the stored injector.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.data.manager.FacebookAuthManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.InboxLocationManager;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.NearbyManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.data.manager.WhatsNewManager;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.activity.AuthActivity;
import co.draverix.messenger.ui.activity.OnboardingProfileUpdateActivity;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment;
import co.draverix.messenger.ui.fragment.DDTActivateDialogFragment;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;
import co.draverix.messenger.ui.onboarding.LandingPageFragment;
import co.draverix.messenger.ui.onboarding.OnboardingPermissionFragment;
import co.draverix.messenger.ui.onboarding.PhoneCodeConfirmationFragment;
import co.draverix.messenger.ui.onboarding.PhoneVerificationFragment;
import co.draverix.messenger.ui.onboarding.PostDigitsProgressFragment;
import co.draverix.messenger.ui.onboarding.ProfileOnboardingUpdateFragment;
import co.draverix.messenger.ui.search.user.SearchFragment;
import co.draverix.messenger.ui.search.web.WebSearchFragment;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class MessengerComponent implements OnboardingComponent {
    /**
     * Every field is assigned once, in the constructor; this bus provider is read by every
     * injector except the DDTActivateDialogFragment one, and also by the PhoneVerificationManager
     * factory.
     */
    private Provider<EventBus> activityEventBusProvider;
    private Provider<Handler> handlerProvider;
    private Provider<PeopleManager> peopleManagerProvider;
    private Provider<UnblockUserAction> unblockUserActionProvider;
    private MembersInjector<SearchFragment> searchFragmentInjector;
    private MembersInjector<WebSearchFragment> webSearchFragmentInjector;
    /**
     * Read by the contact list presenter factory and by the contact fragment, AuthActivity and
     * OnboardingProfileUpdateActivity injectors.
     */
    private Provider<EventBus> appEventBusProvider;
    private Provider<KeyValueStore> keyValueStoreProvider;
    private Provider<Context> contextProvider;
    private Provider<ChatroomManager> chatroomManagerProvider;
    private Provider<InviteManager> inviteManagerProvider;
    private Provider<ContactListPresenter> contactListPresenterProvider;
    private Provider<NetworkStatus> networkStatusProvider;
    private Provider<InviteStatusManager> inviteStatusManagerProvider;
    private Provider<ActivityResultLauncher> activityLauncherProvider;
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
    private MembersInjector<AuthActivity> authActivityInjector;
    private Provider<SocketClient> socketClientProvider;
    private Provider<DeltaEngine> deltaEngineProvider;
    /**
     * Because DoubleCheck caches it, the landing, phone verification, code confirmation, profile
     * onboarding, permission and post-digits fragments injected through one component instance all
     * receive the same manager, while a second build() yields a separate one.
     */
    private Provider<PhoneVerificationManager> phoneVerificationManagerProvider;
    private MembersInjector<LandingPageFragment> landingPageFragmentInjector;
    private MembersInjector<PhoneVerificationFragment> phoneVerificationFragmentInjector;
    private MembersInjector<PhoneCodeConfirmationFragment> phoneCodeConfirmationFragmentInjector;
    private MembersInjector<OnboardingProfileUpdateActivity> onboardingProfileUpdateActivityInjector;
    /**
     * Read only by the profile onboarding fragment injector.
     */
    private Provider<ImagePicker> imagePickerProvider;
    private Provider<WhatsNewManager> whatsNewManagerProvider;
    private Provider<ChatManager> chatManagerProvider;
    private Provider<DeltaEventManager> deltaEventManagerProvider;
    private Provider<FacebookAuthManager> facebookAuthManagerProvider;
    private Provider<FileManager> fileManagerProvider;
    private MembersInjector<ProfileOnboardingUpdateFragment> profileOnboardingUpdateFragmentInjector;
    private Provider<InboxLocationManager> inboxLocationManagerProvider;
    private Provider<NearbyManager> nearbyManagerProvider;
    private MembersInjector<OnboardingPermissionFragment> onboardingPermissionFragmentInjector;
    private MembersInjector<PostDigitsProgressFragment> postDigitsProgressFragmentInjector;
    private MembersInjector<DDTActivateDialogFragment> dDTActivateDialogFragmentInjector;

    /**
     * Only build() calls this, after checking that both builder fields are set, so every wrapper
     * provider below receives a non-null AppComponent.
     */
    private MessengerComponent(MessengerComponentBuilder messengerComponentBuilder) {
        // The assert runs only when assertions are enabled and checks the builder object itself;
        // build() has already checked its fields.
        assert messengerComponentBuilder != null;
        // There are two EventBus providers. This one comes from the ActivityModule through
        // DoubleCheck.provider. appEventBusProvider reads AppComponent.eventBus(). Several
        // injectors below take both of them, side by side.
        this.activityEventBusProvider = DoubleCheck.provider(ActivityModuleEventBusFactory.create(messengerComponentBuilder.activityModule));
        // Wrapper providers keep the AppComponent reference and call it on every get(); nothing
        // here caches the result, so sharing depends on what the AppComponent method returns.
        this.handlerProvider = new HandlerProvider(messengerComponentBuilder.appComponent);
        this.peopleManagerProvider = new PeopleManagerProvider(messengerComponentBuilder.appComponent);
        this.unblockUserActionProvider = new SessionProvider(messengerComponentBuilder.appComponent);
        // Fields start as null, so each create call must come after every assignment it reads; for
        // example, this line reads handlerProvider, peopleManagerProvider and
        // unblockUserActionProvider, and moved above any of them it would pass a null field into
        // create.
        this.searchFragmentInjector = SearchFragment_MembersInjector.create(this.activityEventBusProvider, this.handlerProvider, this.peopleManagerProvider, this.unblockUserActionProvider);
        this.webSearchFragmentInjector = WebSearchFragment_MembersInjector.create(this.activityEventBusProvider, this.handlerProvider);
        // Assigned after the search and web-search injectors, which need only the activity bus,
        // but before the presenter and contact fragment lines that read it.
        this.appEventBusProvider = new ScopeProvider(messengerComponentBuilder.appComponent);
        this.keyValueStoreProvider = new KeyValueStoreProvider(messengerComponentBuilder.appComponent);
        // Cached per component by DoubleCheck; the presenter factory, the activity launcher
        // factory, the PhoneVerificationManager factory, and the landing and post-digits injectors
        // all share this Context.
        this.contextProvider = DoubleCheck.provider(ActivityModuleContextFactory.create(messengerComponentBuilder.activityModule));
        this.chatroomManagerProvider = new ChatroomManagerProvider(messengerComponentBuilder.appComponent);
        this.inviteManagerProvider = new InviteManagerProvider(messengerComponentBuilder.appComponent);
        // Not wrapped in DoubleCheck, so this component adds no caching of the presenter; the
        // raw-type cast only makes the no-op members injector fit the factory's parameter, and
        // that injector injects no fields after construction.
        this.contactListPresenterProvider = ContactListPresenterFactory.create((MembersInjector<ContactListPresenter>) (MembersInjector) MembersInjectors.noOp(), this.peopleManagerProvider, this.keyValueStoreProvider, this.contextProvider, this.appEventBusProvider, this.chatroomManagerProvider, this.inviteManagerProvider);
        this.networkStatusProvider = new RepositoryProvider(messengerComponentBuilder.appComponent);
        this.inviteStatusManagerProvider = new InviteStatusManagerProvider(messengerComponentBuilder.appComponent);
        // Built over the cached contextProvider and cached itself; the contact fragment, both
        // activities and the image picker factory read it.
        this.activityLauncherProvider = DoubleCheck.provider(ActivityLauncherFactory.create(this.contextProvider));
        // Arguments are positional, and two of them have the type Provider<EventBus>. Swapping
        // activityEventBusProvider and appEventBusProvider would still compile but would change
        // which bus each member receives. The same holds for every create call below that takes
        // both.
        this.contactFragmentInjector = ContactFragmentMembersInjector.create(this.activityEventBusProvider, this.appEventBusProvider, this.peopleManagerProvider, this.contactListPresenterProvider, this.networkStatusProvider, this.inviteStatusManagerProvider, this.inviteManagerProvider, this.activityLauncherProvider, this.chatroomManagerProvider);
        // Assigned here because the find-friends injector just below is its first reader; the
        // auth, onboarding and PhoneVerificationManager lines later read it too.
        this.profileDependenciesProvider = new NotificationSettingsProvider(messengerComponentBuilder.appComponent);
        this.notificationManagerProvider = new NotificationManagerProvider(messengerComponentBuilder.appComponent);
        this.chatSyncManagerProvider = new ChatSyncManagerProvider(messengerComponentBuilder.appComponent);
        // The argument order differs from the search injector: peopleManagerProvider is first and
        // the activity bus second, so positions follow FindFriendsFragmentMembersInjector.create,
        // not the field order.
        this.findFriendsFragmentInjector = FindFriendsFragmentMembersInjector.create(this.peopleManagerProvider, this.activityEventBusProvider, this.profileDependenciesProvider, this.keyValueStoreProvider, this.notificationManagerProvider, this.chatSyncManagerProvider);
        // The five providers from here to socialMediaManagerProvider are read only by the
        // AuthActivity and OnboardingProfileUpdateActivity injectors, so they must precede the
        // AuthActivity line.
        this.chatEventHolderProvider = new SocialFeatureProvider(messengerComponentBuilder.appComponent);
        this.activityTrackerProvider = new ContactSyncProvider(messengerComponentBuilder.appComponent);
        this.chatSyncDependenciesProvider = new EventProvider(messengerComponentBuilder.appComponent);
        this.presenceManagerProvider = new PresenceProvider(messengerComponentBuilder.appComponent);
        this.waveManagerProvider = new ProfileProvider(messengerComponentBuilder.appComponent);
        this.socialMediaManagerProvider = new SocialMediaManagerProvider(messengerComponentBuilder.appComponent);
        // Twelve positional arguments: the first eleven match the OnboardingProfileUpdateActivity
        // injector below in the same order, with the app bus before the activity bus, and
        // notificationManagerProvider is added last.
        this.authActivityInjector = AuthActivity_MembersInjector.create(this.appEventBusProvider, this.activityEventBusProvider, this.activityLauncherProvider, this.chatEventHolderProvider, this.activityTrackerProvider, this.chatSyncDependenciesProvider, this.presenceManagerProvider, this.inviteStatusManagerProvider, this.waveManagerProvider, this.socialMediaManagerProvider, this.profileDependenciesProvider, this.notificationManagerProvider);
        // The AuthActivity injector reads neither of these two providers, so they can follow it,
        // but both must precede the PhoneVerificationManager line that reads them.
        this.socketClientProvider = new AnalyticsProvider(messengerComponentBuilder.appComponent);
        this.deltaEngineProvider = new DigitsProvider(messengerComponentBuilder.appComponent);
        // This single PhoneVerificationManager provider is passed to all six onboarding injectors
        // below, so they all draw from the same Provider object. It needs contextProvider,
        // activityEventBusProvider, profileDependenciesProvider, socketClientProvider and
        // deltaEngineProvider, which is why those are assigned first.
        this.phoneVerificationManagerProvider = DoubleCheck.provider(PhoneVerificationManagerFactory.create((MembersInjector<PhoneVerificationManager>) (MembersInjector) MembersInjectors.noOp(), this.contextProvider, this.activityEventBusProvider, this.profileDependenciesProvider, this.socketClientProvider, this.deltaEngineProvider));
        // The landing fragment also reads socketClientProvider and contextProvider directly,
        // besides the shared manager and the activity bus.
        this.landingPageFragmentInjector = LandingPageFragmentInjector.create(this.phoneVerificationManagerProvider, this.activityEventBusProvider, this.contextProvider, this.socketClientProvider);
        // This injector and the code confirmation one take only the shared manager and the
        // activity bus, in that order.
        this.phoneVerificationFragmentInjector = PhoneVerificationFragmentMembersInjector.create(this.phoneVerificationManagerProvider, this.activityEventBusProvider);
        this.phoneCodeConfirmationFragmentInjector = PhoneCodeConfirmationFragmentMembersInjector.create(this.phoneVerificationManagerProvider, this.activityEventBusProvider);
        // Reads no PhoneVerificationManager, so its position after that provider is not required;
        // it needs only the eleven providers assigned above.
        this.onboardingProfileUpdateActivityInjector = OnboardingProfileUpdateActivityMembersInjector.create(this.appEventBusProvider, this.activityEventBusProvider, this.activityLauncherProvider, this.chatEventHolderProvider, this.activityTrackerProvider, this.chatSyncDependenciesProvider, this.presenceManagerProvider, this.inviteStatusManagerProvider, this.waveManagerProvider, this.socialMediaManagerProvider, this.profileDependenciesProvider);
        // Used as ImagePickerFactory.create returns it, without DoubleCheck.provider, unlike the
        // activity launcher provider it is built from.
        this.imagePickerProvider = ImagePickerFactory.create(this.activityLauncherProvider);
        // All five AppComponent providers assigned here feed the profile onboarding injector, and
        // chatManagerProvider also feeds the permission fragment injector.
        this.whatsNewManagerProvider = new WhatsNewManagerProvider(messengerComponentBuilder.appComponent);
        this.chatManagerProvider = new ChatManagerProvider(messengerComponentBuilder.appComponent);
        this.deltaEventManagerProvider = new DeltaEventManagerProvider(messengerComponentBuilder.appComponent);
        this.facebookAuthManagerProvider = new FacebookAuthManagerProvider(messengerComponentBuilder.appComponent);
        this.fileManagerProvider = new FileManagerProvider(messengerComponentBuilder.appComponent);
        // Twelve positional arguments, several of them read by no other injector; it also takes
        // the shared PhoneVerificationManager and the uncached image picker.
        this.profileOnboardingUpdateFragmentInjector = ProfileOnboardingUpdateFragmentMembersInjector.create(this.imagePickerProvider, this.profileDependenciesProvider, this.phoneVerificationManagerProvider, this.activityEventBusProvider, this.chatSyncManagerProvider, this.whatsNewManagerProvider, this.socketClientProvider, this.chatManagerProvider, this.deltaEventManagerProvider, this.deltaEngineProvider, this.facebookAuthManagerProvider, this.fileManagerProvider);
        // inboxLocationManagerProvider and nearbyManagerProvider are read only by the permission
        // fragment injector on the next lines.
        this.inboxLocationManagerProvider = new InboxLocationManagerProvider(messengerComponentBuilder.appComponent);
        this.nearbyManagerProvider = new NearbyManagerProvider(messengerComponentBuilder.appComponent);
        // Combines the shared PhoneVerificationManager with location and nearby managers and
        // keyValueStoreProvider; argument order follows
        // OnboardingPermissionFragmentInjector.create.
        this.onboardingPermissionFragmentInjector = OnboardingPermissionFragmentInjector.create(this.profileDependenciesProvider, this.phoneVerificationManagerProvider, this.activityEventBusProvider, this.chatManagerProvider, this.inboxLocationManagerProvider, this.nearbyManagerProvider, this.keyValueStoreProvider);
        // Reuses the shared manager, the activity bus and the cached Context, all assigned well
        // above.
        this.postDigitsProgressFragmentInjector = PostDigitsProgressFragmentMembersInjector.create(this.phoneVerificationManagerProvider, this.activityEventBusProvider, this.contextProvider);
        // Needs only keyValueStoreProvider, so nothing after that line constrains where it sits.
        this.dDTActivateDialogFragmentInjector = DDTActivateDialogFragmentMembersInjector.create(this.keyValueStoreProvider);
    }

    /**
     * Returns a fresh builder each time; nothing is shared between builders.
     */
    public static MessengerComponentBuilder newBuilder() {
        return new MessengerComponentBuilder();
    }

    /**
     * Each inject method reuses the injector built in the constructor, so all targets injected
     * through one component share its DoubleCheck-cached objects, while wrapper providers ask the
     * AppComponent again whenever their get() runs.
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
     * AuthActivity receives both buses and the activity launcher along with nine
     * AppComponent-backed providers.
     */
    @Override
    public final void injectAuthActivity(AuthActivity authActivity) {
        this.authActivityInjector.injectMembers(authActivity);
    }

    /**
     * The landing fragment gets the same cached PhoneVerificationManager as the other onboarding
     * screens injected through this component.
     */
    @Override
    public final void injectLandingPageFragment(LandingPageFragment landingPageFragment) {
        this.landingPageFragmentInjector.injectMembers(landingPageFragment);
    }

    @Override
    public final void injectPhoneVerificationFragment(PhoneVerificationFragment phoneVerificationFragment) {
        this.phoneVerificationFragmentInjector.injectMembers(phoneVerificationFragment);
    }

    @Override
    public final void injectPhoneCodeConfirmationFragment(PhoneCodeConfirmationFragment phoneCodeConfirmationFragment) {
        this.phoneCodeConfirmationFragmentInjector.injectMembers(phoneCodeConfirmationFragment);
    }

    @Override
    public final void injectOnboardingProfileUpdateActivity(OnboardingProfileUpdateActivity onboardingProfileUpdateActivity) {
        this.onboardingProfileUpdateActivityInjector.injectMembers(onboardingProfileUpdateActivity);
    }

    @Override
    public final void injectProfileOnboardingUpdateFragment(ProfileOnboardingUpdateFragment profileOnboardingUpdateFragment) {
        this.profileOnboardingUpdateFragmentInjector.injectMembers(profileOnboardingUpdateFragment);
    }

    @Override
    public final void injectOnboardingPermissionFragment(OnboardingPermissionFragment onboardingPermissionFragment) {
        this.onboardingPermissionFragmentInjector.injectMembers(onboardingPermissionFragment);
    }

    @Override
    public final void injectPostDigitsProgressFragment(PostDigitsProgressFragment postDigitsProgressFragment) {
        this.postDigitsProgressFragmentInjector.injectMembers(postDigitsProgressFragment);
    }

    @Override
    public final void injectDDTActivateDialogFragment(DDTActivateDialogFragment dDTActivateDialogFragment) {
        this.dDTActivateDialogFragmentInjector.injectMembers(dDTActivateDialogFragment);
    }

    /**
     * The fields are package-private, so code outside the package can set them only through the
     * setters, which reject null.
     */
    public static final class MessengerComponentBuilder {
        ActivityModule activityModule;
        AppComponent appComponent;

        private MessengerComponentBuilder() {
        }

        /**
         * checkNotNull throws a NullPointerException for a null argument, so a bad value fails
         * here rather than at build(); returning this lets calls chain.
         */
        public final MessengerComponentBuilder setActivityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Same rule as setActivityModule: a null is rejected at once, and a second call replaces the
         * first.
         */
        public final MessengerComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Returned as OnboardingComponent, so callers see only that interface; each call creates a
         * new component whose DoubleCheck caches are independent of earlier ones.
         */
        public final OnboardingComponent build() {
            // activityModule is checked first, so when both fields are missing the message names
            // ActivityModule; the text is the class's canonical name followed by " must be set".
            if (this.activityModule == null) {
                throw new IllegalStateException(new StringBuilder().append(ActivityModule.class.getCanonicalName()).append(" must be set").toString());
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(new StringBuilder().append(AppComponent.class.getCanonicalName()).append(" must be set").toString());
            }
            return new MessengerComponent(this);
        }
    }

    /**
     * Supplies SocketClient from AppComponent.socketClient(); checkNotNull returns that value
     * unchanged, or throws a NullPointerException with the given message when it is null, and the
     * wrappers below follow the same pattern.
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
     * Backs chatSyncManagerProvider, read by the find-friends and profile onboarding injectors.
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
     * Backs chatManagerProvider, read by the profile onboarding and permission fragment injectors.
     */
    static final class ChatManagerProvider implements Provider<ChatManager> {
        private final AppComponent appComponent;

        ChatManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final ChatManager get() {
            return Preconditions.checkNotNull(this.appComponent.chatManager(), "Cannot return null from a non-@Nullable component method");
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
     * Supplies ActivityTracker from AppComponent.activityTracker(); read by the two activity
     * injectors.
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
     * Backs deltaEventManagerProvider, which only the profile onboarding injector reads.
     */
    static final class DeltaEventManagerProvider implements Provider<DeltaEventManager> {
        private final AppComponent appComponent;

        DeltaEventManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final DeltaEventManager get() {
            return Preconditions.checkNotNull(this.appComponent.deltaEventManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs deltaEngineProvider with AppComponent.deltaEngine(). Both the
     * PhoneVerificationManager factory and the profile onboarding injector use it.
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
     * Supplies ChatSyncDependencies from AppComponent.currentUser(); read by the two activity
     * injectors.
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
     * Backs facebookAuthManagerProvider, which only the profile onboarding injector reads.
     */
    static final class FacebookAuthManagerProvider implements Provider<FacebookAuthManager> {
        private final AppComponent appComponent;

        FacebookAuthManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final FacebookAuthManager get() {
            return Preconditions.checkNotNull(this.appComponent.facebookAuthManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs fileManagerProvider, which only the profile onboarding injector reads.
     */
    static final class FileManagerProvider implements Provider<FileManager> {
        private final AppComponent appComponent;

        FileManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final FileManager get() {
            return Preconditions.checkNotNull(this.appComponent.fileManager(), "Cannot return null from a non-@Nullable component method");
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
     * Backs inboxLocationManagerProvider, which only the permission fragment injector reads.
     */
    static final class InboxLocationManagerProvider implements Provider<InboxLocationManager> {
        private final AppComponent appComponent;

        InboxLocationManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final InboxLocationManager get() {
            return Preconditions.checkNotNull(this.appComponent.inboxLocationManager(), "Cannot return null from a non-@Nullable component method");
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
     * Backs inviteStatusManagerProvider, read by the contact fragment and both activity injectors.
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
     * Backs keyValueStoreProvider, read by the presenter factory and by the find-friends,
     * permission and DDTActivateDialogFragment injectors.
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
     * Backs nearbyManagerProvider, which only the permission fragment injector reads.
     */
    static final class NearbyManagerProvider implements Provider<NearbyManager> {
        private final AppComponent appComponent;

        NearbyManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final NearbyManager get() {
            return Preconditions.checkNotNull(this.appComponent.nearbyManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs notificationManagerProvider, read by the find-friends and AuthActivity injectors.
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
     * Backs profileDependenciesProvider with AppComponent.accountManager(). That provider reaches
     * the find-friends, auth, onboarding and phone verification wiring.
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
     * Backs peopleManagerProvider, read by the search, contact list presenter, contact fragment
     * and find-friends wiring.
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
     * Supplies PresenceManager from AppComponent.presenceManager(); read by the two activity
     * injectors.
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
     * Supplies WaveManager from AppComponent.waveManager(); read by the two activity injectors.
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
     * This is the AppComponent's EventBus. activityEventBusProvider is the separate one that comes
     * from the ActivityModule.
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
     * Supplies ChatEventHolder from AppComponent.activityDependencies(); read by the two activity
     * injectors.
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
     * Backs socialMediaManagerProvider, read by the two activity injectors.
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

    /**
     * Backs whatsNewManagerProvider, which only the profile onboarding injector reads.
     */
    static final class WhatsNewManagerProvider implements Provider<WhatsNewManager> {
        private final AppComponent appComponent;

        WhatsNewManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final WhatsNewManager get() {
            return Preconditions.checkNotNull(this.appComponent.whatsNewManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
