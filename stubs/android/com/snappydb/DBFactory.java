/*
 * Replacement for SnappyDB's DBFactory: opens the on-disk key-value store of
 * stubs/android/com/snappydb under the app's files folder (SnappyDB's native code does not load
 * on a JVM).
 */
package com.snappydb;

import android.content.Context;

import java.io.File;

public final class DBFactory {
    public static final String DEFAULT_DBNAME = "snappydb";

    private DBFactory() {}

    public static DB open(Context context) throws SnappydbException {
        return open(context, DEFAULT_DBNAME);
    }

    public static DB open(Context context, String dbName) throws SnappydbException {
        return open(new File(context.getFilesDir(), dbName));
    }

    public static DB open(File folder) throws SnappydbException {
        return new DB(folder);
    }
}
