/*
 * Supplies the InboxComponent's EventBus, distinct from the activity-level bus, as a Factory for
 * presenters, loaders and several injectors.
 */
package co.draverix.messenger.ui.activity.component;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

  class DaggerCreateChatComponent$3 implements Factory<EventBus>{
    private final DaggerCreateChatComponent.Builder builder;
    DaggerCreateChatComponent$3(DaggerCreateChatComponent.Builder builder){
      this.builder = builder;
    }
        @Override public EventBus get() {    
          // The component is queried on each get, so no bus instance is kept here.
          EventBus provided = builder.inboxComponent.getEventBus();
          // A null bus becomes a NullPointerException at lookup.
          if (provided == null) {      
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
          }
          return provided;
        }
      }
