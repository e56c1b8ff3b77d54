/*
 * Factory that asks ActivityModule for an EventBus on every get(). Because provideEventBus
 * constructs a new bus each time, no two calls share one.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModuleEventBusFactory implements Factory<EventBus> {
  private final ActivityModule module;

  private ActivityModuleEventBusFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventBus get() {
    // checkNotNull throws instead of returning null.
    return Preconditions.checkNotNull(
        module.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBus> create(ActivityModule module) {
    return new ActivityModuleEventBusFactory(module);
  }
}
