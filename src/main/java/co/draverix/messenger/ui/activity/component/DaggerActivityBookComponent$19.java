/*
 * Hands the inbox component's DrawingManager to DaggerActivityBookComponent, which gives it only
 * to the details fragment injector.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.drawing.DrawingManager;

import dagger.internal.Factory;

class DaggerActivityBookComponent$19 implements Factory {
   final DaggerActivityBookComponent component;
   final DaggerActivityBookComponent.Builder builder;

   DaggerActivityBookComponent$19(DaggerActivityBookComponent component, DaggerActivityBookComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
   }

   @Override
   public Object get() {
      return provide();
   }

   /**
    * Reads builder.inboxComponent on every call without caching; a null result throws
    * NullPointerException instead of being injected.
    */
   public DrawingManager provide() {
      DrawingManager manager = this.builder.inboxComponent.getDrawingManager();
      if(manager == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      } else {
         return manager;
      }
   }
}
