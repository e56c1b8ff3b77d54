/*
 * Hands the parent component's EventBus to DaggerAuthComponent, distinct from the per-activity bus
 * from ActivityModule.
 */
package co.draverix.messenger.ui.activity.component;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

class DaggerAuthComponent$3 implements Factory<EventBus> {
  private final DaggerAuthComponent.Builder builder;

  DaggerAuthComponent$3(DaggerAuthComponent.Builder builder) {  
    this.builder = builder;
  }

  @Override
  public EventBus get() {  
    // Used by ContactListPresenter, ContactFragment and InboxBaseActivity; fetched from the parent
    // on each call.
    EventBus provided = builder.inboxComponent.getEventBus();
    if(provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

    public EventBus getEventBus() {
        return get();
    }

}
