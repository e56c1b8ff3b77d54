/*
 * Holds one lazily opened SnappyDB instance shared by all callers, with small helpers that turn
 * database errors into null, empty or false results.
 */
package unnamed;

import android.content.Context;

import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

public final class SnappyDb {

    public static Context context;

    public static synchronized DB openDatabase() throws SnappydbException {
        // Reopens when the cached instance has been closed; synchronization keeps concurrent
        // callers from opening it twice. context must be set before the first call.
        if (database == null || !database.isOpen()) {
            database = DBFactory.open(SnappyDb.context);
        }
        return database;
    }

    public static String getValue(final String key) {
        String value = null;
        try {
            DB db = openDatabase();
            value = db.get(key);
        } catch (SnappydbException ignored) {}
        return value;
    }

    public static String[] listKeys(final String path) {
        try {
            DB db = openDatabase();
            return db.findKeys(path);
        } catch (SnappydbException ignored) {}
        return new String[0];
    }

    public static boolean deleteKey(final String path) {
        try {
            DB db = openDatabase();
            // Returns true only when the key existed and was deleted; a missing key or an error
            // gives false.
            if (db.exists(path)) {
                db.del(path);
                return true;
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
        return false;
    }

    private static DB database;
}
