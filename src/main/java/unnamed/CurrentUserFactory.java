package unnamed;

import javax.inject.Provider;

/**
 * Every get() creates a new instance, and each one registers itself with the event bus.
 */
public final class CurrentUserFactory implements cvj<ChatSyncDependencies> {
  private final Provider<cvp> eventBus;
  
  private CurrentUserFactory(Provider<cvp> eventBus) {  
    assert eventBus != null;
    this.eventBus = eventBus;
  }

  @Override
  public ChatSyncDependencies get() {  
    return new ChatSyncDependencies(eventBus.get());  
  }

  public static cvj<ChatSyncDependencies> create(Provider<cvp> eventBus) {  
    return new CurrentUserFactory(eventBus);  
  }
}
