/*
 * Supplies the inbox component's ChatSyncManager to DaggerActivityBookComponent, which hands it to
 * the find-friends fragment injector.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.ChatSyncManager;

import dagger.internal.Factory;

class DaggerActivityBookComponent$11 implements Factory {
   final DaggerActivityBookComponent component;
   final DaggerActivityBookComponent.Builder builder;

   DaggerActivityBookComponent$11(DaggerActivityBookComponent component, DaggerActivityBookComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
   }

   @Override
   public Object get() {
      return provide();
   }

   /**
    * Nothing is stored: every call queries builder.inboxComponent, and a null reply is turned into
    * a NullPointerException so injection never receives null.
    */
   public ChatSyncManager provide() {
      ChatSyncManager manager = this.builder.inboxComponent.getChatSyncManager();
      if(manager == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      } else {
         return manager;
      }
   }
}
