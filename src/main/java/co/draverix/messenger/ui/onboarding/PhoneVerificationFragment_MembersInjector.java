/*
 * Sets the injectable fields of a PhoneVerificationFragment. The base InboxFragment injector runs
 * first, then the presenter and event bus are taken from the providers stored when the injector
 * was built. Nothing is cached here, so each call to injectFragment queries both providers again.
 */
package co.draverix.messenger.ui.onboarding;

import co.draverix.messenger.ui.fragment.base.InboxFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class PhoneVerificationFragment_MembersInjector
    implements MembersInjector {
  private final MembersInjector<InboxFragment> baseInjector;
  private final Provider<OnboardingPresenter> presenterProvider;
  private final Provider<EventBus> eventBusProvider;

  @Override
  public void injectMembers(Object instance) {
    // The unchecked cast turns a wrong argument type into a ClassCastException.
    injectFragment((PhoneVerificationFragment)instance);
  }

  public PhoneVerificationFragment_MembersInjector(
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

  public void injectFragment(PhoneVerificationFragment fragment) {  
    // A null fragment fails here, before the base injector or either provider is touched.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Running the InboxFragment injector before the two assignments keeps inherited fields filled
    // ahead of this class's fields.
    baseInjector.injectMembers(fragment);
    fragment.presenter = presenterProvider.get();
    fragment.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<PhoneVerificationFragment> create(
      MembersInjector<InboxFragment> baseInjector,
      Provider<OnboardingPresenter> presenterProvider,
      Provider<EventBus> eventBusProvider) {
    return new PhoneVerificationFragment_MembersInjector(
        baseInjector, presenterProvider, eventBusProvider);
  }
}
