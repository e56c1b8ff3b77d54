/*
 * Adds a generated key and a body object to the action envelope. The envelope holds the same body
 * instance, so anything subclasses later put into body appears in getEnvelope().
 */
package co.draverix.delta;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DeltaOperation extends SimpleDeltaOperation {

    protected String key;
    protected JSONObject body, meta;

    public DeltaOperation(String action) throws DeltaException {
        super(action);
        try {
            // DeltaUUID.newId gives 16 hex digits from the current time followed by 16 random
            // ones, so keys made in later milliseconds sort after earlier ones.
            key = DeltaUUID.newId();
            body = new JSONObject();
            meta = new JSONObject();

            envelope.put("key",key);
            envelope.put("body", body);
        } catch (JSONException e) {
            throw new DeltaException(e);
        }
    }

    public String getKey() {

        return key;
    }

    public void setOnline(boolean isOnline) {
        if (isOnline) {
            try {
                body.put("$online", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            body.remove("$online");
        }
    }
}
