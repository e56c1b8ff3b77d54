/*
 * Exposes the parent InboxComponent's EventBus, which the main component keeps in eventBus, apart
 * from its own activity-scoped activityEventBus.
 */
package co.draverix.messenger.ui.activity.component;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

class DaggerMainComponent$3 implements Factory<EventBus> {
  private final DaggerMainComponent.Builder builder;

  DaggerMainComponent$3(DaggerMainComponent component, DaggerMainComponent.Builder builder) {
    this.builder = builder;
  }

  @Override
  public EventBus get() {
    // Fetched on each call; null throws a NullPointerException.
    EventBus provided = builder.inboxComponent.getEventBus();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
