/*
 * Exposes the inbox component's NotificationManager to DaggerActivityBookComponent as a dagger
 * Factory, used there only by the find-friends fragment injector.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.notification.NotificationManager;

import dagger.internal.Factory;

class DaggerActivityBookComponent$10 implements Factory {
   final DaggerActivityBookComponent component;
   final DaggerActivityBookComponent.Builder builder;

   DaggerActivityBookComponent$10(DaggerActivityBookComponent component, DaggerActivityBookComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
   }

   /**
    * Factory is used raw here, so get returns Object and just forwards to the typed provide.
    */
   @Override
   public Object get() {
      return provide();
   }

   /**
    * Each call goes back to the inbox component; a null answer throws NullPointerException.
    */
   public NotificationManager provide() {
      NotificationManager manager = this.builder.inboxComponent.getNotificationManager();
      if(manager == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      } else {
         return manager;
      }
   }
}
