/*
 * Supplies the inbox component's CurrentUser to DaggerActivityBookComponent, where the base
 * activity, several activity-book fragments and two presenters receive it.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.app.CurrentUser;

import dagger.internal.Factory;

class DaggerActivityBookComponent$14 implements Factory {
   final DaggerActivityBookComponent component;
   final DaggerActivityBookComponent.Builder builder;

   DaggerActivityBookComponent$14(DaggerActivityBookComponent component, DaggerActivityBookComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
   }

   @Override
   public Object get() {
      return provide();
   }

   /**
    * Fetched anew from builder.inboxComponent on each call; a null user throws
    * NullPointerException instead of reaching any injected field.
    */
   public CurrentUser provide() {
      CurrentUser user = this.builder.inboxComponent.getCurrentUser();
      if(user == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      } else {
         return user;
      }
   }
}
