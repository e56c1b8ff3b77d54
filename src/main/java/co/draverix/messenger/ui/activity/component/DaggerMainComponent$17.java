/*
 * Supplies the parent InboxComponent's NotificationManager, used by the chat list activity, chat
 * list presenter, group action manager and find-friends fragment.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.notification.NotificationManager;

import dagger.internal.Factory;

class DaggerMainComponent$17 implements Factory<NotificationManager> {
  private final DaggerMainComponent.Builder builder;

  DaggerMainComponent$17(DaggerMainComponent component, DaggerMainComponent.Builder builder) {
    this.builder = builder;
  }

  @Override
  public NotificationManager get() {
    // Looked up from the parent on each call; null throws instead of being injected.
    NotificationManager provided = builder.inboxComponent.getNotificationManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
