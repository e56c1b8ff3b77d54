/*
 * Dagger factory: create() wraps a DeltaEngine provider, and each get() builds a new
 * DatabaseLocalMessageStore from a fresh provider value, with no caching.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseLocalMessageStoreFactory implements Factory<DatabaseLocalMessageStore> {
    private final Provider<DeltaEngine> databaseProvider;

    @Override
    public final DatabaseLocalMessageStore get() {
        return new DatabaseLocalMessageStore(
                databaseProvider.get());
    }

    private DatabaseLocalMessageStoreFactory(Provider<DeltaEngine> databaseProvider) {
        // The assert checks only when Java assertions are enabled; otherwise a null provider fails
        // at the first get().
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
    }

    public static Factory<DatabaseLocalMessageStore> create(Provider<DeltaEngine>
                                                                    databaseProvider) {
        return new DatabaseLocalMessageStoreFactory(databaseProvider);
    }
}
