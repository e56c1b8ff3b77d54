/*
 * Assigns DataManager's injected database helper and key-value store from two providers, either
 * both at once through injectMembers or one at a time through the static helpers.
 */
package co.draverix.messenger.data.manager;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.dao.DbOpenHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for {@link DataManager}
 */
public final class DataManager_MembersInjector implements MembersInjector<DataManager> {
    private final Provider<DbOpenHelper> mDbOpenHelperProvider;
    private final Provider<KeyValueStore> mKVStoreProvider;

    public DataManager_MembersInjector(Provider<DbOpenHelper> mDbOpenHelperProvider, Provider<KeyValueStore> mKVStoreProvider) {
        assert mDbOpenHelperProvider != null;
        this.mDbOpenHelperProvider = mDbOpenHelperProvider;
        assert mKVStoreProvider != null;
        this.mKVStoreProvider = mKVStoreProvider;
    }

    public static MembersInjector<DataManager> create(Provider<DbOpenHelper> mDbOpenHelperProvider, Provider<KeyValueStore> mKVStoreProvider) {
        return new DataManager_MembersInjector(mDbOpenHelperProvider, mKVStoreProvider);
    }

    @Override
    public final void injectMembers(DataManager instance) {
        // Rejects a null target with an explicit message instead of failing on the first field
        // assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection takes a fresh value from the provider, so repeated injection can replace
        // the stored helper and store.
        instance.mDbOpenHelper = mDbOpenHelperProvider.get();
        instance.mKVStore = mKVStoreProvider.get();
    }

    /**
     * Unlike injectMembers, these static helpers do no null check, so a null instance fails with a
     * plain NullPointerException on assignment.
     */
    public static void injectMDbOpenHelper(DataManager instance, Provider<DbOpenHelper> mDbOpenHelperProvider) {
        instance.mDbOpenHelper = mDbOpenHelperProvider.get();
    }

    public static void injectMKVStore(DataManager instance, Provider<KeyValueStore> mKVStoreProvider) {
        instance.mKVStore = mKVStoreProvider.get();
    }
}
