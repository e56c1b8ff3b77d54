/*
 * Dagger factory that builds an ActivityBookDetailsPresenter. newInstance calls the constructor
 * with a DeltaEngine, CurrentUser and ActivityBookManager taken from their providers, then hands
 * the new object to the members injector for field injection. get only delegates to newInstance,
 * so each call returns a new presenter. The factory keeps just the injector and providers passed
 * in at construction.
 */
package co.draverix.messenger.ui.activityBook;

import co.draverix.delta.DeltaEngine;
import co.draverix.messenger.activityBook.ActivityBookManager;
import co.draverix.messenger.app.CurrentUser;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityBookDetailsPresenter_Factory implements Factory<ActivityBookDetailsPresenter> {
  private final MembersInjector<ActivityBookDetailsPresenter> membersInjector;
  private final Provider<DeltaEngine> deltaEngineProvider;
  private final Provider<CurrentUser> currentUserProvider;
  private final Provider<ActivityBookManager> activityBookManagerProvider;

  public ActivityBookDetailsPresenter_Factory(MembersInjector<ActivityBookDetailsPresenter> membersInjector, Provider<DeltaEngine> deltaEngineProvider, Provider<CurrentUser> currentUserProvider, Provider<ActivityBookManager> activityBookManagerProvider) {  
    // Asserts run only with assertions enabled; otherwise a null argument is kept and surfaces
    // when get is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert deltaEngineProvider != null;
    this.deltaEngineProvider = deltaEngineProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert activityBookManagerProvider != null;
    this.activityBookManagerProvider = activityBookManagerProvider;
  }

  @Override
  public ActivityBookDetailsPresenter get() {
    return newInstance();
  }

  public ActivityBookDetailsPresenter newInstance() {
    ActivityBookDetailsPresenter instance = new ActivityBookDetailsPresenter(deltaEngineProvider.get(), currentUserProvider.get(), activityBookManagerProvider.get());
    // Runs after the constructor, so injected fields are set on an object whose constructor
    // arguments are already in place.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ActivityBookDetailsPresenter> create(MembersInjector<ActivityBookDetailsPresenter> membersInjector, Provider<DeltaEngine> deltaEngineProvider, Provider<CurrentUser> currentUserProvider, Provider<ActivityBookManager> activityBookManagerProvider) {  
      return new ActivityBookDetailsPresenter_Factory(membersInjector, deltaEngineProvider, currentUserProvider, activityBookManagerProvider);
  }
}
