package unnamed;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.InboxLocationManager;
import co.draverix.messenger.data.manager.NearbyManager;
import co.draverix.messenger.ui.onboarding.OnboardingPermissionFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Fills seven fields of an OnboardingPermissionFragment, calling each provider once per injection.
 * It can only be built through create.
 */
public final class OnboardingPermissionFragmentInjector implements MembersInjector<OnboardingPermissionFragment> {
  private final Provider<ProfileDependencies> permissionPresenterProvider;
  private final Provider<PhoneVerificationManager> presenterProvider;
  private final Provider<EventBus> mainSchedulerProvider;
  private final Provider<ChatManager> chatManagerProvider;
  private final Provider<InboxLocationManager> inboxLocationManagerProvider;
  private final Provider<NearbyManager> nearbyManagerProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;

  @Override
  public void injectMembers(OnboardingPermissionFragment instance) {
    // A null fragment is rejected before any field changes.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order matters only on failure: a provider that throws leaves the fields above set and those
    // below untouched. The pairing follows these assignments, not the names.
    // permissionPresenterProvider fills accountManager, and presenterProvider fills
    // phoneVerificationManager.
    instance.accountManager = permissionPresenterProvider.get();
    instance.phoneVerificationManager = presenterProvider.get();
    instance.eventBus = mainSchedulerProvider.get();
    instance.chatManager = chatManagerProvider.get();
    instance.locationManager = inboxLocationManagerProvider.get();
    instance.nearbyManager = nearbyManagerProvider.get();
    instance.keyValueStore = keyValueStoreProvider.get();
  }

  /**
   * Every provider type here differs, so an argument passed out of order in create fails to
   * compile.
   */
  private OnboardingPermissionFragmentInjector(
      Provider<ProfileDependencies> permissionPresenterProvider,
      Provider<PhoneVerificationManager> presenterProvider,
      Provider<EventBus> mainSchedulerProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<InboxLocationManager> inboxLocationManagerProvider,
      Provider<NearbyManager> nearbyManagerProvider,
      Provider<KeyValueStore> keyValueStoreProvider) {  
    // Skipped unless assertions are enabled, in which case a null provider throws only inside
    // injectMembers.
    assert permissionPresenterProvider != null;
    this.permissionPresenterProvider = permissionPresenterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert chatManagerProvider != null;
    this.chatManagerProvider = chatManagerProvider;
    assert inboxLocationManagerProvider != null;
    this.inboxLocationManagerProvider = inboxLocationManagerProvider;
    assert nearbyManagerProvider != null;
    this.nearbyManagerProvider = nearbyManagerProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  public static MembersInjector<OnboardingPermissionFragment> create(
      Provider<ProfileDependencies> permissionPresenterProvider,
      Provider<PhoneVerificationManager> presenterProvider,
      Provider<EventBus> mainSchedulerProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<InboxLocationManager> inboxLocationManagerProvider,
      Provider<NearbyManager> nearbyManagerProvider,
      Provider<KeyValueStore> keyValueStoreProvider) {
    return new OnboardingPermissionFragmentInjector(
        permissionPresenterProvider,
        presenterProvider,
        mainSchedulerProvider,
        chatManagerProvider,
        inboxLocationManagerProvider,
        nearbyManagerProvider,
        keyValueStoreProvider);
  }
}
