package co.draverix.messenger.data.dao._impl;

import android.database.sqlite.SQLiteDatabase;

import co.draverix.messenger.data.dao.DbOpenHelper;

/**
 * Base DB abstraction
 */
public class Dao {
    /**
     * Holds one lazily opened SQLiteDatabase handle, shared by reads and writes. mTransactions
     * tracks begin and end calls.
     */
    private static final String TAG = "Dao";
    private SQLiteDatabase mDb;
    private DbOpenHelper mDbOpenHelper;
    private int mTransactions;

    public Dao(DbOpenHelper dbOpenHelper) {
        mDbOpenHelper = dbOpenHelper;
    }

    public SQLiteDatabase getDbForWrite() {
        // A handle first opened for reading may be read-only. It is closed and reopened writable.
        if (mDb == null) {
            mDb = mDbOpenHelper.getWritableDatabase();
        } else if(mDb.isReadOnly()) {
            mDb.close();
            mDb = mDbOpenHelper.getWritableDatabase();
        }

        return mDb;
    }

    public SQLiteDatabase getDbForRead() {
        // Returns the cached handle as is, which may already be writable.
        if (mDb == null) {
            mDb = mDbOpenHelper.getReadableDatabase();
        }

        return mDb;
    }

    /**
     * Start a transaction
     *
     * @return true if transaction was started, false otherwise.
     */
    public boolean startTransaction() {
        boolean started = false;
        // Returns false until getDbForRead or getDbForWrite has opened a handle.
        if (mDb != null) {
            mDb.beginTransaction();
            mTransactions++;
            started = true;
        }

        return started;
    }

    /**
     * Set the transaction as successful
     *
     * @return true if successful, false otherwise
     */
    public boolean setTransactionSuccessful() {
        boolean success = false;
        if (mDb != null && mDb.inTransaction()) {
            mDb.setTransactionSuccessful();
            success = true;
        }

        return success;
    }

    /**
     * Ends the transaction
     *
     * @return true if successfully ended, false otherwise
     */
    public boolean endTransaction() {
        boolean success = false;
        if (mDb != null && mDb.inTransaction()) {
            mDb.endTransaction();
            mTransactions--;
            success = true;
        }

        return success;
    }

    /**
     * Closes the db.
     *
     * @return true if closed, false otherwise
     */
    public boolean closeDb() {
        boolean closed = false;
        // Refuses to close mid-transaction and returns false. A null or already-closed handle
        // counts as closed.
        if (mDb != null && mDb.isOpen()) {
            if (mDb.inTransaction()) {
                closed = false;
            } else {
                mDb.close();
                mDb = null;
                closed = true;
            }
        } else {
            closed = true;
        }

        return closed;
    }
}
