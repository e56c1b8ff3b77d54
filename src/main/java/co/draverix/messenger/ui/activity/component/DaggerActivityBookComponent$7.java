/*
 * Supplies the inbox component's InviteStatusManager to DaggerActivityBookComponent, where both
 * the contact fragment and the InboxBaseActivity injectors use it.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.InviteStatusManager;

import dagger.internal.Factory;

class DaggerActivityBookComponent$7 implements Factory {
   final DaggerActivityBookComponent component;
   final DaggerActivityBookComponent.Builder builder;

   DaggerActivityBookComponent$7(DaggerActivityBookComponent component, DaggerActivityBookComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
   }

   @Override
   public Object get() {
      return provide();
   }

   /**
    * Every call asks builder.inboxComponent anew and keeps nothing; a null manager is refused with
    * a NullPointerException so neither injector ever receives null.
    */
   public InviteStatusManager provide() {
      InviteStatusManager manager = this.builder.inboxComponent.getInviteStatusManager();
      if(manager == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      } else {
         return manager;
      }
   }
}
