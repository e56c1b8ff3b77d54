/*
 * Supplies the ActivityBookManager held by the parent InboxComponent; the main component passes it
 * only to the chat list activity injector.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.activityBook.ActivityBookManager;

import dagger.internal.Factory;

class DaggerMainComponent$16 implements Factory<ActivityBookManager> {
  private final DaggerMainComponent.Builder builder;

  DaggerMainComponent$16(DaggerMainComponent component, DaggerMainComponent.Builder builder) {
    this.builder = builder;
  }

  @Override
  public ActivityBookManager get() {
    // Each get queries the parent again; a null result throws a NullPointerException.
    ActivityBookManager provided = builder.inboxComponent.getActivityBookManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
