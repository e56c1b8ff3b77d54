/*
 * Injects LandingPageFragment. injectMembers delegates to injectFragment, which rejects null, lets
 * the InboxFragment super-injector fill inherited members, and then assigns mBus from the bus
 * provider.
 */
package co.draverix.messenger.ui.onboarding;

import co.draverix.messenger.ui.fragment.base.InboxFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class LandingPageFragment_MembersInjector
  implements MembersInjector<LandingPageFragment>
{
  private final Provider<EventBus> eventBusProvider;
  private final MembersInjector<InboxFragment> superInjector;

  public LandingPageFragment_MembersInjector(MembersInjector<InboxFragment> superInjector, Provider<EventBus> eventBusProvider)
  {
    // These checks run only with Java assertions enabled. Otherwise a null provider fails later,
    // at get().
    assert (superInjector != null);
    this.superInjector = superInjector;
    assert (eventBusProvider != null);
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<LandingPageFragment> create(MembersInjector<InboxFragment> superInjector, Provider<EventBus> eventBusProvider)
  {
    return new LandingPageFragment_MembersInjector(superInjector, eventBusProvider);
  }

  public void injectFragment(LandingPageFragment fragment)
  {
    // A null fragment throws before any injection, so nothing is half written.
    if (fragment == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Inherited members are set before mBus.
    this.superInjector.injectMembers(fragment);
    fragment.mBus = this.eventBusProvider.get();
  }

  @Override
  public void injectMembers(LandingPageFragment fragment)
  {
    injectFragment(fragment);
  }
}
