/*
 * Provides the InboxComponent's EventManager; in DaggerFrameComponent only
 * SharedMediaDetailFragment's injector uses it.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.EventManager;

import dagger.internal.Factory;

final class DaggerFrameComponent$25 implements Factory<EventManager> {
  DaggerFrameComponent$25(DaggerFrameComponent frameComponent, DaggerFrameComponent.Builder builder) {
    this.component = frameComponent;
    this.builder = builder;
  }

  @Override public EventManager get() {  
    return provideEventManager();
  }

  public EventManager provideEventManager() {
    // Looked up again on each get(), so no reference is held here; a null result is reported as a
    // NullPointerException instead of being injected.
    EventManager provided = builder.inboxComponent.getEventManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  private final DaggerFrameComponent component;
  private final DaggerFrameComponent.Builder builder;
}
