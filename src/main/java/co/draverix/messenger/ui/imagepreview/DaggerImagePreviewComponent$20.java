/*
 * Routes MessagingService from the parent InboxComponent into this component, asking the parent
 * again on each get().
 */
package co.draverix.messenger.ui.imagepreview;

import co.draverix.messenger.messaging.MessagingService;

import dagger.internal.Factory;

class DaggerImagePreviewComponent$20 implements Factory {
  
  DaggerImagePreviewComponent$20(DaggerImagePreviewComponent component, DaggerImagePreviewComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
  }
  
  @Override
  public Object get() {
    return getMessagingService();
  }
  

	final DaggerImagePreviewComponent component;

	final DaggerImagePreviewComponent.Builder builder;

  /**
   * Used only by the SharedMediaDetailFragment injector; a null result from the parent throws
   * NullPointerException rather than being injected.
   */
  public MessagingService getMessagingService() {
    MessagingService result = builder.inboxComponent.getMessagingService();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
  
}
