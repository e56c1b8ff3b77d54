/*
 * Wipes the local database and key-value store, either on request or when a user-cleared event
 * arrives on the event bus.
 */
package co.draverix.messenger.data.manager;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.dao.DbOpenHelper;

import javax.inject.Inject;

import unnamed.ProfileDependencies;

/**
 * {@link DataManager} clears all locally stored data.
 */
public class DataManager {
    private static final String TAG = "ConcreteDataManager";


    /**
     * Assigned by field injection after the constructor returns, so both fields are null while the
     * constructor runs.
     */
    @Inject KeyValueStore mKVStore;
    @Inject DbOpenHelper mDbOpenHelper;

    @Inject
    public DataManager(EventBus eventBus) {
        eventBus.register(this);
    }

    public void clearAllData() {
        mDbOpenHelper.resetDatabase(mDbOpenHelper.getWritableDatabase());

        mKVStore.erase();
    }

    /**
     * When the user is cleared, wipe all data.
     */
    public void onEventBackgroundThread(ProfileDependencies.UserClearedEvent event) {
        // EventBus delivers this handler on a background thread, so the database reset does not
        // run on the posting thread.
        clearAllData();
    }
}
