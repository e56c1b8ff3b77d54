/*
 * Dagger factory that passes get() through to InboxModule.provideDeltaBackgroundHandler. Each call
 * creates and starts a new "Inbox:delta" HandlerThreadManager rather than returning a cached
 * handler.
 */
package co.draverix.messenger.dagger;

import android.os.Handler;

import dagger.internal.Factory;

public final class InboxModule_ProvideDeltaBackgroundHandlerFactory implements Factory<Handler> {
  private final InboxModule module;

  @Override public Handler get() {
    return provideDeltaBackgroundHandler();
  }

  public InboxModule_ProvideDeltaBackgroundHandlerFactory(InboxModule module) {
    assert module != null;
    this.module = module;
  }

  public Handler provideDeltaBackgroundHandler() {
    Handler provided = module.provideDeltaBackgroundHandler();
    // Throws NullPointerException if the module returns no Handler, so a null is never injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Handler> create(InboxModule module) {
    return new InboxModule_ProvideDeltaBackgroundHandlerFactory(module);
  }
}
