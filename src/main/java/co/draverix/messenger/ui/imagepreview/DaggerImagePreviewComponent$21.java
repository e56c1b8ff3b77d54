/*
 * Provider for DateHeaderManager that delegates to the parent InboxComponent through the builder
 * on every call, holding no instance itself.
 */
package co.draverix.messenger.ui.imagepreview;

import co.draverix.messenger.utils.DateHeaderManager;

import dagger.internal.Factory;

class DaggerImagePreviewComponent$21 implements Factory {
  
  DaggerImagePreviewComponent$21(DaggerImagePreviewComponent component, DaggerImagePreviewComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
  }
  
  @Override
  public Object get() {
    return getDateHeaderManager();
  }
  

	final DaggerImagePreviewComponent component;

	final DaggerImagePreviewComponent.Builder builder;

  /**
   * The SharedMediaDetailFragment injector is its one consumer; null from the parent becomes a
   * NullPointerException.
   */
  public DateHeaderManager getDateHeaderManager() {
    DateHeaderManager result = builder.inboxComponent.getDateHeaderManager();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
  
}
