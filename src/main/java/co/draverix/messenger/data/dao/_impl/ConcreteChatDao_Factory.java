/*
 * Dagger factory that builds a ConcreteChatDao from six Providers. The constructor stores them,
 * and each get() call pulls one value from every provider and passes them to a new
 * ConcreteChatDao. Whether those values are shared between instances depends on how each provider
 * is scoped. The static create method wraps the constructor and returns the result typed as the
 * Factory interface.
 */
package co.draverix.messenger.data.dao._impl;

import co.draverix.messenger.data.dao.DeltaEventDao;
import co.draverix.messenger.data.dao.PeopleDao;
import co.draverix.messenger.data.manager.DeltaReadStateManager;
import co.draverix.messenger.data.manager.FileManager;

import javax.inject.Provider;

import unnamed.ChatSyncDependencies;
import unnamed.DeltaEngine;
import dagger.internal.Factory;

public final class ConcreteChatDao_Factory implements Factory<ConcreteChatDao> {
    private final Provider<DeltaEngine> deltaEngineProvider;
    private final Provider<FileManager> fileManagerProvider;
    /**
     * Supplies the ChatSyncDependencies value passed as the third constructor argument.
     */
    private final Provider<ChatSyncDependencies> currentUserProvider;
    private final Provider<PeopleDao> peopleDaoProvider;
    private final Provider<DeltaEventDao> eventDaoProvider;
    private final Provider<DeltaReadStateManager> unreadManagerProvider;

    public ConcreteChatDao_Factory(Provider<DeltaEngine> deltaEngineProvider, Provider<FileManager> fileManagerProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<PeopleDao> peopleDaoProvider, Provider<DeltaEventDao> eventDaoProvider, Provider<DeltaReadStateManager> unreadManagerProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // unchecked and surfaces as a NullPointerException when get() calls it.
        assert deltaEngineProvider != null;
        this.deltaEngineProvider = deltaEngineProvider;
        assert fileManagerProvider != null;
        this.fileManagerProvider = fileManagerProvider;
        assert currentUserProvider != null;
        this.currentUserProvider = currentUserProvider;
        assert peopleDaoProvider != null;
        this.peopleDaoProvider = peopleDaoProvider;
        assert eventDaoProvider != null;
        this.eventDaoProvider = eventDaoProvider;
        assert unreadManagerProvider != null;
        this.unreadManagerProvider = unreadManagerProvider;
    }

    @Override
    public final ConcreteChatDao get() {
        // Argument order must match the ConcreteChatDao constructor: engine, file manager, sync
        // dependencies, people DAO, event DAO, read-state manager; every call creates a new
        // instance.
        return new ConcreteChatDao(deltaEngineProvider.get(), fileManagerProvider.get(), currentUserProvider.get(), peopleDaoProvider.get(), eventDaoProvider.get(), unreadManagerProvider.get());
    }

    /**
     * Returns the Factory interface rather than the concrete class, so callers depend only on
     * get().
     */
    public static Factory<ConcreteChatDao> create(Provider<DeltaEngine> deltaEngineProvider, Provider<FileManager> fileManagerProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<PeopleDao> peopleDaoProvider, Provider<DeltaEventDao> eventDaoProvider, Provider<DeltaReadStateManager> unreadManagerProvider) {
        return new ConcreteChatDao_Factory(deltaEngineProvider, fileManagerProvider, currentUserProvider, peopleDaoProvider, eventDaoProvider, unreadManagerProvider);
    }
}
