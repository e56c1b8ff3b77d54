/*
 * Provides the Handler this component calls primary, taken from the parent's getMainHandler() each
 * time get() runs.
 */
package co.draverix.messenger.ui.imagepreview;

import android.os.Handler;

import dagger.internal.Factory;

class DaggerImagePreviewComponent$2 implements Factory {
  
  DaggerImagePreviewComponent$2(DaggerImagePreviewComponent component, DaggerImagePreviewComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
  }
  
  @Override
  public Object get() {
    return getPrimaryHandler();
  }
  

	final DaggerImagePreviewComponent component;

	final DaggerImagePreviewComponent.Builder builder;

  /**
   * SearchFragment receives this handler, while the worker handler comes from
   * DaggerImagePreviewComponent$5; a null from the parent becomes NullPointerException.
   */
  public Handler getPrimaryHandler() {
    Handler result = builder.inboxComponent.getMainHandler();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
  
}
