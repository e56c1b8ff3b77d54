/*
 * Builds the object graph for the sign-in and onboarding screens from two sources: an
 * ActivityModule and a parent InboxComponent. Builder collects both, and build() checks that each
 * is set before running the constructor. The constructor calls initialize() once to store every
 * Provider and MembersInjector in fields. Objects borrowed from the parent arrive through the $1
 * to $18 bridges, which read builder.inboxComponent on each get(). Each inject method then hands
 * an existing screen to its MembersInjector, which fills the screen's fields from these providers.
 */
package co.draverix.messenger.ui.activity.component;

import android.content.Context;
import android.os.Handler;

import co.draverix.messenger.InboxComponent;
import co.draverix.messenger.activity.live.LiveManager;
import co.draverix.messenger.activity.live.WaveManager;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.app.manager.SessionManager;
import co.draverix.messenger.app.manager.VisibilityManager;
import co.draverix.messenger.dagger.ActivityModule;
import co.draverix.messenger.dagger.ActivityModule_ProvideActivityContextFactory;
import co.draverix.messenger.dagger.ActivityModule_ProvideActivityEventBusFactory;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.InviteManager_Factory;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.network.NetworkStatusService;
import co.draverix.messenger.network.rest.service.AuthRestService;
import co.draverix.messenger.network.rest.service.PrivilegedRestService;
import co.draverix.messenger.network.socketIO.SocketIOService;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.ChatCreator;
import co.draverix.messenger.ui.ChatCreator_Factory;
import co.draverix.messenger.ui.activity.AuthActivity;
import co.draverix.messenger.ui.activity.AuthActivity_MembersInjector;
import co.draverix.messenger.ui.activity.OnboardingProfileUpdateActivity;
import co.draverix.messenger.ui.activity.OnboardingProfileUpdateActivity_MembersInjector;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity_MembersInjector;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment_MembersInjector;
import co.draverix.messenger.ui.contacts.contactList.ContactListPresenter;
import co.draverix.messenger.ui.contacts.contactList.ContactListPresenter_Factory;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;
import co.draverix.messenger.ui.fragment.FindFriendsFragment_MembersInjector;
import co.draverix.messenger.ui.fragment.SearchFragment;
import co.draverix.messenger.ui.fragment.SearchFragment_MembersInjector;
import co.draverix.messenger.ui.onboarding.LandingPageFragment;
import co.draverix.messenger.ui.onboarding.LandingPageFragment_MembersInjector;
import co.draverix.messenger.ui.onboarding.OnboardingPresenter;
import co.draverix.messenger.ui.onboarding.OnboardingPresenter_Factory;
import co.draverix.messenger.ui.onboarding.PhoneCodeConfirmationFragment;
import co.draverix.messenger.ui.onboarding.PhoneCodeConfirmationFragment_MembersInjector;
import co.draverix.messenger.ui.onboarding.PhoneVerificationFragment;
import co.draverix.messenger.ui.onboarding.PhoneVerificationFragment_MembersInjector;
import co.draverix.messenger.ui.onboarding.ProfileOnboardingUpdateFragment;
import co.draverix.messenger.ui.onboarding.ProfileOnboardingUpdateFragment_MembersInjector;
import co.draverix.messenger.utils.IntentLauncher;
import co.draverix.messenger.utils.IntentLauncher_Factory;
import co.draverix.messenger.utils.PictureRetriever;
import co.draverix.messenger.utils.PictureRetriever_Factory;
import co.draverix.messenger.utils.VersionManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class DaggerAuthComponent implements AuthComponent {
  private MembersInjector<SearchFragment> searchFragmentMembersInjector;
  /**
   * Holds the PeopleManager bridge ($1); the KeyValueStore is supplied by
   * provideKeyValueStoreProvider1.
   */
  private Provider<PeopleManager> provideKeyValueStoreProvider;
  private Provider<Context> provideActivityContextProvider;
  private Provider<ChatCreator> chatCreatorProvider;
  /**
   * Main-thread Handler from getMainHandler(); provideDispatchHandlerProvider holds the parent's
   * worker Handler instead.
   */
  private Provider<Handler> provideHandlerProvider;
  /**
   * Parent component's EventBus via $3, a separate object from provideActivityEventBusProvider,
   * which comes from ActivityModule.
   */
  private Provider<EventBus> provideEventBusProvider;
  /**
   * Scoped: the first bus made by the module is cached and returned on every later get() of this
   * component.
   */
  private Provider<EventBus> provideActivityEventBusProvider;
  private MembersInjector<ContactFragment> contactFragmentMembersInjector;
  private Provider<KeyValueStore> provideKeyValueStoreProvider1;
  private Provider<Handler> provideDispatchHandlerProvider;
  private Provider<ContactListPresenter> contactListPresenterProvider;
  private Provider<NetworkStatusService> provideHockeyHideHelperProvider;
  private Provider<InviteStatusManager> inviteStatusManagerProvider;
  private Provider<PrivilegedRestService> providePrivilegedRestServiceProvider;
  private Provider<IntentLauncher> intentLauncherProvider;
  private Provider<InviteManager> inviteManagerProvider;
  private MembersInjector<FindFriendsFragment> findFriendsFragmentMembersInjector;
  private Provider<SessionManager> provideSessionManagerProvider;
  private Provider<NotificationManager> provideNotificationManagerProvider;
  private Provider<ChatSyncManager> provideChatSyncManagerProvider;
  private Provider<VersionManager> provideVersionManagerProvider;
  private Provider<VisibilityManager> provideVisibilityManagerProvider;
  private Provider<CurrentUser> provideCurrentUserProvider;
  private Provider<LiveManager> provideLiveManagerProvider;
  private Provider<WaveManager> provideWaveManagerProvider;
  private MembersInjector<InboxBaseActivity> inboxBaseActivityMembersInjector;
  private MembersInjector<AuthActivity> authActivityMembersInjector;
  private MembersInjector<LandingPageFragment> landingPageFragmentMembersInjector;
  private Provider<AuthRestService> provideAuthRestServiceProvider;
  /**
   * Scoped, so the verification, code confirmation and profile fragments injected from one
   * component all receive the same OnboardingPresenter instance.
   */
  private Provider<OnboardingPresenter> onboardingPresenterProvider;
  private MembersInjector<PhoneVerificationFragment> phoneVerificationFragmentMembersInjector;
  private MembersInjector<PhoneCodeConfirmationFragment> phoneCodeConfirmationFragmentMembersInjector;
  private MembersInjector<OnboardingProfileUpdateActivity> onboardingProfileUpdateActivityMembersInjector;
  private Provider<PictureRetriever> pictureRetrieverProvider;
  private Provider<SocketIOService> provideSocketIOServiceProvider;
  private MembersInjector<ProfileOnboardingUpdateFragment> profileOnboardingUpdateFragmentMembersInjector;

  private DaggerAuthComponent(Builder builder) {  
    // Java assertions run only when enabled; build() is the only caller and always passes itself,
    // so builder is non-null here.
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each factory keeps the Provider objects handed to it at create time, so a field must be
   * assigned before any line that passes it on, or the factory would hold null. For example,
   * chatCreatorProvider needs provideActivityContextProvider and provideKeyValueStoreProvider set
   * earlier.
   */
  private void initialize(final Builder builder) {  
    // Every bridge keeps a reference to the Builder itself, not to the InboxComponent it holds.
    this.provideKeyValueStoreProvider = new DaggerAuthComponent$1(builder);
    this.provideActivityEventBusProvider = ScopedProvider.create(ActivityModule_ProvideActivityEventBusFactory.create(builder.activityModule));
    // ScopedProvider caches the module's Context, so IntentLauncher, ChatCreator and the
    // presenters share one instance per component.
    this.provideActivityContextProvider = ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));
    // Unscoped: each get() creates a new ChatCreator over the shared Context and PeopleManager.
    this.chatCreatorProvider = ChatCreator_Factory.create(provideActivityContextProvider, provideKeyValueStoreProvider);
    this.provideHandlerProvider = new DaggerAuthComponent$2(builder);
    this.searchFragmentMembersInjector = SearchFragment_MembersInjector.create(MembersInjectors.noOp(), provideKeyValueStoreProvider, provideActivityEventBusProvider, chatCreatorProvider, provideHandlerProvider);
    this.provideEventBusProvider = new DaggerAuthComponent$3(builder);
    this.provideKeyValueStoreProvider1 = new DaggerAuthComponent$4(builder);
    this.provideDispatchHandlerProvider = new DaggerAuthComponent$5(builder);
    // Unscoped: every injected ContactFragment gets its own ContactListPresenter, built from the
    // PeopleManager, KeyValueStore, Context, worker Handler and parent EventBus.
    this.contactListPresenterProvider = ContactListPresenter_Factory.create(MembersInjectors.<ContactListPresenter>noOp(), provideKeyValueStoreProvider, provideKeyValueStoreProvider1, provideActivityContextProvider, provideDispatchHandlerProvider, provideEventBusProvider);
    this.provideHockeyHideHelperProvider = new DaggerAuthComponent$6(builder);
    this.inviteStatusManagerProvider = new DaggerAuthComponent$7(builder);
    this.providePrivilegedRestServiceProvider = new DaggerAuthComponent$8(builder);
    // Scoped around the activity Context, so every InviteManager and PictureRetriever made below
    // receives the same IntentLauncher.
    this.intentLauncherProvider = ScopedProvider.create(IntentLauncher_Factory.create(provideActivityContextProvider));
    this.inviteManagerProvider = InviteManager_Factory.create(providePrivilegedRestServiceProvider, intentLauncherProvider);
    this.contactFragmentMembersInjector = ContactFragment_MembersInjector.create(MembersInjectors.noOp(), provideActivityEventBusProvider, provideEventBusProvider, provideKeyValueStoreProvider, contactListPresenterProvider, provideHockeyHideHelperProvider, inviteStatusManagerProvider, inviteManagerProvider);
    this.provideSessionManagerProvider = new DaggerAuthComponent$9(builder);
    this.provideNotificationManagerProvider = new DaggerAuthComponent$10(builder);
    this.provideChatSyncManagerProvider = new DaggerAuthComponent$11(builder);
    this.findFriendsFragmentMembersInjector = FindFriendsFragment_MembersInjector.create(MembersInjectors.noOp(), provideKeyValueStoreProvider, provideActivityEventBusProvider, provideSessionManagerProvider, provideKeyValueStoreProvider1, provideNotificationManagerProvider, provideChatSyncManagerProvider);
    this.provideVersionManagerProvider = new DaggerAuthComponent$12(builder);
    this.provideVisibilityManagerProvider = new DaggerAuthComponent$13(builder);
    this.provideCurrentUserProvider = new DaggerAuthComponent$14(builder);
    this.provideLiveManagerProvider = new DaggerAuthComponent$15(builder);
    this.provideWaveManagerProvider = new DaggerAuthComponent$16(builder);
    // Fills the fields InboxBaseActivity declares; both activities below reuse it as their
    // supertype injector in place of noOp().
    this.inboxBaseActivityMembersInjector = InboxBaseActivity_MembersInjector.create(MembersInjectors.noOp(), provideEventBusProvider, provideActivityEventBusProvider, intentLauncherProvider, provideVersionManagerProvider, provideVisibilityManagerProvider, provideCurrentUserProvider, provideLiveManagerProvider, provideWaveManagerProvider, inviteStatusManagerProvider);
    // With the base injector passed first, injecting an AuthActivity also fills its
    // InboxBaseActivity fields as well as the NotificationManager.
    this.authActivityMembersInjector = AuthActivity_MembersInjector.create(inboxBaseActivityMembersInjector, provideNotificationManagerProvider);
    this.landingPageFragmentMembersInjector = LandingPageFragment_MembersInjector.create(MembersInjectors.noOp(), provideActivityEventBusProvider);
    this.provideAuthRestServiceProvider = new DaggerAuthComponent$17(builder);
    // Because the presenter is cached, AuthRestService and SessionManager are read from the parent
    // only when the first fragment requests it.
    this.onboardingPresenterProvider = ScopedProvider.create(OnboardingPresenter_Factory.create(MembersInjectors.<OnboardingPresenter>noOp(), provideActivityContextProvider, provideActivityEventBusProvider, provideAuthRestServiceProvider, provideSessionManagerProvider));
    this.phoneVerificationFragmentMembersInjector = PhoneVerificationFragment_MembersInjector.create(MembersInjectors.noOp(), onboardingPresenterProvider, provideActivityEventBusProvider);
    this.phoneCodeConfirmationFragmentMembersInjector = PhoneCodeConfirmationFragment_MembersInjector.create(MembersInjectors.noOp(), onboardingPresenterProvider, provideActivityEventBusProvider);
    this.onboardingProfileUpdateActivityMembersInjector = OnboardingProfileUpdateActivity_MembersInjector.create(inboxBaseActivityMembersInjector, provideSessionManagerProvider);
    this.pictureRetrieverProvider = PictureRetriever_Factory.create(intentLauncherProvider);
    this.provideSocketIOServiceProvider = new DaggerAuthComponent$18(builder);
    this.profileOnboardingUpdateFragmentMembersInjector = ProfileOnboardingUpdateFragment_MembersInjector.create(MembersInjectors.noOp(), pictureRetrieverProvider, provideSessionManagerProvider, onboardingPresenterProvider, provideActivityEventBusProvider, provideSocketIOServiceProvider, provideChatSyncManagerProvider);
  }
  
  /**
   * Each inject method only delegates. Injecting the same screen twice assigns its fields again:
   * unscoped objects such as ChatCreator are new, while scoped ones are the same.
   */
  @Override
  public void injectSearchFragment(SearchFragment searchFragment) {  
    searchFragmentMembersInjector.injectMembers(searchFragment);
  }
  
  @Override
  public void injectContactFragment(ContactFragment contactFragment) {  
    contactFragmentMembersInjector.injectMembers(contactFragment);
  }
  
  @Override
  public void injectFindFriendsFragment(FindFriendsFragment findFriendsFragment) {  
    findFriendsFragmentMembersInjector.injectMembers(findFriendsFragment);
  }
  
  @Override
  public void inject(AuthActivity activity) {  
    authActivityMembersInjector.injectMembers(activity);
  }
  
  @Override
  public void inject(LandingPageFragment fragment) {  
    landingPageFragmentMembersInjector.injectMembers(fragment);
  }
  
  @Override
  public void inject(PhoneVerificationFragment phoneVerificationFragment) {  
    phoneVerificationFragmentMembersInjector.injectMembers(phoneVerificationFragment);
  }
  
  @Override
  public void inject(PhoneCodeConfirmationFragment phoneCodeConfirmationFragment) {  
    phoneCodeConfirmationFragmentMembersInjector.injectMembers(phoneCodeConfirmationFragment);
  }
  
  @Override
  public void inject(OnboardingProfileUpdateActivity activity) {  
    onboardingProfileUpdateActivityMembersInjector.injectMembers(activity);
  }
  
  @Override
  public void inject(ProfileOnboardingUpdateFragment fragment) {  
    profileOnboardingUpdateFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Setters return this for chaining and throw NullPointerException on null at once; build()
   * throws IllegalStateException for any dependency never set.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    /**
     * Package-private so the bridges read it directly on each get(). Setting another
     * InboxComponent on this Builder after build() therefore changes what an existing component
     * hands out.
     */
    InboxComponent inboxComponent;
    
    private Builder() {  
    }
    
    /**
     * activityModule is checked first, so if neither is set the message names activityModule;
     * setActivityModule(m).build() alone fails with "inboxComponent must be set".
     */
    public AuthComponent build() {  
      if(activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
       if(inboxComponent == null) {
        throw new IllegalStateException("inboxComponent must be set");
      }
      return new DaggerAuthComponent(this);
    }
    
    public Builder setActivityModule(ActivityModule activityModule) {  
      if(activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }
    
    public Builder setInboxComponent(InboxComponent inboxComponent) {  
      if(inboxComponent == null) {
        throw new NullPointerException("inboxComponent");
      }
      this.inboxComponent = inboxComponent;
      return this;
    }
  }
}
