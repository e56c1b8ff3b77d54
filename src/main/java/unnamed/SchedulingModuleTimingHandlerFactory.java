/*
 * Factory for the @Named("timing") Handler, which SchedulingModule takes from a background
 * handler. Each get() calls the module again and rejects a null result through checkNotNull.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.os.Handler;

public final class SchedulingModuleTimingHandlerFactory implements Factory<Handler> {
  private final SchedulingModule module;

  private SchedulingModuleTimingHandlerFactory(SchedulingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Handler get() {
    return Preconditions.checkNotNull(
        module.provideTimingHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Handler> create(SchedulingModule module) {
    return new SchedulingModuleTimingHandlerFactory(module);
  }
}
