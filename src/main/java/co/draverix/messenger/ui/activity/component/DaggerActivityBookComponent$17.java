/*
 * Supplies the inbox component's FileManager to DaggerActivityBookComponent for the details, grid,
 * grid V2 and preview dialog fragment injectors.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.FileManager;

import dagger.internal.Factory;

class DaggerActivityBookComponent$17 implements Factory {
   final DaggerActivityBookComponent component;
   final DaggerActivityBookComponent.Builder builder;

   DaggerActivityBookComponent$17(DaggerActivityBookComponent component, DaggerActivityBookComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
   }

   @Override
   public Object get() {
      return provide();
   }

   /**
    * Queried from builder.inboxComponent on each call, never cached; null is refused with a
    * NullPointerException.
    */
   public FileManager provide() {
      FileManager manager = this.builder.inboxComponent.getFileManager();
      if(manager == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      } else {
         return manager;
      }
   }
}
