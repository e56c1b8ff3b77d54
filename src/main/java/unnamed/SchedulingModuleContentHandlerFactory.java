/*
 * Factory that returns SchedulingModule's @Named("content_processing") background Handler on each
 * get(), rejecting a null result with checkNotNull.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.os.Handler;

public final class SchedulingModuleContentHandlerFactory implements Factory<Handler> {
  private final SchedulingModule module;

  private SchedulingModuleContentHandlerFactory(SchedulingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Handler get() {
    // Whether the same handler comes back on each call is decided by
    // Handlers.getBackgroundHandler.
    return Preconditions.checkNotNull(
        module.provideContentProcessingHandler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Handler> create(SchedulingModule module) {
    return new SchedulingModuleContentHandlerFactory(module);
  }
}
