/*
 * Dagger members injector for PhoneCodeConfirmationFragment. create wraps two providers, and each
 * injectMembers call takes one value from each and writes it into the fragment's
 * verificationManager and eventBus fields. Whether the fragment shares its manager with other
 * screens depends on how the providers are scoped, not on this class.
 */
package unnamed;

import co.draverix.messenger.ui.onboarding.PhoneCodeConfirmationFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class PhoneCodeConfirmationFragmentMembersInjector
    implements MembersInjector<PhoneCodeConfirmationFragment> {
  private final Provider<PhoneVerificationManager> phoneVerificationManagerProvider;
  private final Provider<EventBus> eventBusProvider;

  private PhoneCodeConfirmationFragmentMembersInjector(
      Provider<PhoneVerificationManager> phoneVerificationManagerProvider,
      Provider<EventBus> eventBusProvider) {
    // These checks run only when the JVM has assertions enabled. Without them, a null provider
    // shows up later as a NullPointerException inside injectMembers.
    assert phoneVerificationManagerProvider != null;
    this.phoneVerificationManagerProvider = phoneVerificationManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<PhoneCodeConfirmationFragment> create(
      Provider<PhoneVerificationManager> phoneVerificationManagerProvider,
      Provider<EventBus> eventBusProvider) {
    return new PhoneCodeConfirmationFragmentMembersInjector(
        phoneVerificationManagerProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(PhoneCodeConfirmationFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.verificationManager = phoneVerificationManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
}
