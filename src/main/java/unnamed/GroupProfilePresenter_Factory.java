/*
 * Builds a new GroupProfilePresenter on every get() call from three providers: context,
 * notification manager and chat manager. create passes them to the private constructor. get reads
 * each provider once per call and hands the values to the presenter's constructor in that order.
 */
package unnamed;

import android.content.Context;

import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.notification.NotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupProfilePresenter_Factory implements Factory<GroupProfilePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ChatManager> chatManagerProvider;

  /**
   * Each assert runs only when the JVM enables assertions; without them a null provider is stored
   * unchecked.
   */
  private GroupProfilePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ChatManager> chatManagerProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert chatManagerProvider != null;
    this.chatManagerProvider = chatManagerProvider;
  }

  @Override
  public GroupProfilePresenter get() {
    return new GroupProfilePresenter(
        contextProvider.get(), notificationManagerProvider.get(), chatManagerProvider.get());
  }

  public static Factory<GroupProfilePresenter> create(
      Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ChatManager> chatManagerProvider) {
    return new GroupProfilePresenter_Factory(
        contextProvider, notificationManagerProvider, chatManagerProvider);
  }
}
