/*
 * Lets DaggerActivityBookComponent inject the inbox component's PeopleManager through a dagger
 * Factory, refusing a null result.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.PeopleManager;

import dagger.internal.Factory;

class DaggerActivityBookComponent$1 implements Factory {
   final DaggerActivityBookComponent component;
   final DaggerActivityBookComponent.Builder builder;

   DaggerActivityBookComponent$1(DaggerActivityBookComponent component, DaggerActivityBookComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
   }

   @Override
   public Object get() {
      return provide();
   }

   /**
    * Asks builder.inboxComponent afresh on every call and caches nothing, so the builder must stay
    * populated; a null answer becomes a NullPointerException instead of an injected null.
    */
   public PeopleManager provide() {
      PeopleManager manager = this.builder.inboxComponent.getPeopleManager();
      if(manager == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      } else {
         return manager;
      }
   }
}
