/*
 * Turns a payload into a JSON value for emitting. Raw passes through a JSONObject that has already
 * been built.
 */
package co.draverix.messenger.network.socketIO;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonEncodable {
    Object encode() throws JSONException;

    /**
     * encode returns the same JSONObject reference it was given, so later changes to that object
     * appear in what encode returns.
     */
    class Raw implements JsonEncodable {
        private JSONObject json;

        public Raw(JSONObject json) {
            this.json = json;
        }

        @Override
        public Object encode() throws JSONException {
            return this.json;
        }
    }
}
