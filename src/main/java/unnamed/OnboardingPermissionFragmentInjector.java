/*
 * Fills seven fields of an OnboardingPermissionFragment from providers stored at construction,
 * among them an account manager, a phone verification manager, an event bus and a key-value store.
 * create forwards its arguments unchanged to the private constructor. Each injectMembers call runs
 * get on every provider once, top to bottom.
 */
package unnamed;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.InboxLocationManager;
import co.draverix.messenger.data.manager.NearbyManager;
import co.draverix.messenger.ui.onboarding.OnboardingPermissionFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class OnboardingPermissionFragmentInjector implements MembersInjector<OnboardingPermissionFragment> {
  /**
   * Typed as ProfileDependencies, even though its value goes into the fragment's accountManager
   * field.
   */
  private final Provider<ProfileDependencies> accountManagerProvider;
  private final Provider<PhoneVerificationManager> phoneVerificationManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ChatManager> chatManagerProvider;
  private final Provider<InboxLocationManager> inboxLocationManagerProvider;
  private final Provider<NearbyManager> nearbyManagerProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;

  @Override
  public void injectMembers(OnboardingPermissionFragment instance) {
    // Rejects a null fragment before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order matters only on failure: a provider that throws leaves the fields above set and those
    // below untouched. The pairing follows these assignments, not the names.
    // accountManagerProvider fills accountManager, and phoneVerificationManagerProvider fills
    // phoneVerificationManager.
    instance.accountManager = accountManagerProvider.get();
    instance.phoneVerificationManager = phoneVerificationManagerProvider.get();
    // The only EventBus provider here; unlike the chatroom list and nearby screen injectors, this
    // one feeds no second bus.
    instance.eventBus = eventBusProvider.get();
    instance.chatManager = chatManagerProvider.get();
    // The InboxLocationManager lands in a field named locationManager, so searching for the
    // provider's name will not find this field.
    instance.locationManager = inboxLocationManagerProvider.get();
    instance.nearbyManager = nearbyManagerProvider.get();
    instance.keyValueStore = keyValueStoreProvider.get();
  }

  private OnboardingPermissionFragmentInjector(
      Provider<ProfileDependencies> accountManagerProvider,
      Provider<PhoneVerificationManager> phoneVerificationManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<InboxLocationManager> inboxLocationManagerProvider,
      Provider<NearbyManager> nearbyManagerProvider,
      Provider<KeyValueStore> keyValueStoreProvider) {  
    // The asserts act only when the JVM enables assertions. Without them, a null provider is
    // stored and fails with a NullPointerException on its get, leaving the fields after it
    // untouched.
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert phoneVerificationManagerProvider != null;
    this.phoneVerificationManagerProvider = phoneVerificationManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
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
      Provider<ProfileDependencies> accountManagerProvider,
      Provider<PhoneVerificationManager> phoneVerificationManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<InboxLocationManager> inboxLocationManagerProvider,
      Provider<NearbyManager> nearbyManagerProvider,
      Provider<KeyValueStore> keyValueStoreProvider) {
    // All seven provider types differ, so misordering these arguments fails to compile rather than
    // misrouting a dependency.
    return new OnboardingPermissionFragmentInjector(
        accountManagerProvider,
        phoneVerificationManagerProvider,
        eventBusProvider,
        chatManagerProvider,
        inboxLocationManagerProvider,
        nearbyManagerProvider,
        keyValueStoreProvider);
  }
}
