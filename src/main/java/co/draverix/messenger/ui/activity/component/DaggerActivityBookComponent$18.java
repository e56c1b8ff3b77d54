/*
 * Supplies the inbox component's ActivityBookManager to DaggerActivityBookComponent, which shares
 * it among the activity-book fragments and both presenters.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.activityBook.ActivityBookManager;

import dagger.internal.Factory;

class DaggerActivityBookComponent$18 implements Factory {
   final DaggerActivityBookComponent component;
   final DaggerActivityBookComponent.Builder builder;

   DaggerActivityBookComponent$18(DaggerActivityBookComponent component, DaggerActivityBookComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
   }

   @Override
   public Object get() {
      return provide();
   }

   /**
    * Asks the inbox component on every call, so each consumer gets whatever it returns then; a
    * null answer throws NullPointerException.
    */
   public ActivityBookManager provide() {
      ActivityBookManager manager = this.builder.inboxComponent.getActivityBookManager();
      if(manager == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      } else {
         return manager;
      }
   }
}
