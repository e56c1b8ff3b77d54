/*
 * Reads and writes chat events in SQLite through a Dao that hands out read and write database
 * handles. Writes go to ib_event: insert-or-replace, status changes and deletes. Every query
 * instead reads ib_event_ext and turns each cursor row into a ChatEvent through ChatEvent.from.
 * Ordering and paging rest on the event_count column, which the queries treat as a per-chat
 * sequence for finding newer, older or latest events.
 */
package co.draverix.messenger.data.dao._impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import co.draverix.messenger.data.dao.EventDao;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.utils.SanityCheck;

import java.util.ArrayList;
import java.util.List;

public class ConcreteEventDao implements EventDao {
    private static final String TAG = "ConcreteEventDao";

    /**
     * Source of database handles; each method asks it for a read or write handle instead of
     * keeping one open.
     */
    private Dao mDao;

    public ConcreteEventDao(Dao dao) {
        mDao = dao;
    }

    @Override
    public boolean update(ChatEvent chatEvent) {
        SanityCheck.requireAllNonNull(chatEvent);
        SQLiteDatabase db = mDao.getDbForWrite();
        // CONFLICT_REPLACE makes this an upsert: a row clashing on a unique key is removed and the
        // new one inserted, so update also creates events; insertWithOnConflict returns -1 on
        // failure, which becomes false.
        long value = db.insertWithOnConflict("ib_event", null, chatEvent.toValues(), SQLiteDatabase.CONFLICT_REPLACE);
        return value != -1;
    }

    @Override
    public boolean updateStatus(String eventId, int status) {
        SanityCheck.requireAllNonNull(eventId);
        ContentValues cv = new ContentValues();
        cv.put("event_status", status);
        SQLiteDatabase db = mDao.getDbForWrite();
        String[] params = new String[]{
                eventId
        };
        // True only when exactly one row matched the id; an unknown id (zero rows) or several
        // matches both give false.
        return db.update("ib_event", cv, "event_id=?", params) == 1;
    }

    @Override
    public boolean delete(String eventId) {
        SanityCheck.requireAllNonNull(eventId);
        SQLiteDatabase db = mDao.getDbForWrite();
        String[] params = new String[]{
                eventId
        };
        // As with updateStatus, success means exactly one row was removed.
        return db.delete("ib_event", "event_id=?", params) == 1;
    }

    @Override
    public void reconcileRemoteReadStatus(String chatId, String userId, long count, long updatedAt) {
        String[] params = new String[]{chatId, userId, Long.toString(count)};
        ContentValues cv = new ContentValues();
        cv.put("event_status", 3);
        SQLiteDatabase db = mDao.getDbForWrite();
        // Sets event_status to 3 on every event from that sender in the chat whose event_count is
        // at or below count; the number of changed rows is discarded.
        db.update("ib_event", cv, "event_chat_id=? AND event_sender=? AND event_count<=?", params);
    }

    @Override
    public List<ChatEvent> getPage(String chatId, long before, long limit) {
        SQLiteDatabase db = mDao.getDbForRead();
        // The two excluded event types are spliced into the SQL as numbers, while the chat id and
        // upper bound are bound parameters.
        String query =
                "event_chat_id=? AND " +
                "event_count<=?" +
                " AND event_type!=" + EventType.MESSAGE_SCREENSHOT.getValue() +
                " AND event_type!=" + EventType.READ_LINE_SERVER.getValue();
        // Sorting descending with a LIMIT picks the newest limit events at or below before; e.g.
        // counts 1..50, before=40, limit=10 selects 40 down to 31.
        Cursor cursor = db.query("ib_event_ext", null, query,
                new String[]{chatId, Long.toString(before)}, null, null, "event_count DESC", Long.toString(limit));

        List<ChatEvent> events = new ArrayList<>();
        // Parking past the last row and walking back with moveToPrevious reverses the descending
        // result, so the list runs oldest to newest (31..40 in the example).
        cursor.moveToPosition(cursor.getCount());

        while(cursor.moveToPrevious()) {
            ChatEvent e = ChatEvent.from(cursor);
            events.add(e);
            Log.d(TAG, "EVENT STATUS: data: " + e.data + ", status: " + e.status);
        }
        
        cursor.close();
        return events;
    }

    @Override
    public long getEventCount(String chatId, long beforeCount, long limit) {
        SQLiteDatabase db = mDao.getDbForRead();
        String query = "event_chat_id=? AND event_count<=?";

        Cursor cursor = db.query("ib_event_ext", null, query,
                new String[]{chatId, Long.toString(beforeCount)}, null, null, "event_count DESC", Long.toString(limit));
        int count = cursor.getCount();
        // Starts as limit and is replaced by the row count when the page is empty or its oldest
        // row is not CHAT_CREATE; e.g. limit 20 with 7 rows gives 20 only if the seventh is
        // CHAT_CREATE, otherwise 7.
        long result = limit;

        // When the oldest event of the page is CHAT_CREATE, the limit is returned instead of the row count.
        if (!cursor.moveToLast() || ChatEvent.Schema.getType(cursor) != EventType.CHAT_CREATE) {
            result = count;
        }

        cursor.close();
        return result;
    }

    @Override
    public ChatEvent getEvent(String eventId) {
        SQLiteDatabase db = mDao.getDbForRead();
        Cursor cursor = db.query("ib_event_ext", null, "event_id=?", new String[]{eventId}, null, null, null);
        ChatEvent event = null;
        // Null when no row has this id; if several match, only the first is read.
        if (cursor.moveToFirst()) {
            event = ChatEvent.from(cursor);
        }
        cursor.close();
        return event;
    }

    @Override
    public ChatEvent getLastEventForChat(String chatId) {
        SQLiteDatabase db = mDao.getDbForRead();
        // Read-line markers are skipped so the newest real event is returned; the whole ordered
        // result is queried but only its first row is used.
        String query = "event_chat_id=? AND " +
                "event_type!=" + EventType.READ_LINE_LOCAL.getValue() + " AND " +
                "event_type!=" + EventType.READ_LINE_SERVER.getValue();

        Cursor cursor = db.query("ib_event_ext", null, query,
                new String[]{chatId}, null, null, "event_count DESC");
        ChatEvent event = null;
        if (cursor.moveToFirst()) {
            event = ChatEvent.from(cursor);
        }

        cursor.close();

        return event;
    }

    @Override
    public List<ChatEvent> getEventsByTypeForChat(String chatId, int limit, EventType... types) {
        List<ChatEvent> events = new ArrayList<>();

        // A null chat id or an empty type list returns an empty list without touching the
        // database.
        if (chatId != null && types.length > 0) {
            StringBuilder builder = new StringBuilder();
            builder.append("event_chat_id=? AND ");
            builder.append("event_type IN (");
            // A limit of zero or below becomes a null LIMIT, which returns every matching row.
            String limitString = limit > 0 ? String.valueOf(limit) : null;

            // values[0] binds the chat id and values[i+1] binds types[i], matching the
            // placeholders built below; e.g. two types give "event_type IN (?,?)" with three bound
            // values.
            String[] values = new String[types.length + 1];
            values[0] = chatId;

            for (int i = 0; i < types.length; i++) {
                values[i+1] = String.valueOf(types[i].getValue());
                if (i > 0)
                    builder.append(",");

                builder.append("?");
            }

            builder.append(")");

            SQLiteDatabase db = mDao.getDbForRead();
            Cursor cursor = db.query("ib_event_ext", null, builder.toString(), values, null, null,
                    "event_count DESC", limitString);

            while (cursor.moveToNext()) {
                ChatEvent e = ChatEvent.from(cursor);
                events.add(e);
            }

            cursor.close();
        }

        return events;
    }

    @Override
    public List<ChatEvent> getEventsAfter(String chatId, long afterCount) {
        List<ChatEvent> events = new ArrayList<>();

        // A null chat id yields an empty list; results come newest first, unlike getPage.
        if (chatId != null) {
            SQLiteDatabase db = mDao.getDbForRead();
            String query = "event_chat_id=? AND event_count>?";

            Cursor cursor = db.query("ib_event_ext", null, query,
                    new String[]{chatId, Long.toString(afterCount)}, null, null, "event_count DESC", null);

            while (cursor.moveToNext()) {
                ChatEvent e = ChatEvent.from(cursor);
                events.add(e);
            }

            cursor.close();
        }

        return events;
    }

    @Override
    public void deleteAllEvents() {
        SQLiteDatabase db = mDao.getDbForWrite();
        // A null where clause removes every row in ib_event, across all chats.
        db.delete("ib_event", null, null);
    }
}
