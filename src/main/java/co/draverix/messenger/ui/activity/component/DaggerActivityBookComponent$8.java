/*
 * Exposes the inbox component's PrivilegedRestService to DaggerActivityBookComponent, which feeds
 * it into InviteManager construction for the contact fragment.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.network.rest.service.PrivilegedRestService;

import dagger.internal.Factory;

class DaggerActivityBookComponent$8 implements Factory {
   final DaggerActivityBookComponent component;
   final DaggerActivityBookComponent.Builder builder;

   DaggerActivityBookComponent$8(DaggerActivityBookComponent component, DaggerActivityBookComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
   }

   @Override
   public Object get() {
      return provide();
   }

   /**
    * Read from builder.inboxComponent on every call rather than cached, so each InviteManager
    * built gets the current answer; a null service throws NullPointerException.
    */
   public PrivilegedRestService provide() {
      PrivilegedRestService service = this.builder.inboxComponent.getPrivilegedRestService();
      if(service == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      } else {
         return service;
      }
   }
}
