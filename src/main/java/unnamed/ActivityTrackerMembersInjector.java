/*
 * Fills ActivityTracker's injected eventBus field from a provider. It is the step that runs after
 * the tracker's constructor.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityTrackerMembersInjector implements MembersInjector<ActivityTracker> {
  private final Provider<EventBus> eventBusProvider;

  private ActivityTrackerMembersInjector(Provider<EventBus> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(ActivityTracker instance) {
    // A null target is rejected with an explicit NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether trackers share a bus depends on how the
    // EventBus binding is scoped.
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<ActivityTracker> create(Provider<EventBus> eventBusProvider) {
    return new ActivityTrackerMembersInjector(eventBusProvider);
  }
}
