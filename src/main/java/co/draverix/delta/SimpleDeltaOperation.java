/*
 * Base of every outgoing operation. It holds the JSON envelope, seeded with the "action" name,
 * which subclasses extend and getEnvelope returns without copying.
 */
package co.draverix.delta;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SimpleDeltaOperation {

    protected JSONObject envelope;

    public SimpleDeltaOperation(String action) throws DeltaException {
        try {
            envelope = new JSONObject();
            envelope.put("action", action);

        } catch (JSONException e) {
            throw new DeltaException(e);
        }
    }

    public JSONObject getEnvelope() {
        return envelope;
    }

    /**
     * If one side is null, the other array itself is returned, not a copy, and both null gives
     * null. Otherwise a new array holds base then sub, so ["a","b"] and ["c"] give ["a","b","c"].
     */
    protected String[] concatPaths(String[] basePath, String[] subPath) {
        if (basePath == null) {
            return subPath;
        } else if (subPath == null) {
            return basePath;
        } else {
            String[] combined = new String[basePath.length + subPath.length];
            System.arraycopy(basePath, 0, combined, 0, basePath.length);
            System.arraycopy(subPath, 0, combined, basePath.length, subPath.length);
            return combined;
        }
    }

}
