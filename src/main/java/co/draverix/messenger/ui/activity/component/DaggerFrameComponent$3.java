/*
 * Supplies the InboxComponent's EventBus as DaggerFrameComponent's provideEventBusProvider,
 * distinct from the activity EventBus that ActivityModule provides and ScopedProvider caches.
 */
package co.draverix.messenger.ui.activity.component;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

final class DaggerFrameComponent$3 implements Factory<EventBus> {
  DaggerFrameComponent$3(DaggerFrameComponent frameComponent, DaggerFrameComponent.Builder builder) {
    this.component = frameComponent;
    this.builder = builder;
  }

  @Override public EventBus get() {  
    return provideEventBus();
  }

  public EventBus provideEventBus() {
    // Consumers that take both buses, such as ContactFragment, receive this one in the second
    // EventBus slot.
    EventBus provided = builder.inboxComponent.getEventBus();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  private final DaggerFrameComponent component;
  private final DaggerFrameComponent.Builder builder;
}
