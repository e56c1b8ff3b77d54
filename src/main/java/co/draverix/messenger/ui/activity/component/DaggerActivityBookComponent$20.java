/*
 * Supplies the inbox component's DeltaEngine to DaggerActivityBookComponent, which uses it only
 * for the activity-book details presenter.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.delta.DeltaEngine;

import dagger.internal.Factory;

class DaggerActivityBookComponent$20 implements Factory {
   final DaggerActivityBookComponent component;
   final DaggerActivityBookComponent.Builder builder;

   DaggerActivityBookComponent$20(DaggerActivityBookComponent component, DaggerActivityBookComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
   }

   @Override
   public Object get() {
      return provide();
   }

   /**
    * Each call goes back to builder.inboxComponent; a null engine becomes a NullPointerException
    * rather than a null dependency.
    */
   public DeltaEngine provide() {
      DeltaEngine engine = this.builder.inboxComponent.getDeltaEngine();
      if(engine == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      } else {
         return engine;
      }
   }
}
