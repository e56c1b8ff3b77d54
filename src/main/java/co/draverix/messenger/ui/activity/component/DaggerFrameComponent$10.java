/*
 * Supplies the InboxComponent's NotificationManager as a Factory for FindFriendsFragment,
 * SingleChatLoader and GroupActionManager inside DaggerFrameComponent.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.notification.NotificationManager;

import dagger.internal.Factory;

final class DaggerFrameComponent$10 implements Factory<NotificationManager> {
  DaggerFrameComponent$10(DaggerFrameComponent frameComponent, DaggerFrameComponent.Builder builder) {
    this.component = frameComponent;
    this.builder = builder;
  }

  @Override public NotificationManager get() {  
    return provideNotificationManager();
  }

  public NotificationManager provideNotificationManager() {
    // Looks the manager up on every get(), reading inboxComponent from the Builder kept at
    // construction, so no instance is cached in this class.
    NotificationManager provided = builder.inboxComponent.getNotificationManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  private final DaggerFrameComponent component;
  private final DaggerFrameComponent.Builder builder;
}
