/*
 * Hands the Handler from InboxComponent.getMainHandler to the main component, which stores it in
 * its uiHandler field for the search fragment injector.
 */
package co.draverix.messenger.ui.activity.component;

import android.os.Handler;

import dagger.internal.Factory;

class DaggerMainComponent$2 implements Factory<Handler> {
  private final DaggerMainComponent.Builder builder;

  DaggerMainComponent$2(DaggerMainComponent component, DaggerMainComponent.Builder builder) {
    this.builder = builder;
  }

  @Override
  public Handler get() {
    // Fetched per call; null throws at once.
    Handler provided = builder.inboxComponent.getMainHandler();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
