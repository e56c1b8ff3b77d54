/*
 * Builds ChatLoader instances for Dagger from seven providers, given either to the constructor or
 * to create(). Each get() asks every provider for a value in turn and passes the values straight
 * to the ChatLoader constructor in the same order. The factory holds no instance of its own, so
 * every call yields a new loader. Whether two loaders share a dependency such as the event bus
 * depends only on how each provider is scoped.
 */
package co.draverix.messenger.data.loader;

import android.content.Context;

import co.draverix.messenger.data.dao.DeltaEventDao;
import co.draverix.messenger.data.manager.ChatListManager;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.notification.NotificationManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;
import unnamed.ChatSyncDependencies;

/**
 * Creates a new ChatLoader on every get().
 */
public final class ChatLoader_Factory implements Factory<ChatLoader> {
  private final Provider<DeltaEventDao> eventDaoProvider;
  /**
   * Supplies the ChatSyncDependencies value that ChatLoader takes as its second constructor
   * argument.
   */
  private final Provider<ChatSyncDependencies> currentUserProvider;
  private final Provider<ChatManager> chatManagerProvider;
  private final Provider<ChatListManager> chatListManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<NotificationManager> notificationManagerProvider;
  private final Provider<Context> contextProvider;

  public ChatLoader_Factory(
      Provider<DeltaEventDao> eventDaoProvider,
      Provider<ChatSyncDependencies> currentUserProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<ChatListManager> chatListManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Context> contextProvider) {
    // The constructor only stores the providers and asks none of them for a value, so building the
    // factory does not create any dependency.
    this.eventDaoProvider = eventDaoProvider;
    this.currentUserProvider = currentUserProvider;
    this.chatManagerProvider = chatManagerProvider;
    this.chatListManagerProvider = chatListManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatLoader get() {
    // The providers are called left to right, from the event DAO to the context. Any reordering
    // here must still match ChatLoader's parameter order, because the two provider types placed
    // side by side could otherwise be swapped.
    return new ChatLoader(
        eventDaoProvider.get(),
        currentUserProvider.get(),
        chatManagerProvider.get(),
        chatListManagerProvider.get(),
        eventBusProvider.get(),
        notificationManagerProvider.get(),
        contextProvider.get());
  }

  /**
   * Static form of the constructor that returns the factory typed as the Factory interface, so
   * wiring code depends only on get().
   */
  public static Factory<ChatLoader> create(
      Provider<DeltaEventDao> eventDaoProvider,
      Provider<ChatSyncDependencies> currentUserProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<ChatListManager> chatListManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Context> contextProvider) {
    return new ChatLoader_Factory(
        eventDaoProvider,
        currentUserProvider,
        chatManagerProvider,
        chatListManagerProvider,
        eventBusProvider,
        notificationManagerProvider,
        contextProvider);
  }
}
