/*
 * Builds a ChatSyncManager from six providers and asks each provider for a fresh value on every
 * get(). So each call yields a new manager, which registers on the bus and posts its own sticky
 * NOT_SYNCING status. create is a static shortcut for the constructor.
 */
package co.draverix.messenger.data.manager;

import javax.inject.Provider;

import unnamed.ChatSyncDependencies;
import unnamed.DeltaEngine;
import de.greenrobot.event.EventBus;
import dagger.internal.Factory;

public final class ChatSyncManager_Factory implements Factory<ChatSyncManager> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<DeltaEngine> deltaEngineProvider;
  /**
   * Despite its name, this field is a provider; it supplies the DeviceDataProvider argument.
   */
  private final Provider<DeviceDataProvider> deviceDataProvider;
  private final Provider<ChatSyncDependencies> currentUserProvider;
  private final Provider<ChatListManager> chatListManagerProvider;

  public ChatSyncManager_Factory(Provider<EventBus> eventBusProvider, Provider<PeopleManager> peopleManagerProvider, Provider<DeltaEngine> deltaEngineProvider, Provider<DeviceDataProvider> deviceDataProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<ChatListManager> chatListManagerProvider) {  
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // fails later, at get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert deltaEngineProvider != null;
    this.deltaEngineProvider = deltaEngineProvider;
    assert deviceDataProvider != null;
    this.deviceDataProvider = deviceDataProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert chatListManagerProvider != null;
    this.chatListManagerProvider = chatListManagerProvider;
  }

  @Override
  public final ChatSyncManager get() {  
    // Each provider is queried once per call, in the constructor's parameter order, so a provider
    // that returns new objects gives each manager its own dependencies.
    return new ChatSyncManager(eventBusProvider.get(), peopleManagerProvider.get(), deltaEngineProvider.get(), deviceDataProvider.get(), currentUserProvider.get(), chatListManagerProvider.get());
  }

  /**
   * Same as calling the constructor, but typed as the Factory interface.
   */
  public static Factory<ChatSyncManager> create(Provider<EventBus> eventBusProvider, Provider<PeopleManager> peopleManagerProvider, Provider<DeltaEngine> deltaEngineProvider, Provider<DeviceDataProvider> deviceDataProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<ChatListManager> chatListManagerProvider) {  
    return new ChatSyncManager_Factory(eventBusProvider, peopleManagerProvider, deltaEngineProvider, deviceDataProvider, currentUserProvider, chatListManagerProvider);
  }
}
