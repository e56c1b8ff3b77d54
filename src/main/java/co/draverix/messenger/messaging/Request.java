/*
 * Mutable description of an outgoing message that the processors fill in; toJson2 serialises its
 * public fields, including the params map, with the Gson returned by DataUtils.createGson.
 */
package co.draverix.messenger.messaging;

import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.utils.DataUtils;

import java.util.HashMap;
import java.util.Map;

public class Request {

    public String chatId;
    public boolean localFile;
    public String mimeType;
    public EventType eventType;
    public Map<String, Object> params = new HashMap<>();
    public String analyticsLabel;
    public String caption;
    public String mediaPath;

    public String toJson2() {
        return DataUtils.createGson().toJson(this);
    }
}
