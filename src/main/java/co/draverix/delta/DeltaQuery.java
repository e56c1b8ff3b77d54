/*
 * Builds a query whose body is a tree of empty JSON objects, one nesting level for each path
 * segment.
 */
package co.draverix.delta;

import org.json.JSONException;
import org.json.JSONObject;

public class DeltaQuery extends ComplexDeltaOperation {

    public DeltaQuery() throws DeltaException {
        super("delta.query");
    }

    public DeltaQuery addDottedPath(String paths) throws DeltaException {
        return addPath(Delta.splitPath(paths));
    }

    /**
     * Existing nodes are reused, so addPath("a","b") then addPath("a","c") gives the body
     * {"a":{"b":{},"c":{}}}. A segment that holds a non-object value is replaced by a new object.
     */
    public DeltaQuery addPath(String... paths) throws DeltaException {
        JSONObject node = body;
        try {
            for(String segment : paths) {
                JSONObject child = node.optJSONObject(segment);
                if (child == null) {
                    child = new JSONObject();
                    node.put(segment, child);
                }
                node = child;
            }
        } catch (JSONException e) {
            throw new DeltaException(e);
        }
        return this;
    }
}
