/*
 * Builds DeltaEventManager objects for dependency injection: it stores ten constructor providers
 * plus a members injector, and on each get() pulls one value from every provider, constructs the
 * manager and then runs member injection on it.
 */
package co.draverix.messenger.data.manager;

import de.greenrobot.event.EventBus;
import dagger.internal.Factory;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.dao.ChatDao;
import co.draverix.messenger.data.dao.DeltaEventDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.ChatSyncDependencies;
import unnamed.DeltaEngine;
import dagger.internal.MembersInjectors;

/**
 * Factory for {@link DeltaEventManager}
 */
public final class DeltaEventManager_Factory implements Factory<DeltaEventManager> {
    /**
     * Applied to each new instance only after its constructor has run, so nothing it injects is
     * available inside the constructor.
     */
    private final MembersInjector<DeltaEventManager> deltaEventManagerMembersInjector;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<DeltaEngine> deltaEngineProvider;
    /**
     * Supplies the ChatSyncDependencies argument, which the manager's constructor forwards to
     * BaseEventManager.
     */
    private final Provider<ChatSyncDependencies> currentUserProvider;
    private final Provider<DeltaEventDao> eventDaoProvider;
    private final Provider<FileManager> fileManagerProvider;
    private final Provider<PeopleManager> peopleManagerProvider;
    private final Provider<KeyValueStore> kvStoreProvider;
    private final Provider<ChatStateManager> chatStateManagerProvider;
    private final Provider<DeltaReadStateManager> readStateManagerProvider;
    private final Provider<ChatDao> chatDaoProvider;

    /**
     * Each assert checks for null only when Java assertions are enabled; with them off a null
     * provider is kept and surfaces as a NullPointerException in get().
     */
    public DeltaEventManager_Factory(MembersInjector<DeltaEventManager> deltaEventManagerMembersInjector, Provider<EventBus> eventBusProvider, Provider<DeltaEngine> deltaEngineProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<DeltaEventDao> eventDaoProvider, Provider<FileManager> fileManagerProvider, Provider<PeopleManager> peopleManagerProvider, Provider<KeyValueStore> kvStoreProvider, Provider<ChatStateManager> chatStateManagerProvider, Provider<DeltaReadStateManager> readStateManagerProvider, Provider<ChatDao> chatDaoProvider) {
        assert deltaEventManagerMembersInjector != null;
        this.deltaEventManagerMembersInjector = deltaEventManagerMembersInjector;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert deltaEngineProvider != null;
        this.deltaEngineProvider = deltaEngineProvider;
        assert currentUserProvider != null;
        this.currentUserProvider = currentUserProvider;
        assert eventDaoProvider != null;
        this.eventDaoProvider = eventDaoProvider;
        assert fileManagerProvider != null;
        this.fileManagerProvider = fileManagerProvider;
        assert peopleManagerProvider != null;
        this.peopleManagerProvider = peopleManagerProvider;
        assert kvStoreProvider != null;
        this.kvStoreProvider = kvStoreProvider;
        assert chatStateManagerProvider != null;
        this.chatStateManagerProvider = chatStateManagerProvider;
        assert readStateManagerProvider != null;
        this.readStateManagerProvider = readStateManagerProvider;
        assert chatDaoProvider != null;
        this.chatDaoProvider = chatDaoProvider;
    }

    @Override
    public final DeltaEventManager get() {
        // Argument order must match the DeltaEventManager constructor exactly: event bus, delta
        // engine, current user, event DAO, file manager, people manager, key-value store, chat
        // state manager, read state manager, chat DAO. Constructing a manager also registers its
        // two listeners on the engine it receives, so every call to get() adds two more listeners
        // there.
        return MembersInjectors.injectMembers(deltaEventManagerMembersInjector, new DeltaEventManager(
                eventBusProvider.get(), deltaEngineProvider.get(), currentUserProvider.get(), eventDaoProvider.get(), fileManagerProvider.get(), peopleManagerProvider.get(), kvStoreProvider.get(), chatStateManagerProvider.get(), readStateManagerProvider.get(), chatDaoProvider.get()));
    }

    /**
     * Only wraps the eleven arguments in a new factory; no provider is queried until get() is
     * called.
     */
    public static Factory<DeltaEventManager> create(MembersInjector<DeltaEventManager> deltaEventManagerMembersInjector, Provider<EventBus> eventBusProvider, Provider<DeltaEngine> deltaEngineProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<DeltaEventDao> eventDaoProvider, Provider<FileManager> fileManagerProvider, Provider<PeopleManager> peopleManagerProvider, Provider<KeyValueStore> kvStoreProvider, Provider<ChatStateManager> chatStateManagerProvider, Provider<DeltaReadStateManager> readStateManagerProvider, Provider<ChatDao> chatDaoProvider) {
        return new DeltaEventManager_Factory(deltaEventManagerMembersInjector, eventBusProvider, deltaEngineProvider, currentUserProvider, eventDaoProvider, fileManagerProvider, peopleManagerProvider, kvStoreProvider, chatStateManagerProvider, readStateManagerProvider, chatDaoProvider);
    }
}
