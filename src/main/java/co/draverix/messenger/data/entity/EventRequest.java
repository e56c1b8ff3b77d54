/*
 * Describes an outgoing event as a type plus a map of fields and encodes both into one JSON object
 * for the socket layer.
 */
package co.draverix.messenger.data.entity;

import co.draverix.messenger.network.socketIO.JsonEncodable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EventRequest implements JsonEncodable {
    private static final String TAG = "EventRequest";

    private EventType mType;
    private Map<String, Object> mData;
    
    public EventRequest(EventType type, Map<String, Object> data) {
        mType = type;
        mData = data;
    }

    public EventType getType() {
        return mType;
    }

    public Map<String, Object> getData() {
        return mData;
    }

    @Override
    public JSONObject encode() {
        // Copying mData leaves the caller's map unchanged; any "type" key the caller supplied is
        // overwritten, and an empty JSONObject fills "data" when absent.
        Map<String, Object> data = new HashMap(mData);
        data.put("type", mType.getValue());
        
        if (!data.containsKey("data")) {
            data.put("data", new JSONObject());
        }
        
        return new JSONObject(data);
    }
}
