/*
 * Builds an ActivityTracker with its no-argument constructor, then lets the members injector fill
 * its @Inject fields. Field values therefore appear only after construction finishes.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

public final class ActivityTrackerFactory implements Factory<ActivityTracker> {
  private final MembersInjector<ActivityTracker> membersInjector;

  private ActivityTrackerFactory(MembersInjector<ActivityTracker> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ActivityTracker get() {
    // injectMembers returns the same instance it was given, now with eventBus set.
    return MembersInjectors.injectMembers(membersInjector, new ActivityTracker());
  }

  public static Factory<ActivityTracker> create(MembersInjector<ActivityTracker> membersInjector) {
    return new ActivityTrackerFactory(membersInjector);
  }
}
