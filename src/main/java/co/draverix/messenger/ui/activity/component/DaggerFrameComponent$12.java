/*
 * Bridges the InboxComponent's VersionManager into DaggerFrameComponent as a Factory;
 * InboxBaseActivity's members injector is its one consumer, and FrameActivity receives it through
 * that injector.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.utils.VersionManager;

import dagger.internal.Factory;

final class DaggerFrameComponent$12 implements Factory<VersionManager> {
  DaggerFrameComponent$12(DaggerFrameComponent frameComponent, DaggerFrameComponent.Builder builder) {
    this.component = frameComponent;
    this.builder = builder;
  }

  @Override public VersionManager get() {  
    return provideVersionManager();
  }

  public VersionManager provideVersionManager() {
    VersionManager provided = builder.inboxComponent.getVersionManager();
    // Rejects null so an injected VersionManager field can be relied on to be non-null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  private final DaggerFrameComponent component;
  private final DaggerFrameComponent.Builder builder;
}
