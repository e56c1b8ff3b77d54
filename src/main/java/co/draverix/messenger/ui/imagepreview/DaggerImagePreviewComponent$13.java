/*
 * Provider that looks up VisibilityManager in the parent InboxComponent each time get() runs; it
 * is passed into the InboxBaseActivity injector.
 */
package co.draverix.messenger.ui.imagepreview;

import co.draverix.messenger.app.manager.VisibilityManager;

import dagger.internal.Factory;

class DaggerImagePreviewComponent$13 implements Factory {
  
  DaggerImagePreviewComponent$13(DaggerImagePreviewComponent component, DaggerImagePreviewComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
  }
  
  @Override
  public Object get() {
    return getVisibilityManager();
  }
  

	final DaggerImagePreviewComponent component;

	final DaggerImagePreviewComponent.Builder builder;

  /**
   * No caching happens here: repeated calls return whatever the parent returns, and a null from it
   * raises NullPointerException.
   */
  public VisibilityManager getVisibilityManager() {
    VisibilityManager result = builder.inboxComponent.getVisibilityManager();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
  
}
