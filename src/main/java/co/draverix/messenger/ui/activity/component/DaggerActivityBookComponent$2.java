/*
 * Exposes the inbox component's main handler to DaggerActivityBookComponent, which stores it as
 * primaryHandlerProvider for the search fragment.
 */
package co.draverix.messenger.ui.activity.component;

import android.os.Handler;

import dagger.internal.Factory;

class DaggerActivityBookComponent$2 implements Factory {
   final DaggerActivityBookComponent component;
   final DaggerActivityBookComponent.Builder builder;

   DaggerActivityBookComponent$2(DaggerActivityBookComponent component, DaggerActivityBookComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
   }

   @Override
   public Object get() {
      return provide();
   }

   /**
    * Calls getMainHandler each time, keeping no reference; a null handler throws
    * NullPointerException.
    */
   public Handler provide() {
      Handler handler = this.builder.inboxComponent.getMainHandler();
      if(handler == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      } else {
         return handler;
      }
   }
}
