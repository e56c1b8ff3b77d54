package co.draverix.delta;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Changes at one path: keys to merge in and keys to delete, with objects nested below it.
 */
public class Atom {

    private List<String> path;
    private JSONObject mergeObject;
    private JSONObject deleteObject;

    /**
     * With clone false the caller's list is shared, so later changes to it show through getPath.
     */
    public Atom(List<String> path, boolean clone) {
        this.path = clone ? new ArrayList<String>(path) : path;
        this.mergeObject = new JSONObject();
        this.deleteObject = new JSONObject();
    }

    public Atom(List<String> path) {
        this(path, true);
    }

    public void setMergeObject(JSONObject mergeObject) {
        // Null becomes an empty object, so the getters never see null.
        this.mergeObject = mergeObject == null ? new JSONObject() : mergeObject;
    }

    public void setDeleteObject(JSONObject deleteObject) {
        this.deleteObject = deleteObject == null ? new JSONObject() : deleteObject;
    }

    public List<String> getPath() {
        return path;
    }

    /**
     * Extract the keys whose values are not nested objects from the merge object
     *
     * @return A JSONObject containing all key -> non-object value mappings from the merge object
     */
    public JSONObject getMergeValues() {
        // Nested objects are skipped because each one gets its own atom at the longer path.
        // {"x":1,"y":{"z":2}} gives {"x":1}.
        JSONObject result = new JSONObject();
        Iterator<String> keys = mergeObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = mergeObject.opt(key);
            if (!(value instanceof JSONObject)) {
                try {
                    result.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Should not happen
                }
            }
        }
        return result;
    }

    /**
     * Extract the keys whose values are not nested objects from the delete object
     *
     * @return A List containing those keys of the delete object
     */
    public List<String> getDeleteKeys() {
        // As with merges, keys holding objects are skipped, since they belong to deeper atoms.
        List<String> result = new ArrayList<String>();
        Iterator<String> keys = deleteObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = deleteObject.opt(key);
            if (!(value instanceof JSONObject)) {
                result.add(key);
            }
        }
        return result;
    }


    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Atom{");
        sb.append('\n');
        sb.append("path=").append(path);

        try {
            sb.append(",\nmerge=").append(mergeObject.toString(4));
            sb.append(",\ndelete=").append(deleteObject.toString(4));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sb.append('}');
        return sb.toString();
    }
}
