/*
 * Dagger members injector for ProfileFragment. create stores three providers, and every
 * injectMembers call pulls one value from each in turn to fill eventPoster, eventBus and
 * presenter.
 */
package unnamed;

import co.draverix.messenger.ui.profileFragment.ProfileFragment;

import dagger.MembersInjector;

import javax.inject.Provider;
import de.greenrobot.event.EventBus;

/**
 * Injects two values of the same type, EventBus, from separate providers, plus the presenter.
 */
public final class ProfileFragmentMembersInjector
    implements MembersInjector<ProfileFragment> {
  /**
   * The first EventBus provider feeds eventPoster and the second feeds eventBus. Both have the
   * same type, so swapping them in create compiles without error and quietly crosses the two
   * fields.
   */
  private final Provider<EventBus> eventPosterProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ContactDetailPresenter> presenterProvider;

  private ProfileFragmentMembersInjector(
      Provider<EventBus> eventPosterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ContactDetailPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert eventPosterProvider != null;
    this.eventPosterProvider = eventPosterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<EventBus> eventPosterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ContactDetailPresenter> presenterProvider) {
    return new ProfileFragmentMembersInjector(
        eventPosterProvider, eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // A null fragment fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get runs once per injection, so the buses and presenter come from whatever the
    // providers return at that moment.
    instance.eventPoster = eventPosterProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
