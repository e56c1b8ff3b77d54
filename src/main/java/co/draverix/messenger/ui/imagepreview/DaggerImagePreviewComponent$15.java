/*
 * Forwards get() to the parent InboxComponent to obtain LiveManager, reading the parent through
 * the builder stored at construction.
 */
package co.draverix.messenger.ui.imagepreview;

import co.draverix.messenger.activity.live.LiveManager;

import dagger.internal.Factory;

class DaggerImagePreviewComponent$15 implements Factory {
  
  DaggerImagePreviewComponent$15(DaggerImagePreviewComponent component, DaggerImagePreviewComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
  }
  
  @Override
  public Object get() {
    return getLiveManager();
  }
  

	final DaggerImagePreviewComponent component;

	final DaggerImagePreviewComponent.Builder builder;

  /**
   * Each call re-queries the parent; a null answer stops injection with NullPointerException
   * rather than leaving a null field.
   */
  public LiveManager getLiveManager() {
    LiveManager result = builder.inboxComponent.getLiveManager();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
  
}
