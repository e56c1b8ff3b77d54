package co.draverix.delta.snappy;

import android.content.Context;

import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

public class SnappyWrapper {

    private static DB database;
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    /**
     * Synchronized so concurrent callers share one handle. The handle is reopened through
     * DBFactory.open whenever it is null or isOpen() returns false. setContext must have been
     * called before the first open.
     */
    public synchronized static DB getDatabase() throws SnappydbException {
        if (database == null || !database.isOpen()) {
            database = DBFactory.open(context);
        }
        return database;
    }

    /**
     * Returns null when the database call throws.
     */
    public static String getValue(String key) {
        String value = null;
        try {
            DB db = getDatabase();
            value = db.get(key);
        } catch (SnappydbException e) {
            // Ignore
        }
        return value;
    }

    /**
     * Returns an empty array instead of throwing on database errors.
     */
    public static String[] listKeys(String path) {
        String[] results;
        try {
            results = getDatabase().findKeys(path);
        } catch (SnappydbException e) {
            results = new String[0];
        }
        return results;
    }

    /**
     * Returns true only when db.exists reported the key and the db.del call did not throw.
     */
    public static boolean deleteKey(String key) {
        boolean deleted = false;
        try {
            DB db = getDatabase();
            if (db.exists(key)) {
                db.del(key);
                deleted = true;
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
        return deleted;
    }
}
