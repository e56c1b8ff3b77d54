/*
 * Builds a new ChatStateManager on each get(), taking the EventBus from the provider at that
 * moment, so every instance registers itself on that bus.
 */
package co.draverix.messenger.data.manager;

import javax.inject.Provider;

import de.greenrobot.event.EventBus;
import dagger.internal.Factory;

public final class ChatStateManager_Factory implements Factory<ChatStateManager> {
  private final Provider<EventBus> eventBusProvider;

  public ChatStateManager_Factory(Provider<EventBus> eventBusProvider) {  
    // Checked only when assertions are enabled.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final ChatStateManager get() {  
    return new ChatStateManager(eventBusProvider.get());
  }

  public static Factory<ChatStateManager> create(Provider<EventBus> eventBusProvider) {  
    return new ChatStateManager_Factory(eventBusProvider);
  }
}
