/*
 * Exposes the inbox component's worker handler to DaggerActivityBookComponent, which stores it as
 * secondaryHandlerProvider for the contact list presenter.
 */
package co.draverix.messenger.ui.activity.component;

import android.os.Handler;

import dagger.internal.Factory;

class DaggerActivityBookComponent$5 implements Factory {
   final DaggerActivityBookComponent component;
   final DaggerActivityBookComponent.Builder builder;

   DaggerActivityBookComponent$5(DaggerActivityBookComponent component, DaggerActivityBookComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
   }

   @Override
   public Object get() {
      return provide();
   }

   /**
    * Calls getWorkerHandler each time; a null handler throws NullPointerException.
    */
   public Handler provide() {
      Handler handler = this.builder.inboxComponent.getWorkerHandler();
      if(handler == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      } else {
         return handler;
      }
   }
}
