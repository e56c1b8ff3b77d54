/*
 * Gives DaggerActivityBookComponent the inbox component's NetworkStatusService as a dagger
 * Factory, consumed only by the contact fragment injector.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.network.NetworkStatusService;

import dagger.internal.Factory;

class DaggerActivityBookComponent$6 implements Factory {
   final DaggerActivityBookComponent component;
   /**
    * Held whole so the inbox component is read from the builder at each call, not copied at
    * construction.
    */
   final DaggerActivityBookComponent.Builder builder;

   DaggerActivityBookComponent$6(DaggerActivityBookComponent component, DaggerActivityBookComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
   }

   @Override
   public Object get() {
      return provide();
   }

   /**
    * A null service from the inbox component throws NullPointerException instead of being
    * injected.
    */
   public NetworkStatusService provide() {
      NetworkStatusService service = this.builder.inboxComponent.getNetworkStatusService();
      if(service == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      } else {
         return service;
      }
   }
}
