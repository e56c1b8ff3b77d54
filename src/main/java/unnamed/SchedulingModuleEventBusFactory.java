/*
 * Factory that returns EventBus.getDefault() through SchedulingModule on every get(), so
 * everything built from this factory shares one bus. A null result is rejected by checkNotNull.
 */
package unnamed;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;
import dagger.internal.Preconditions;

public final class SchedulingModuleEventBusFactory implements Factory<EventBus> {
  private final SchedulingModule module;

  private SchedulingModuleEventBusFactory(SchedulingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventBus get() {
    return Preconditions.checkNotNull(
        module.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBus> create(SchedulingModule module) {
    return new SchedulingModuleEventBusFactory(module);
  }
}
