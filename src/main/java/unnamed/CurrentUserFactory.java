/*
 * Dagger factory that builds a new ChatSyncDependencies on each get() with a bus taken from the
 * provider, and each new instance registers itself on that bus.
 */
package unnamed;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class CurrentUserFactory implements Factory<ChatSyncDependencies> {
  private final Provider<EventBus> eventBus;
  
  private CurrentUserFactory(Provider<EventBus> eventBus) {  
    assert eventBus != null;
    this.eventBus = eventBus;
  }

  @Override
  public ChatSyncDependencies get() {  
    return new ChatSyncDependencies(eventBus.get());  
  }

  public static Factory<ChatSyncDependencies> create(Provider<EventBus> eventBus) {  
    return new CurrentUserFactory(eventBus);  
  }
}
