/*
 * Supplies the InboxComponent's worker Handler, from getWorkerHandler(), as DaggerFrameComponent's
 * provideWorkerHandlerProvider for ContactListPresenter, InvitePresenter and AddedMeListPresenter.
 */
package co.draverix.messenger.ui.activity.component;

import android.os.Handler;

import dagger.internal.Factory;

final class DaggerFrameComponent$5 implements Factory<Handler> {
  DaggerFrameComponent$5(DaggerFrameComponent frameComponent, DaggerFrameComponent.Builder builder) {
    this.component = frameComponent;
    this.builder = builder;
  }

  @Override public Handler get() {  
    // Despite sharing the Handler type with DaggerFrameComponent$2, this Factory calls
    // getWorkerHandler(), not getMainHandler(); the field it is stored in decides which consumers
    // get it.
    return provideAlternateHandler();
  }

  public Handler provideAlternateHandler() {
    Handler provided = builder.inboxComponent.getWorkerHandler();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  private final DaggerFrameComponent component;
  private final DaggerFrameComponent.Builder builder;
}
