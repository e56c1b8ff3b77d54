package co.draverix.messenger.data.schema;

import android.database.Cursor;

/**
 * Column names of the chat members table and helpers for reading them from a cursor.
 */
public class ChatMemberSchema {

    public static final String CHAT_ID = "chat_member_chat_id";
    public static final String USER_ID = "chat_member_user_id";

    /**
     * Reads from the cursor's current row; getColumnIndexOrThrow throws IllegalArgumentException
     * when the column is absent from the query.
     */
    public static String getChatId(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow(CHAT_ID));
    }

    public static String getUserId(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow(USER_ID));
    }
}
