/*
 * Passes the InboxComponent's LiveManager through to DaggerFrameComponent as a Factory used only
 * by InboxBaseActivity's injector.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.activity.live.LiveManager;

import dagger.internal.Factory;

final class DaggerFrameComponent$15 implements Factory<LiveManager> {
  DaggerFrameComponent$15(DaggerFrameComponent frameComponent, DaggerFrameComponent.Builder builder) {
    this.component = frameComponent;
    this.builder = builder;
  }

  @Override public LiveManager get() {  
    return provideLiveManager();
  }

  /**
   * No caching here: each call goes back to the InboxComponent, so whether consumers share one
   * LiveManager depends on that component.
   */
  public LiveManager provideLiveManager() {
    LiveManager provided = builder.inboxComponent.getLiveManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  private final DaggerFrameComponent component;
  private final DaggerFrameComponent.Builder builder;
}
