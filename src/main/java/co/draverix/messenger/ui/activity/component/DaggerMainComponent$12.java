/*
 * Supplies the parent InboxComponent's LiveManager to the main component, which passes it to the
 * InboxBaseActivity injector and the live presenter factory.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.activity.live.LiveManager;

import dagger.internal.Factory;

class DaggerMainComponent$12 implements Factory<LiveManager> {
  private final DaggerMainComponent.Builder builder;

  DaggerMainComponent$12(DaggerMainComponent component, DaggerMainComponent.Builder builder) {
    this.builder = builder;
  }

  @Override
  public LiveManager get() {
    // Re-read each call; null throws rather than being injected.
    LiveManager provided = builder.inboxComponent.getLiveManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
