/*
 * Dagger factory for SingleChatLoader. Each get() asks the three providers for a ChatManager,
 * NotificationManager and EventBus and passes them to the @Inject constructor, so every call
 * yields a new loader with no members injection. create() wraps the providers in a new factory.
 */
package co.draverix.messenger.data.loader;

import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.notification.NotificationManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;

public final class SingleChatLoader_Factory implements Factory<SingleChatLoader> {
  private final Provider<ChatManager> chatManagerProvider;
  private final Provider<NotificationManager> notificationManagerProvider;
  private final Provider<EventBus> eventBusProvider;

  public SingleChatLoader_Factory(
      Provider<ChatManager> chatManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<EventBus> eventBusProvider) {
    // These null checks run only when assertions are enabled.
    assert chatManagerProvider != null;
    this.chatManagerProvider = chatManagerProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public SingleChatLoader get() {
    return new SingleChatLoader(
        chatManagerProvider.get(), notificationManagerProvider.get(), eventBusProvider.get());
  }

  public static Factory<SingleChatLoader> create(
      Provider<ChatManager> chatManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<EventBus> eventBusProvider) {
    return new SingleChatLoader_Factory(
        chatManagerProvider, notificationManagerProvider, eventBusProvider);
  }
}
