/*
 * Pairs a chat id with an event count and converts between three forms: a database cursor row, a
 * JSON object for the socket layer via encode, and a JSON object mapping chat ids to counts that
 * becomes a list.
 */
package co.draverix.messenger.data.entity;

import android.database.Cursor;

import co.draverix.messenger.network.socketIO.JsonEncodable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatCount implements JsonEncodable {
    static class JSON {
        public static final String ID = "chat_id";
        public static final String COUNT = "count";

        private JSON() {}
    }
    
    private String mChatId;
    private long mCount;
    
    public ChatCount() {
        
    }

    public String getId() {
        return mChatId;
    }
    
    public long getCount() {
        return mCount;
    }

    @Override
    public JSONObject encode() {
        JSONObject obj = null;
        
        try {
            obj = new JSONObject();
            obj.put(JSON.ID, mChatId);
            obj.put(JSON.COUNT, mCount);
        } catch(JSONException e) {
            // A JSONException makes encode return null instead of throwing, so callers must handle
            // a null object.
            obj = null;
        }

        return obj;
    }

    public static ChatCount from(Cursor cursor) {
        ChatCount count = new ChatCount();
        count.mChatId = Chat.Schema.getChatId(cursor);
        // Both values come from the same cursor row, so the cursor must carry the chat id and
        // event count columns together.
        count.mCount = ChatEvent.Schema.getCount(cursor);
        return count;
    }
    
    public static List<ChatCount> from(JSONObject obj) throws JSONException {
        List<ChatCount> counts = new ArrayList<>();
        
        Iterator<String> iter = obj.keys();
        while (iter.hasNext()) {
            ChatCount count = new ChatCount();
            count.mChatId = iter.next();
            // Each key is a chat id and its value the count, read through getInt, which throws
            // JSONException when the value is not numeric; e.g. {"a":5} yields one entry a/5, and
            // list order follows key iteration.
            count.mCount = obj.getInt(count.mChatId);
            counts.add(count);
        }
        
        return counts;
    }
}
