/*
 * Fetches EventManager from the parent InboxComponent on every get(); both shared-media injectors
 * read it through this provider.
 */
package co.draverix.messenger.ui.imagepreview;

import co.draverix.messenger.data.manager.EventManager;

import dagger.internal.Factory;

class DaggerImagePreviewComponent$18 implements Factory {
  
  DaggerImagePreviewComponent$18(DaggerImagePreviewComponent component, DaggerImagePreviewComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
  }
  
  @Override
  public Object get() {
    return getEventManager();
  }
  

	final DaggerImagePreviewComponent component;

	final DaggerImagePreviewComponent.Builder builder;

  /**
   * A null from the parent is rejected with NullPointerException instead of reaching an injected
   * fragment field.
   */
  public EventManager getEventManager() {
    EventManager result = builder.inboxComponent.getEventManager();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
  
}
