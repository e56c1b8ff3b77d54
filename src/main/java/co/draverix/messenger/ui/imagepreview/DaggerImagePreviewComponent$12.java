/*
 * Hands VersionManager from the parent InboxComponent to the injectors built in
 * DaggerImagePreviewComponent, fetching it anew on every get().
 */
package co.draverix.messenger.ui.imagepreview;

import co.draverix.messenger.utils.VersionManager;

import dagger.internal.Factory;

class DaggerImagePreviewComponent$12 implements Factory {
  
  DaggerImagePreviewComponent$12(DaggerImagePreviewComponent component, DaggerImagePreviewComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
  }
  
  @Override
  public Object get() {
    return getVersionManager();
  }
  

	final DaggerImagePreviewComponent component;

	final DaggerImagePreviewComponent.Builder builder;

  /**
   * The parent is reached through the builder, so it must have been set before build(); a null
   * result throws NullPointerException.
   */
  public VersionManager getVersionManager() {
    VersionManager result = builder.inboxComponent.getVersionManager();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
  
}
