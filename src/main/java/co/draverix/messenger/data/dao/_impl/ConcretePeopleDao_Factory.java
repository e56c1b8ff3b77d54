/*
 * Dagger factory that builds a new ConcretePeopleDao on each get() call. It fetches the key-value
 * store, the delta engine and the current-user dependency from their providers at that moment. The
 * static create() wraps the three providers. The constructor asserts catch null providers only
 * when assertions are enabled.
 */
package co.draverix.messenger.data.dao._impl;

import co.draverix.messenger.data.KeyValueStore;

import javax.inject.Provider;

import unnamed.ChatSyncDependencies;
import unnamed.DeltaEngine;
import dagger.internal.Factory;

public final class ConcretePeopleDao_Factory implements Factory<ConcretePeopleDao> {
    private final Provider<KeyValueStore> kvStoreProvider;
    private final Provider<DeltaEngine> deltaEngineProvider;
    private final Provider<ChatSyncDependencies> currentUserProvider;

    public ConcretePeopleDao_Factory(Provider<KeyValueStore> kvStoreProvider, Provider<DeltaEngine> deltaEngineProvider, Provider<ChatSyncDependencies> currentUserProvider) {
        assert kvStoreProvider != null;
        this.kvStoreProvider = kvStoreProvider;
        assert deltaEngineProvider != null;
        this.deltaEngineProvider = deltaEngineProvider;
        assert currentUserProvider != null;
        this.currentUserProvider = currentUserProvider;
    }

    @Override
    public final ConcretePeopleDao get() {
        // The arguments follow the constructor's order: store, engine, then current user.
        return new ConcretePeopleDao(kvStoreProvider.get(), deltaEngineProvider.get(), currentUserProvider.get());
    }

    public static Factory<ConcretePeopleDao> create(Provider<KeyValueStore> kvStoreProvider, Provider<DeltaEngine> deltaEngineProvider, Provider<ChatSyncDependencies> currentUserProvider) {
        return new ConcretePeopleDao_Factory(kvStoreProvider, deltaEngineProvider, currentUserProvider);
    }
}
