/*
 * Dagger factory that builds a new ConcreteDeltaEventDao on each get() call, taking the
 * DeltaEngine from its provider at that moment.
 */
package co.draverix.messenger.data.dao._impl;

import javax.inject.Provider;

import unnamed.DeltaEngine;
import dagger.internal.Factory;

public final class ConcreteDeltaEventDao_Factory implements Factory<ConcreteDeltaEventDao> {
    private final Provider<DeltaEngine> deltaEngineProvider;

    public ConcreteDeltaEventDao_Factory(Provider<DeltaEngine> deltaEngineProvider) {
        // The assert checks only when assertions are enabled; otherwise a null provider fails
        // later, in get().
        assert deltaEngineProvider != null;
        this.deltaEngineProvider = deltaEngineProvider;
    }

    @Override
    public final ConcreteDeltaEventDao get() {
        return new ConcreteDeltaEventDao(deltaEngineProvider.get());
    }

    public static Factory<ConcreteDeltaEventDao> create(Provider<DeltaEngine> deltaEngineProvider) {
        return new ConcreteDeltaEventDao_Factory(deltaEngineProvider);
    }
}
