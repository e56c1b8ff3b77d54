/*
 * Opens the SQLite database inbox_db at version 24 and treats any version change, up or down, as a
 * wipe. clearDatabase drops every listed table and one view, then onCreate recreates only the two
 * fts3 search tables, so data in all other tables is lost. resetDatabase runs the same wipe on
 * demand inside a single transaction.
 */
package co.draverix.messenger.data.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import javax.inject.Inject;

public class DbOpenHelper extends SQLiteOpenHelper {
    public static final String TAG = "DbOpenHelper";
    public static final int DATABASE_VERSION = 24;
    public static final String DATABASE_NAME = "inbox_db";

    @Inject
    public DbOpenHelper(Context context) {
        // A null CursorFactory selects the default cursors; SQLiteOpenHelper compares
        // DATABASE_VERSION with the stored version on first open and calls onUpgrade or
        // onDowngrade when they differ.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL.CREATE_TABLE_FTS_MESSAGES);
        db.execSQL(SQL.CREATE_TABLE_FTS_CHATS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        new StringBuilder("Upgrading Database from ").append(oldVersion).append(" to ").append(newVersion);
        clearDatabase(db);
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The default SQLiteOpenHelper onDowngrade throws, so this override lets an older build
        // open a newer database by wiping it.
        clearDatabase(db);
        onCreate(db);
    }

    private void clearDatabase(SQLiteDatabase db) {
        db.execSQL(SQL.dropTableIfExists(SQL.Tables.USER));
        db.execSQL(SQL.dropTableIfExists(SQL.Tables.CONTACT));
        db.execSQL(SQL.dropTableIfExists(SQL.Tables.BLOCKED_USER));
        db.execSQL(SQL.dropTableIfExists(SQL.Tables.CHAT_MEMBER));
        db.execSQL(SQL.dropTableIfExists(SQL.Tables.CHAT));
        db.execSQL(SQL.dropTableIfExists(SQL.Tables.EVENT_REQUEST));
        db.execSQL(SQL.dropTableIfExists(SQL.Tables.EVENT));
        // This table name appears only here, not in SQL.Tables, and is dropped if it still exists.
        db.execSQL(SQL.dropTableIfExists("ib_unread_event"));
        db.execSQL(SQL.dropTableIfExists(SQL.Tables.FTS_CHATS));
        db.execSQL(SQL.dropTableIfExists(SQL.Tables.FTS_MESSAGES));
        // ib_event_ext is a view, matching SQL.Tables.EVENT_EXT, so it needs DROP VIEW rather than
        // dropTableIfExists.
        db.execSQL("DROP VIEW IF EXISTS ib_event_ext");
    }

    public void resetDatabase(SQLiteDatabase db) {
        // Ends every open transaction on this connection without marking it successful, which
        // rolls back its pending work, so the wipe below runs in its own top-level transaction.
        while (db.inTransaction()) {
            db.endTransaction();
        }
        db.beginTransaction();
        clearDatabase(db);
        onCreate(db);
        db.setTransactionSuccessful();
        db.endTransaction();
    }
}
