/*
 * Hands the Handler from InboxComponent.getWorkerHandler to the main component, which stores it in
 * its mainHandler field for the contact list presenter.
 */
package co.draverix.messenger.ui.activity.component;

import android.os.Handler;

import dagger.internal.Factory;

class DaggerMainComponent$5 implements Factory<Handler> {
  private final DaggerMainComponent.Builder builder;

  DaggerMainComponent$5(DaggerMainComponent component, DaggerMainComponent.Builder builder) {
    this.builder = builder;
  }

  @Override
  public Handler get() {
    // No caching; null throws at once.
    Handler provided = builder.inboxComponent.getWorkerHandler();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
