/*
 * Provider for NotificationManager that forwards each get() to the parent InboxComponent through
 * the shared Builder, so the parent decides whether calls return the same instance.
 */
package co.draverix.messenger.ui.imagepreview;

import co.draverix.messenger.notification.NotificationManager;

import dagger.internal.Factory;

class DaggerImagePreviewComponent$10 implements Factory {
  
  DaggerImagePreviewComponent$10(DaggerImagePreviewComponent component, DaggerImagePreviewComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
  }
  
  @Override
  public Object get() {
    return getNotificationManager();
  }
  

	final DaggerImagePreviewComponent component;

	final DaggerImagePreviewComponent.Builder builder;

  /**
   * Throws NullPointerException when the parent returns null, so consumers never receive null from
   * this provider.
   */
  public NotificationManager getNotificationManager() {
    NotificationManager result = builder.inboxComponent.getNotificationManager();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
  
}
