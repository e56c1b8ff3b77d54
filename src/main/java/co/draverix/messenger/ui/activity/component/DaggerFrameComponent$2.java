/*
 * Supplies the InboxComponent's main Handler, from getMainHandler(), as DaggerFrameComponent's
 * provideHandlerProvider; SearchFragment's injector is its only consumer.
 */
package co.draverix.messenger.ui.activity.component;

import android.os.Handler;

import dagger.internal.Factory;

final class DaggerFrameComponent$2 implements Factory<Handler> {
  DaggerFrameComponent$2(DaggerFrameComponent frameComponent, DaggerFrameComponent.Builder builder) {
    this.component = frameComponent;
    this.builder = builder;
  }

  @Override public Handler get() {  
    return provideHandler();
  }

  public Handler provideHandler() {
    // A separate Factory, DaggerFrameComponent$5, serves getWorkerHandler(), so the two Handler
    // bindings stay distinct.
    Handler provided = builder.inboxComponent.getMainHandler();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  private final DaggerFrameComponent component;
  private final DaggerFrameComponent.Builder builder;
}
