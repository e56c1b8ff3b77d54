/*
 * Injects a ProfileFragment. The base injector for MvpLceInboxFragment, typed with FrameLayout,
 * ProfileData, ProfileView and ProfilePresenter, fills the inherited members first. The event bus
 * and the ProfilePresenter are then set from their providers on every call. Unlike the onboarding
 * injectors, this one assigns the event bus before the presenter.
 */
package co.draverix.messenger.ui.profileFragment;

import android.widget.FrameLayout;

import co.draverix.messenger.ui.fragment.base.MvpLceInboxFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector {
  private final MembersInjector<MvpLceInboxFragment<FrameLayout, ProfileData, ProfileView, ProfilePresenter>> baseInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ProfilePresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    // The cast rejects any object other than a ProfileFragment with ClassCastException.
    injectFragment((ProfileFragment)instance);
  }

  public ProfileFragment_MembersInjector(
      MembersInjector<MvpLceInboxFragment<FrameLayout, ProfileData, ProfileView, ProfilePresenter>> baseInjector,
      Provider<EventBus> eventBusProvider,
      Provider<ProfilePresenter> presenterProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public void injectFragment(ProfileFragment fragment) {  
    // Null is refused up front, so no provider is called for a missing fragment.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited MVP fields are filled before the subclass fields so they are ready once the
    // fragment's own references are set.
    baseInjector.injectMembers(fragment);
    fragment.eventBus = eventBusProvider.get();
    fragment.presenter = presenterProvider.get();
  }

  public static MembersInjector<ProfileFragment> create(
      MembersInjector<MvpLceInboxFragment<FrameLayout, ProfileData, ProfileView, ProfilePresenter>> baseInjector,
      Provider<EventBus> eventBusProvider,
      Provider<ProfilePresenter> presenterProvider) {
    // Arguments pass straight through to the constructor in the same order: base injector, event
    // bus, presenter.
    return new ProfileFragment_MembersInjector(baseInjector, eventBusProvider, presenterProvider);
  }
}
