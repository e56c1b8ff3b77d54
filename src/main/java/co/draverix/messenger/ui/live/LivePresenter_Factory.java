/*
 * Produces LivePresenter instances for Dagger. Each get builds a new presenter from the current
 * LiveManager provider value, then runs the members injector on it before returning it.
 */
package co.draverix.messenger.ui.live;

import co.draverix.messenger.activity.live.LiveManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivePresenter_Factory
  implements Factory<LivePresenter>
{
  private final MembersInjector<LivePresenter> membersInjector;
  private final Provider<LiveManager> presenceManagerProvider;

  public LivePresenter_Factory(MembersInjector<LivePresenter> membersInjector, Provider<LiveManager> presenceManagerProvider)
  {
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    // These checks run only with Java assertions enabled, so a null provider may otherwise be
    // stored.
    assert (presenceManagerProvider != null);
    this.presenceManagerProvider = presenceManagerProvider;
  }

  public static Factory<LivePresenter> create(MembersInjector<LivePresenter> membersInjector, Provider<LiveManager> presenceManagerProvider)
  {
    return new LivePresenter_Factory(membersInjector, presenceManagerProvider);
  }

  public LivePresenter createPresenter()
  {
    LivePresenter presenter = new LivePresenter(this.presenceManagerProvider.get());
    // Injection runs after construction, so the constructor cannot see injected members.
    this.membersInjector.injectMembers(presenter);
    return presenter;
  }

  @Override
  public LivePresenter get()
  {
    return createPresenter();
  }
}
