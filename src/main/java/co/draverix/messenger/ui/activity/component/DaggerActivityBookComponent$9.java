/*
 * Supplies the inbox component's SessionManager to DaggerActivityBookComponent, which passes it
 * only to the find-friends fragment injector.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.app.manager.SessionManager;

import dagger.internal.Factory;

class DaggerActivityBookComponent$9 implements Factory {
   final DaggerActivityBookComponent component;
   final DaggerActivityBookComponent.Builder builder;

   DaggerActivityBookComponent$9(DaggerActivityBookComponent component, DaggerActivityBookComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
   }

   @Override
   public Object get() {
      return provide();
   }

   /**
    * Each call re-queries builder.inboxComponent and stores nothing; a null result throws
    * NullPointerException rather than being injected.
    */
   public SessionManager provide() {
      SessionManager manager = this.builder.inboxComponent.getSessionManager();
      if(manager == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      } else {
         return manager;
      }
   }
}
