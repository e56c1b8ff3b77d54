/*
 * Gives DaggerActivityBookComponent the inbox component's WaveManager as a dagger Factory,
 * consumed only by the InboxBaseActivity injector.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.activity.live.WaveManager;

import dagger.internal.Factory;

class DaggerActivityBookComponent$16 implements Factory {
   final DaggerActivityBookComponent component;
   final DaggerActivityBookComponent.Builder builder;

   DaggerActivityBookComponent$16(DaggerActivityBookComponent component, DaggerActivityBookComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
   }

   @Override
   public Object get() {
      return provide();
   }

   /**
    * Every call reads builder.inboxComponent and keeps nothing; a null result throws
    * NullPointerException rather than being injected.
    */
   public WaveManager provide() {
      WaveManager manager = this.builder.inboxComponent.getWaveManager();
      if(manager == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      } else {
         return manager;
      }
   }
}
