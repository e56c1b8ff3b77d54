/*
 * Supplies the inbox component's KeyValueStore to DaggerActivityBookComponent for the contact list
 * presenter and the find-friends fragment.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.KeyValueStore;

import dagger.internal.Factory;

class DaggerActivityBookComponent$4 implements Factory {
   final DaggerActivityBookComponent component;
   final DaggerActivityBookComponent.Builder builder;

   DaggerActivityBookComponent$4(DaggerActivityBookComponent component, DaggerActivityBookComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
   }

   @Override
   public Object get() {
      return provide();
   }

   /**
    * Queries builder.inboxComponent on each call, storing nothing; a null store throws
    * NullPointerException before any injection.
    */
   public KeyValueStore provide() {
      KeyValueStore store = this.builder.inboxComponent.getKeyValueStore();
      if(store == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      } else {
         return store;
      }
   }
}
