/*
 * Gives DaggerActivityBookComponent the inbox component's LiveManager as a dagger Factory,
 * consumed only by the InboxBaseActivity injector.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.activity.live.LiveManager;

import dagger.internal.Factory;

class DaggerActivityBookComponent$15 implements Factory {
   final DaggerActivityBookComponent component;
   final DaggerActivityBookComponent.Builder builder;

   DaggerActivityBookComponent$15(DaggerActivityBookComponent component, DaggerActivityBookComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
   }

   @Override
   public Object get() {
      return provide();
   }

   /**
    * Every call reads builder.inboxComponent, so no instance is held here; a null result throws
    * NullPointerException rather than being injected.
    */
   public LiveManager provide() {
      LiveManager manager = this.builder.inboxComponent.getLiveManager();
      if(manager == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      } else {
         return manager;
      }
   }
}
