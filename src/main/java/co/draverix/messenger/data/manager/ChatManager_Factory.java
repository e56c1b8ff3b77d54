/*
 * Creates a ChatManager on each get() in two steps. First the constructor receives eight provided
 * values. Then the stored MembersInjector fills in the manager's injectable members before the
 * instance is returned. The injector and every provider are checked with assert, which Java
 * evaluates only when assertions are enabled.
 */
package co.draverix.messenger.data.manager;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.dao.ChatDao;
import co.draverix.messenger.data.dao.DeltaEventDao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

import unnamed.ChatSyncDependencies;
import unnamed.DeltaEngine;

public final class ChatManager_Factory implements Factory<ChatManager> {
  /**
   * Completes the object after construction. Anything it sets is not yet available while the
   * ChatManager constructor is running.
   */
  private final MembersInjector<ChatManager> membersInjector;
  private final Provider<EventBus> eventBusProvider;
  /**
   * Supplies the ChatSyncDependencies value, passed second, right after the event bus.
   */
  private final Provider<ChatSyncDependencies> currentUserProvider;
  private final Provider<ChatDao> chatDaoProvider;
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<KeyValueStore> kvStoreProvider;
  private final Provider<DeltaEngine> deltaEngineProvider;
  private final Provider<DeltaEventDao> eventDaoProvider;
  private final Provider<ChatStateManager> chatStateManagerProvider;

  public ChatManager_Factory(MembersInjector<ChatManager> membersInjector, Provider<EventBus> eventBusProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<ChatDao> chatDaoProvider, Provider<PeopleManager> peopleManagerProvider, Provider<KeyValueStore> kvStoreProvider, Provider<DeltaEngine> deltaEngineProvider, Provider<DeltaEventDao> eventDaoProvider, Provider<ChatStateManager> chatStateManagerProvider) {
    // With assertions on, a missing injector or provider fails while the factory is built, rather
    // than on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert chatDaoProvider != null;
    this.chatDaoProvider = chatDaoProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert kvStoreProvider != null;
    this.kvStoreProvider = kvStoreProvider;
    assert deltaEngineProvider != null;
    this.deltaEngineProvider = deltaEngineProvider;
    assert eventDaoProvider != null;
    this.eventDaoProvider = eventDaoProvider;
    assert chatStateManagerProvider != null;
    this.chatStateManagerProvider = chatStateManagerProvider;
  }

  @Override
  public ChatManager get() {
    // Construction must come before member injection, because the injector needs the finished
    // instance. As a result, constructor code cannot rely on any member the injector sets.
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object.
    return MembersInjectors.injectMembers(membersInjector, new ChatManager(eventBusProvider.get(), currentUserProvider.get(), chatDaoProvider.get(), peopleManagerProvider.get(), kvStoreProvider.get(), deltaEngineProvider.get(), eventDaoProvider.get(), chatStateManagerProvider.get()));
  }

  /**
   * Static form of the constructor that returns the factory typed as the Factory interface, so
   * callers need only get().
   */
  public static Factory<ChatManager> create(MembersInjector<ChatManager> membersInjector, Provider<EventBus> eventBusProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<ChatDao> chatDaoProvider, Provider<PeopleManager> peopleManagerProvider, Provider<KeyValueStore> kvStoreProvider, Provider<DeltaEngine> deltaEngineProvider, Provider<DeltaEventDao> eventDaoProvider, Provider<ChatStateManager> chatStateManagerProvider) {
    return new ChatManager_Factory(membersInjector, eventBusProvider, currentUserProvider, chatDaoProvider, peopleManagerProvider, kvStoreProvider, deltaEngineProvider, eventDaoProvider, chatStateManagerProvider);
  }
}
