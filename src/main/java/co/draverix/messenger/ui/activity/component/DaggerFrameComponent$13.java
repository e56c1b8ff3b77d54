/*
 * Feeds the InboxComponent's VisibilityManager to InboxBaseActivity's injector in
 * DaggerFrameComponent, delegating each get() through provideVisibilityManager().
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.app.manager.VisibilityManager;

import dagger.internal.Factory;

final class DaggerFrameComponent$13 implements Factory<VisibilityManager> {
  DaggerFrameComponent$13(DaggerFrameComponent frameComponent, DaggerFrameComponent.Builder builder) {
    this.component = frameComponent;
    this.builder = builder;
  }

  @Override public VisibilityManager get() {  
    return provideVisibilityManager();
  }

  public VisibilityManager provideVisibilityManager() {
    // The Builder field is read at call time, so get() must not run before setInboxComponent has
    // stored a component; build() enforces that.
    VisibilityManager provided = builder.inboxComponent.getVisibilityManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  private final DaggerFrameComponent component;
  private final DaggerFrameComponent.Builder builder;
}
