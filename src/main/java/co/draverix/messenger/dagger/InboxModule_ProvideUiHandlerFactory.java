/*
 * Dagger factory that forwards get() to InboxModule.provideUiHandler. Each call returns a new
 * Handler bound to the main looper.
 */
package co.draverix.messenger.dagger;

import android.os.Handler;

import dagger.internal.Factory;

public final class InboxModule_ProvideUiHandlerFactory implements Factory<Handler> {
  private final InboxModule module;

  @Override public Handler get() {
    return provideUiHandler();
  }

  public InboxModule_ProvideUiHandlerFactory(InboxModule module) {
    assert module != null;
    this.module = module;
  }

  public Handler provideUiHandler() {
    Handler provided = module.provideUiHandler();
    // A null Handler from the module is rejected here with NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Handler> create(InboxModule module) {
    return new InboxModule_ProvideUiHandlerFactory(module);
  }
}
