/*
 * Supplies the component-level EventBus from the parent's getEventBus(), which is separate from
 * the scoped activity bus built from ActivityModule.
 */
package co.draverix.messenger.ui.imagepreview;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

class DaggerImagePreviewComponent$3 implements Factory {
  
  DaggerImagePreviewComponent$3(DaggerImagePreviewComponent component, DaggerImagePreviewComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
  }
  
  @Override
  public Object get() {
    return getComponentEventBus();
  }
  

	final DaggerImagePreviewComponent component;

	final DaggerImagePreviewComponent.Builder builder;

  /**
   * Looked up on every get(); a null bus from the parent throws NullPointerException before any
   * field is filled.
   */
  public EventBus getComponentEventBus() {
    EventBus result = builder.inboxComponent.getEventBus();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
  
}
