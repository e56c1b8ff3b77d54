/*
 * Dagger factory for ActivityBookGridPresenter. Each get() goes through newInstance, which builds
 * a new presenter from the CurrentUser and ActivityBookManager providers and then runs the members
 * injector on it. Only the injector and the two providers are held, fixed at construction.
 */
package co.draverix.messenger.ui.activityBook;

import co.draverix.messenger.activityBook.ActivityBookManager;
import co.draverix.messenger.app.CurrentUser;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityBookGridPresenter_Factory implements Factory<ActivityBookGridPresenter> {
  private final MembersInjector<ActivityBookGridPresenter> membersInjector;
  private final Provider<CurrentUser> currentUserProvider;
  private final Provider<ActivityBookManager> activityBookManagerProvider;

  public ActivityBookGridPresenter_Factory(MembersInjector<ActivityBookGridPresenter> membersInjector, Provider<CurrentUser> currentUserProvider, Provider<ActivityBookManager> activityBookManagerProvider) {  
    // With assertions disabled these checks are skipped and a null argument is stored as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert activityBookManagerProvider != null;
    this.activityBookManagerProvider = activityBookManagerProvider;
  }

  @Override
  public ActivityBookGridPresenter get() {
    return newInstance();
  }

  public ActivityBookGridPresenter newInstance() {
    // Constructor injection comes first and members injection second, so injected fields see a
    // fully constructed presenter.
    ActivityBookGridPresenter instance = new ActivityBookGridPresenter(currentUserProvider.get(), activityBookManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that only calls the constructor, giving a new factory per call.
   */
  public static Factory<ActivityBookGridPresenter> create(MembersInjector<ActivityBookGridPresenter> membersInjector, Provider<CurrentUser> currentUserProvider, Provider<ActivityBookManager> activityBookManagerProvider) {  
      return new ActivityBookGridPresenter_Factory(membersInjector, currentUserProvider, activityBookManagerProvider);
  }
}
