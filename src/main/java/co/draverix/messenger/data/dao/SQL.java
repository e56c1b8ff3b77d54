/*
 * Holds the table names and SQL text shared by the data layer. Every table name in Tables but the
 * two full-text search tables carries the ib_ prefix. Only those two search tables have CREATE
 * statements here.
 */
package co.draverix.messenger.data.dao;

public class SQL {
    public static class Tables {
        private final static String PREFIX = "ib_";

        public final static String USER = PREFIX + "user";
        public final static String CONTACT = PREFIX + "contact";
        public final static String BLOCKED_USER = PREFIX + "blocked_user";
        public final static String CHAT = PREFIX + "chat";
        public final static String CHAT_MEMBER = PREFIX + "chat_member";
        public final static String EVENT_REQUEST = PREFIX + "event_request";
        public final static String EVENT = PREFIX + "event";
        public final static String EVENT_EXT = PREFIX + "event_ext";
        public final static String READ_LINE = PREFIX + "read_line";
        public final static String FTS_MESSAGES = "fts_messages";
        public final static String FTS_CHATS = "fts_chats";
    }

    /**
     * FTS3 tokenizes every column, so chat_id and message_id become searchable text along with the
     * message body unless a query restricts the column.
     */
    public final static String CREATE_TABLE_FTS_MESSAGES =
            "CREATE VIRTUAL TABLE " + Tables.FTS_MESSAGES + " USING fts3 (" +
                    "chat_id, " +
                    "message_id, " +
                    "text)";

    public final static String CREATE_TABLE_FTS_CHATS =
            "CREATE VIRTUAL TABLE " + Tables.FTS_CHATS + " USING fts3 (" +
                    "chat_id, " +
                    "name)";


    /**
     * Concatenates the name unquoted, so it must be a plain identifier:
     * dropTableIfExists(Tables.CHAT) gives "DROP TABLE IF EXISTS ib_chat".
     */
    public static String dropTableIfExists(String tableName) {
        return "DROP TABLE IF EXISTS " + tableName;
    }
}
