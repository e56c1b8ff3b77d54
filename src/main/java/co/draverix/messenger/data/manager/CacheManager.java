/*
 * Reads and writes string and int values in the KeyValueStore. Each key is first namespaced under
 * "inbox:cache" by AtomKeys.build, so callers pass short keys such as the two constants.
 */
package co.draverix.messenger.data.manager;

import co.draverix.messenger.data.KeyValueStore;

import javax.inject.Inject;

import unnamed.AtomKeys;

public class CacheManager {

    public static final String ADDED_ME_UNSEEN = "unseen_added_me_count";
    public static final String NEW_CONTACT_COUNT = "new_contacts";

    KeyValueStore mKVStore;

    @Inject
    public CacheManager(KeyValueStore kVStore) {
        mKVStore = kVStore;
    }

    public String getString(String key) {
        String keyWithNamespace = AtomKeys.build("inbox:cache", key);
        return mKVStore.getString(keyWithNamespace);
    }
    public void setString(String key, String value) {
        String keyWithNamespace = AtomKeys.build("inbox:cache", key);
        mKVStore.putString(keyWithNamespace, value);
    }

    public int getInt(String key) {
        // An int that was never stored reads as -1.
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        String keyWithNamespace = AtomKeys.build("inbox:cache", key);
        return mKVStore.getInt(keyWithNamespace, defaultValue);
    }

    public void setInt(String key, int value) {
        String keyWithNamespace = AtomKeys.build("inbox:cache", key);
        mKVStore.putInt(keyWithNamespace, value);
    }
}
