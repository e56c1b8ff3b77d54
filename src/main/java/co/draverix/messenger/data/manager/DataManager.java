package co.draverix.messenger.data.manager;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.dao.DbOpenHelper;

import javax.inject.Inject;

import unnamed.UserEvents;

/**
 * {@link DataManager} clears all locally stored data.
 */
public class DataManager {
    private static final String TAG = "ConcreteDataManager";


    @Inject KeyValueStore mKVStore;
    @Inject DbOpenHelper mDbOpenHelper;

    @Inject
    public DataManager(EventBus eventBus) {
        eventBus.a(this, false);
    }

    public void clearAllData() {
        // The database is reset before the key-value store is erased, so if the reset throws, the
        // store is left untouched.
        mDbOpenHelper.resetDatabase(mDbOpenHelper.getWritableDatabase());

        mKVStore.erase();
    }

    /**
     * When the user is cleared, wipe all data.
     */
    public void onEventBackgroundThread(UserEvents.UserClearedEvent event) {
        clearAllData();
    }
}
