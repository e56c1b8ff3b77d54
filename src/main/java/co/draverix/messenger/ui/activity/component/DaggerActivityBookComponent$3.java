/*
 * Exposes the inbox component's EventBus, distinct from the activity-scoped bus, to
 * DaggerActivityBookComponent for the contact and base-activity injectors.
 */
package co.draverix.messenger.ui.activity.component;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

class DaggerActivityBookComponent$3 implements Factory {
   final DaggerActivityBookComponent component;
   final DaggerActivityBookComponent.Builder builder;

   DaggerActivityBookComponent$3(DaggerActivityBookComponent component, DaggerActivityBookComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
   }

   @Override
   public Object get() {
      return provide();
   }

   /**
    * Fetched on every call with no caching; a null bus throws NullPointerException.
    */
   public EventBus provide() {
      EventBus bus = this.builder.inboxComponent.getEventBus();
      if(bus == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      } else {
         return bus;
      }
   }
}
