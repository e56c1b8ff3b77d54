/*
 * Dagger factory that forwards get() to InboxModule.provideTimingHandler. No handler is cached, so
 * each call starts another "Inbox:timing" HandlerThreadManager.
 */
package co.draverix.messenger.dagger;

import android.os.Handler;

import dagger.internal.Factory;

public final class InboxModule_ProvideTimingHandlerFactory implements Factory<Handler> {
  private final InboxModule module;

  @Override public Handler get() {
    return provideTimingHandler();
  }

  public InboxModule_ProvideTimingHandlerFactory(InboxModule module) {
    assert module != null;
    this.module = module;
  }

  public Handler provideTimingHandler() {
    Handler provided = module.provideTimingHandler();
    // A null from the module surfaces here as NullPointerException, since the binding isn't
    // nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Handler> create(InboxModule module) {
    return new InboxModule_ProvideTimingHandlerFactory(module);
  }
}
