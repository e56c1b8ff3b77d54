/*
 * Passes the InboxComponent's DateHeaderManager to DaggerFrameComponent, where
 * SharedMediaDetailFragment's injector is its only consumer.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.utils.DateHeaderManager;

import dagger.internal.Factory;

final class DaggerFrameComponent$26 implements Factory<DateHeaderManager> {
  DaggerFrameComponent$26(DaggerFrameComponent frameComponent, DaggerFrameComponent.Builder builder) {
    this.component = frameComponent;
    this.builder = builder;
  }

  @Override public DateHeaderManager get() {  
    return provideDateHeaderManager();
  }

  public DateHeaderManager provideDateHeaderManager() {
    // The lookup runs only when get() is called; creating this Factory in DaggerFrameComponent
    // does not trigger it, and a null result throws NullPointerException.
    DateHeaderManager provided = builder.inboxComponent.getDateHeaderManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  private final DaggerFrameComponent component;
  private final DaggerFrameComponent.Builder builder;
}
