/*
 * Builds the body of an event update. UpdateRequest copies the chat id and target event id from a
 * ChatEvent, records the acting user id under sender, and stores the event type as its integer
 * value.
 */
package co.draverix.messenger.network.rest.request;

import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class EventState {
    private static final String TAG = EventState.class.getSimpleName();

    @SuppressWarnings("UnusedDeclaration")
    public static class UpdateRequest {
        private int type;
        @SerializedName("count")
        private long count;
        @SerializedName("chat_id")
        private String chatId;
        @SerializedName("data")
        private Map<String, String> data = new HashMap<>();
        @SerializedName("sender")
        private Map<String, Object> sender = new HashMap<>();

        /**
         * Example: an event with chatId c1 and id e9, and user u3, gives chat_id c1, data
         * {target_event_id=e9} and sender {user_id=u3}.
         */
        public UpdateRequest(ChatEvent event, String userId, EventType type) {
            this.type = type.getValue();

            // client time is used as the count
            count = System.currentTimeMillis();

            chatId = event.chatId;
            data.put("target_event_id", event.id);
            sender.put("user_id", userId);
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("UpdateRequest{");
            // The stored int is mapped back through EventType.fromInt, so logs show the type
            // rather than a bare number.
            sb.append("type=").append(EventType.fromInt(type));
            sb.append(", count=").append(count);
            sb.append(", chatId='").append(chatId).append('\'');
            sb.append(", data=").append(data);
            sb.append(", sender=").append(sender);
            sb.append('}');
            return sb.toString();
        }
    }
}
