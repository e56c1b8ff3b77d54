/*
 * Provides the Handler this component calls secondary, backed by the parent's getWorkerHandler()
 * rather than the main handler used by DaggerImagePreviewComponent$2.
 */
package co.draverix.messenger.ui.imagepreview;

import android.os.Handler;

import dagger.internal.Factory;

class DaggerImagePreviewComponent$5 implements Factory {
  
  DaggerImagePreviewComponent$5(DaggerImagePreviewComponent component, DaggerImagePreviewComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
  }
  
  @Override
  public Object get() {
    return getSecondaryHandler();
  }
  

	final DaggerImagePreviewComponent component;

	final DaggerImagePreviewComponent.Builder builder;

  /**
   * Only ContactListPresenter receives it; a null from the parent throws NullPointerException.
   */
  public Handler getSecondaryHandler() {
    Handler result = builder.inboxComponent.getWorkerHandler();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
  
}
