/*
 * Provides the inbox component's VersionManager to DaggerActivityBookComponent, where it feeds the
 * InboxBaseActivity injector.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.utils.VersionManager;

import dagger.internal.Factory;

class DaggerActivityBookComponent$12 implements Factory {
   final DaggerActivityBookComponent component;
   final DaggerActivityBookComponent.Builder builder;

   DaggerActivityBookComponent$12(DaggerActivityBookComponent component, DaggerActivityBookComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
   }

   @Override
   public Object get() {
      return provide();
   }

   /**
    * Reads through builder.inboxComponent on every call rather than keeping a copy; a null result
    * throws NullPointerException before it can be injected.
    */
   public VersionManager provide() {
      VersionManager manager = this.builder.inboxComponent.getVersionManager();
      if(manager == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      } else {
         return manager;
      }
   }
}
