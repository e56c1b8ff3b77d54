/*
 * Creates a ChatListManager on every get() from nine providers, taking one value from each in the
 * order of the constructor's parameters. The constructor asserts that each provider is non-null
 * before storing it. Java checks assert statements only when assertions are enabled. With them
 * off, a null provider is stored silently and fails later with a NullPointerException inside
 * get().
 */
package co.draverix.messenger.data.manager;

import android.content.Context;

import co.draverix.messenger.data.dao.DeltaEventDao;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

import unnamed.ChatSyncDependencies;
import unnamed.DeltaEngine;

/**
 * Implements Dagger's Factory, so a component can request ChatListManager instances through get()
 * without knowing the constructor's nine parameters.
 */
public final class ChatListManager_Factory implements Factory<ChatListManager> {
  private final Provider<DeltaEngine> deltaEngineProvider;
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<ChatManager> chatManagerProvider;
  private final Provider<DeltaReadStateManager> readStateManagerProvider;
  private final Provider<ChatSyncDependencies> currentUserProvider;
  private final Provider<ChatStateManager> chatStateManagerProvider;
  private final Provider<DeltaEventDao> eventDaoProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Context> contextProvider;

  public ChatListManager_Factory(Provider<DeltaEngine> deltaEngineProvider, Provider<PeopleManager> peopleManagerProvider, Provider<ChatManager> chatManagerProvider, Provider<DeltaReadStateManager> readStateManagerProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<ChatStateManager> chatStateManagerProvider, Provider<DeltaEventDao> eventDaoProvider, Provider<EventBus> eventBusProvider, Provider<Context> contextProvider) {
    // With assertions enabled, a null provider fails here while the graph is being wired, not at
    // the first get().
    assert deltaEngineProvider != null;
    this.deltaEngineProvider = deltaEngineProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert chatManagerProvider != null;
    this.chatManagerProvider = chatManagerProvider;
    assert readStateManagerProvider != null;
    this.readStateManagerProvider = readStateManagerProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert chatStateManagerProvider != null;
    this.chatStateManagerProvider = chatStateManagerProvider;
    assert eventDaoProvider != null;
    this.eventDaoProvider = eventDaoProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatListManager get() {
    // Each call builds a new manager, so sharing one instance among callers must come from scoping
    // outside this class. The provider calls run left to right, from the delta engine to the
    // context, matching the parameter order.
    return new ChatListManager(deltaEngineProvider.get(), peopleManagerProvider.get(), chatManagerProvider.get(), readStateManagerProvider.get(), currentUserProvider.get(), chatStateManagerProvider.get(), eventDaoProvider.get(), eventBusProvider.get(), contextProvider.get());
  }

  /**
   * Static form of the constructor that hands back the factory typed as the Factory interface.
   */
  public static Factory<ChatListManager> create(Provider<DeltaEngine> deltaEngineProvider, Provider<PeopleManager> peopleManagerProvider, Provider<ChatManager> chatManagerProvider, Provider<DeltaReadStateManager> readStateManagerProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<ChatStateManager> chatStateManagerProvider, Provider<DeltaEventDao> eventDaoProvider, Provider<EventBus> eventBusProvider, Provider<Context> contextProvider) {
    return new ChatListManager_Factory(deltaEngineProvider, peopleManagerProvider, chatManagerProvider, readStateManagerProvider, currentUserProvider, chatStateManagerProvider, eventDaoProvider, eventBusProvider, contextProvider);
  }
}
