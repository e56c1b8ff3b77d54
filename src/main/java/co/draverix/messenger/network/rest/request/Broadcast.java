/*
 * Gson request body for broadcasting events to several chats: Request serializes as chats and
 * events, and each EventData as its data map plus an integer type.
 */
package co.draverix.messenger.network.rest.request;

import co.draverix.messenger.data.entity.EventType;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Broadcast {
    public static class Request {
        @SerializedName("chats")
        List<String> chats;
        @SerializedName("events")
        List<EventData> events;


        public Request(List<String> chatKeys, List<EventData> events) {
            this.chats = chatKeys;
            this.events = events;
        }
    }
    public static class EventData {
        Map<String, Object> data = new HashMap<>();
        int type;

        public EventData(EventType type, Map<String, Object> data) {
            // The enum is stored as its integer value, so the JSON carries a number rather than
            // the enum name.
            this.type = type.getValue();
            this.data = data;
        }
    }
}
