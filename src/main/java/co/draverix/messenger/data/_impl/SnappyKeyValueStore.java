/*
 * Implements KeyValueStore over SnappyDB: each operation opens the database through getDb and
 * makes its call on the returned handle. Any SnappydbException becomes a fallback result instead
 * of being thrown. Writers report failure as false; readers return the caller's default, null or
 * an empty array; the remove and erase methods print the stack trace and return normally. Only
 * getObjectUnsafe lets the exception reach the caller.
 */
package co.draverix.messenger.data._impl;

import android.util.Log;

import co.draverix.messenger.data.KeyValueStore;

import com.snappydb.DB;
import com.snappydb.SnappydbException;

import java.io.Serializable;

import javax.inject.Inject;

import unnamed.Preconditions;
import unnamed.SnappyDb;

public class SnappyKeyValueStore implements KeyValueStore {

    private final static String TAG = "KeyValueStore";
    
    @Inject
    public SnappyKeyValueStore() {}

    /**
     * Only the opening call is synchronized on this store; the operation each method then runs on
     * the returned DB happens after the lock is released.
     */
    private synchronized DB getDb() throws SnappydbException {
        return SnappyDb.openDatabase();
    }

    @Override
    public void erase() {

        try {
            getDb().destroy();
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean containsKey(String key) {
        try {
            return getDb().exists(key);
        } catch (SnappydbException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            return false;
        }
    }

    @Override
    public void removeKey(String key) {
        try {
            getDb().del(key);
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeKeysWithPrefix(String prefix) {
        // The key list is fetched once and then deleted key by key. If a delete throws, the loop
        // stops, and keys already removed stay removed.
        try {
            DB db = getDb();
            String[] found = db.findKeys(prefix);
            for(String key: found) {
                db.del(key);
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean putBoolean(String key, boolean value) {
        // Preconditions.requireValue runs before the try, so whatever it does with the key is not
        // caught here and does not become a false result.
        Preconditions.requireValue(key);
        boolean out = true;
        try {
            getDb().putBoolean(key, value);
        } catch (SnappydbException e) {
            out = false;
        }
        return out;
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // Starts at the default so that value survives a failed read; for example, getBoolean("k",
        // true) returns true if getDb().getBoolean("k") throws.
        boolean out = defaultValue;
        try {
            out = getDb().getBoolean(key);
        } catch (SnappydbException ignored) {}
        return out;
    }

    @Override
    public boolean putInt(String key, int value) {
        Preconditions.requireValue(key);
        boolean out = true;
        try {
            getDb().putInt(key, value);
        } catch (SnappydbException e) {
            out = false;
        }
        return out;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        int out = defaultValue;
        try {
            out = getDb().getInt(key);
        } catch (SnappydbException ignored) {}
        return out;
    }

    @Override
    public boolean putLong(String key, long value) {
        Preconditions.requireValue(key);
        boolean out = true;
        try {
            getDb().putLong(key, value);
        } catch (SnappydbException ignored) {
            out = false;
        }
        return out;
    }

    @Override
    public long getLong(String key, long defaultValue) {
        long out = defaultValue;
        try {
            out = getDb().getLong(key);
        } catch (SnappydbException ignored) {}
        return out;
    }

    @Override
    public boolean putString(String key, String value) {
        Preconditions.requireValue(key);
        boolean out = true;
        try {
            getDb().put(key, value);
        } catch (SnappydbException ignored) {
            out = false;
        }
        return out;
    }

    @Override
    public String getString(String key) {
        // There is no default parameter here, unlike the numeric getters, so null is what comes
        // back when the read throws.
        String out = null;
        try {
            out = getDb().get(key);
        } catch (SnappydbException e) {}
        return out;
    }

    @Override
    public <T extends Serializable> T getObject(String key, Class<T> type) {
        T out = null;
        try {
            out = getDb().getObject(key, type);
        } catch (SnappydbException ignored) {}
        return out;
    }

    @Override
    public <T extends Serializable> T getObjectUnsafe(String key, Class<T> type) throws Exception {
        // Performs the same read as getObject, but the SnappydbException from opening or reading
        // propagates, so a failure can be told apart from a null result.
        return getDb().getObject(key, type);
    }

    @Override
    public <T extends Serializable> boolean putObject(String key, T value) {
        // Unlike the typed put methods, no key precondition is checked here or in putArray; on
        // failure the stack trace is also printed.
        boolean out = true;
        try {
            getDb().put(key, value);
        } catch (SnappydbException e) {
            out = false;
            e.printStackTrace();
        }
        return out;
    }

    @Override
    public <T extends Serializable> T[] getArray(String key, Class<T> type) {
        T[] out = null;
        try {
            out = getDb().getArray(key, type);
        } catch (SnappydbException ignored) {}
        return out;
    }

    @Override
    public <T extends Serializable> boolean putArray(String key, T[] value) {
        boolean out = true;
        try {
            getDb().put(key, value);
        } catch (SnappydbException ignored) {
            out = false;
        }
        return out;
    }

    @Override
    public String[] getKeysByPrefix(String prefix) {
        String[] out;
        try {
            out = getDb().findKeys(prefix);
            // a null result is treated as no matching keys
            if (out == null) {
                out = new String[]{};
            }
        } catch (SnappydbException e) {
            // A null result and a failure both give an empty array, so callers can iterate without
            // a null check.
            out = new String[]{};
        }
        return out;
    }
}
