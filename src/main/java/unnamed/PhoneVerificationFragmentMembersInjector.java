/*
 * Dagger members injector for PhoneVerificationFragment, built only through create because the
 * constructor is private. On every injectMembers call it asks each of its two providers for a
 * value and assigns them to the fragment's verificationManager and eventBus fields, in that order.
 */
package unnamed;

import co.draverix.messenger.ui.onboarding.PhoneVerificationFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class PhoneVerificationFragmentMembersInjector
    implements MembersInjector<PhoneVerificationFragment> {
  private final Provider<PhoneVerificationManager> phoneVerificationManagerProvider;
  private final Provider<EventBus> eventBusProvider;

  private PhoneVerificationFragmentMembersInjector(
      Provider<PhoneVerificationManager> phoneVerificationManagerProvider,
      Provider<EventBus> eventBusProvider) {
    // Checked only with assertions enabled. Otherwise a null provider fails on its first get call.
    assert phoneVerificationManagerProvider != null;
    this.phoneVerificationManagerProvider = phoneVerificationManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<PhoneVerificationFragment> create(
      Provider<PhoneVerificationManager> phoneVerificationManagerProvider,
      Provider<EventBus> eventBusProvider) {
    return new PhoneVerificationFragmentMembersInjector(
        phoneVerificationManagerProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(PhoneVerificationFragment instance) {
    // The check comes first, so no provider is touched for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.verificationManager = phoneVerificationManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
}
