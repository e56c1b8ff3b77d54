/*
 * Hands the inbox component's VisibilityManager to DaggerActivityBookComponent, which passes it
 * only to the InboxBaseActivity injector.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.app.manager.VisibilityManager;

import dagger.internal.Factory;

class DaggerActivityBookComponent$13 implements Factory {
   final DaggerActivityBookComponent component;
   /**
    * The whole builder is kept, not its inbox component, so provide sees that field as it is at
    * call time.
    */
   final DaggerActivityBookComponent.Builder builder;

   DaggerActivityBookComponent$13(DaggerActivityBookComponent component, DaggerActivityBookComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
   }

   @Override
   public Object get() {
      return provide();
   }

   /**
    * No caching; a null from the inbox component ends in a NullPointerException.
    */
   public VisibilityManager provide() {
      VisibilityManager manager = this.builder.inboxComponent.getVisibilityManager();
      if(manager == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      } else {
         return manager;
      }
   }
}
