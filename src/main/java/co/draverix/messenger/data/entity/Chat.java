/*
 * Models a chat and moves it between database rows, read through Cursor and written through
 * ContentValues, and JSON objects, with a copy constructor for in-memory copies. Column and key
 * names live in the nested Schema and Schema.JSON classes, which use different names for the same
 * field: status is "chat_status" in rows but "status" in JSON. Equality and hashing rest only on
 * id, so id must be set before a Chat is put in a set or map.
 */
package co.draverix.messenger.data.entity;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Serializable;

import unnamed.JsonException;
import unnamed.JsonObject;

public class Chat implements Serializable {

    /**
     * Identity for equals and hashCode, which dereference it, so it must be non-null when they
     * run; parseInto also reads group membership from its "grp-" prefix.
     */
    public String id;
    public String name;
    public String status;
    public boolean isGroup;
    public String groupPictureUri;
    /**
     * Stored in the LAST_SYNC column and filled from the JSON "count" key.
     */
    public int lastReadCount;
    /**
     * Filled only by into, from an optional column; toValues and parseInto leave it untouched.
     */
    public int unreadCount;

    public Chat () {}

    public Chat (Chat other) {
        id = other.id;
        name = other.name;
        status = other.status;
        isGroup = other.isGroup;
        groupPictureUri = other.groupPictureUri;
        lastReadCount = other.lastReadCount;
        unreadCount = other.unreadCount;
    }

    /**
     * Writes six columns; unreadCount is not among them, and lastReadCount goes into the LAST_SYNC
     * column.
     */
    public ContentValues toValues() {
        ContentValues cv = new ContentValues();
        cv.put(Chat.Schema.ID, id);
        cv.put(Chat.Schema.NAME, name);
        cv.put(Chat.Schema.STATUS, status);
        cv.put(Chat.Schema.IS_GROUP, isGroup);
        cv.put(Chat.Schema.GROUP_PICTURE_URI, groupPictureUri);
        cv.put(Chat.Schema.LAST_SYNC, lastReadCount);
        return cv;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Chat chat = (Chat) o;

        return id.equals(chat.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    // Database
    public static Chat from(Cursor c) {
        Chat chat = new Chat();
        into(chat, c);
        return chat;
    }

    /**
     * Overwrites every field of target from the current cursor row, so the cursor must sit on a
     * row; every column but UNREAD_COUNT must exist, or getColumnIndexOrThrow throws
     * IllegalArgumentException.
     */
    public static void into(Chat target, Cursor c) {
        target.id = Schema.getChatId(c);
        target.name = Schema.getName(c);
        target.status = Schema.getStatus(c);
        target.isGroup = Schema.isGroup(c);
        target.groupPictureUri = Schema.getGroupPictureUri(c);
        target.unreadCount = Schema.getUnreadCount(c);
        target.lastReadCount = Schema.getSyncCount(c);
    }

    public static class Schema {

        public static final String ID = "chat_id";
        public static final String NAME = "chat_name";
        public static final String STATUS = "chat_status";
        public static final String IS_GROUP = "chat_group";
        public static final String GROUP_PICTURE_URI = "chat_group_picture_uri";
        public static final String UNREAD_COUNT = "chat_unread_count";
        public static final String LAST_SYNC = "chat_sync_count";
        public static final String IS_DELETED = "chat_deleted";

        // Cursor readers
        public static String getChatId (Cursor c) {
            return c.getString(c.getColumnIndexOrThrow(ID));
        }

        public static String getName (Cursor c) {
            return c.getString(c.getColumnIndexOrThrow(NAME));
        }

        public static String getStatus (Cursor c) {
            return c.getString(c.getColumnIndexOrThrow(STATUS));
        }

        public static boolean isGroup (Cursor c) {
            // Stored as an integer flag, so any non-zero value reads as true.
            return c.getInt(c.getColumnIndexOrThrow(IS_GROUP)) != 0;
        }

        public static String getGroupPictureUri (Cursor c) {
            return c.getString(c.getColumnIndexOrThrow(GROUP_PICTURE_URI));
        }

        public static int getUnreadCount (Cursor c) {
            // A missing column is tolerated here, unlike in the other readers: getColumnIndex
            // gives -1, so a query without that column yields an unreadCount of -1 instead of an
            // exception.
            int idx = c.getColumnIndex(UNREAD_COUNT);
            return idx < 0 ? -1 : c.getInt(idx);
        }

        public static int getSyncCount (Cursor c) {
            return c.getInt(c.getColumnIndexOrThrow(LAST_SYNC));
        }


        // JSON
        public static class JSON {

            public static final String ID = "chat_id";
            public static final String NAME = "chat_name";
            public static final String STATUS = "status";
            public static final String GROUP_PICTURE = "group_picture";
            public static final String SYNC_COUNT = "count";
        }
    }

    // JSON
    public static Chat from (Event event) {
        try {
            Chat chat = new Chat();
            // The event's id is set first, so parseInto keeps it and derives isGroup from it.
            chat.id = event.getChatId();
            parseInto(chat, event.getData());
            return chat;
        } catch (JsonException e) {
            // Wraps the checked JsonException so callers of this overload need no throws clause.
            throw new RuntimeException("Could not create Chat from JSON", e);
        }
    }

    public static Chat from(JsonObject json) throws JsonException {
        Chat chat = new Chat();
        parseInto(chat, json);
        return chat;
    }

    public static void parseInto(Chat target, JsonObject json) {
        // An id already on the target wins, and the JSON id only fills an empty one; with neither
        // present, target.id stays null and the startsWith call below throws NullPointerException.
        if (target.id == null && json.has(Schema.JSON.ID)) {
            target.id = json.getString(Schema.JSON.ID, "");
        }

        // Missing string keys become empty strings rather than null.
        target.name = json.getString(Schema.JSON.NAME, "");
        target.status = json.getString(Schema.JSON.STATUS, "");
        // For example, "grp-42" gives true and "abc" gives false.
        target.isGroup = target.id.startsWith("grp-");
        target.groupPictureUri = json.getString(Schema.JSON.GROUP_PICTURE, "");
        // A missing "count" key leaves lastReadCount at 1.
        target.lastReadCount = json.optInt(Schema.JSON.SYNC_COUNT, 1);
    }
}
