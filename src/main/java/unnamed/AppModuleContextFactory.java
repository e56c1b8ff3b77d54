/*
 * Factory that supplies AppModule's application Context on each get(). If the module returns null,
 * checkNotNull throws a NullPointerException; create is the only way to build one.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

public final class AppModuleContextFactory implements Factory<Context> {
  private final AppModule module;

  private AppModuleContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModuleContextFactory(module);
  }
}
