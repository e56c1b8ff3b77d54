/*
 * Factory that hands out ActivityModule's activity Context; if the module returns null,
 * Preconditions.checkNotNull turns that into a NullPointerException instead of passing it on.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

public final class ActivityModuleContextFactory implements Factory<Context> {
  private final ActivityModule module;

  private ActivityModuleContextFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The constructor is private, so this is the only way to build one.
   */
  public static Factory<Context> create(ActivityModule module) {
    return new ActivityModuleContextFactory(module);
  }
}
