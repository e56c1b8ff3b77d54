/*
 * Dagger factory that forwards get() to InboxModule.provideBackgroundHandler. Each get() therefore
 * creates and starts another "Inbox:background" HandlerThreadManager.
 */
package co.draverix.messenger.dagger;

import android.os.Handler;

import dagger.internal.Factory;

public final class InboxModule_ProvideBackgroundHandlerFactory implements Factory<Handler> {
  private final InboxModule module;

  @Override public Handler get() {
    return provideBackgroundHandler();
  }

  public InboxModule_ProvideBackgroundHandlerFactory(InboxModule module) {
    assert module != null;
    this.module = module;
  }

  public Handler provideBackgroundHandler() {
    Handler provided = module.provideBackgroundHandler();
    // A null Handler from the module fails here with NullPointerException instead of reaching the
    // injected class.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Handler> create(InboxModule module) {
    return new InboxModule_ProvideBackgroundHandlerFactory(module);
  }
}
