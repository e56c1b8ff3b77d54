/*
 * Dagger factory that builds a new MessagingService on each get() call, taking each of the seven
 * dependencies from its Provider in constructor order.
 */
package co.draverix.messenger.messaging;

import android.content.Context;

import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.InboxLocationManager;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class MessagingService_Factory implements Factory<MessagingService> {
  private final Provider<Context> contextProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<MessagingService.Sender> senderProvider;
  private final Provider<MessagingService.Deleter> deleterProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<CurrentUser> currentUserProvider;
  private final Provider<InboxLocationManager> locationManagerProvider;

  public MessagingService_Factory(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MessagingService.Sender> senderProvider,
      Provider<MessagingService.Deleter> deleterProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<InboxLocationManager> locationManagerProvider) {  
    // The asserts only run when assertions are enabled; without them a null provider is stored and
    // fails with an exception at the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert senderProvider != null;
    this.senderProvider = senderProvider;
    assert deleterProvider != null;
    this.deleterProvider = deleterProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override public MessagingService get() {    
    // Nothing is cached: each call runs the constructor again, which starts another handler thread
    // and reloads the queues from the store.
    return new MessagingService(contextProvider.get(), eventBusProvider.get(), senderProvider.get(), deleterProvider.get(), keyValueStoreProvider.get(), currentUserProvider.get(), locationManagerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor but returns the instance as a
   * Factory.
   */
  public static Factory<MessagingService> create(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MessagingService.Sender> senderProvider,
      Provider<MessagingService.Deleter> deleterProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<InboxLocationManager> locationManagerProvider) {  
    return new MessagingService_Factory(contextProvider, eventBusProvider, senderProvider, deleterProvider, keyValueStoreProvider, currentUserProvider, locationManagerProvider);
  }
}
