/*
 * Fills the injectable fields of a PhoneCodeConfirmationFragment. It first passes the fragment to
 * the base InboxFragment injector, then sets the presenter and the event bus from their providers.
 * The constructor or create stores the three providers once, and every injectFragment call asks
 * the presenter and event bus providers again for that fragment.
 */
package co.draverix.messenger.ui.onboarding;

import co.draverix.messenger.ui.fragment.base.InboxFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class PhoneCodeConfirmationFragment_MembersInjector
    implements MembersInjector {
  private final MembersInjector<InboxFragment> baseInjector;
  private final Provider<OnboardingPresenter> presenterProvider;
  private final Provider<EventBus> eventBusProvider;

  @Override
  public void injectMembers(Object instance) {
    // The raw Object is cast, so any instance that is not a PhoneCodeConfirmationFragment throws
    // ClassCastException before a single field is set.
    injectFragment((PhoneCodeConfirmationFragment)instance);
  }

  public PhoneCodeConfirmationFragment_MembersInjector(
      MembersInjector<InboxFragment> baseInjector,
      Provider<OnboardingPresenter> presenterProvider,
      Provider<EventBus> eventBusProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public void injectFragment(PhoneCodeConfirmationFragment fragment) {  
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, so fields declared on InboxFragment are in place
    // before the subclass's own fields are assigned.
    baseInjector.injectMembers(fragment);
    fragment.presenter = presenterProvider.get();
    fragment.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<PhoneCodeConfirmationFragment> create(
      MembersInjector<InboxFragment> baseInjector,
      Provider<OnboardingPresenter> presenterProvider,
      Provider<EventBus> eventBusProvider) {
    return new PhoneCodeConfirmationFragment_MembersInjector(
        baseInjector, presenterProvider, eventBusProvider);
  }
}
