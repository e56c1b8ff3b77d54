/*
 * Holds an ordered list of JSON values in the public items list, which callers may also change
 * directly; add returns this so calls can be chained.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON array of the JsonObject API. Nested objects are JsonObject, nested arrays DataArray.
 */
public class DataArray implements Serializable {

    public final List<Object> items = new ArrayList<Object>();

    public DataArray add(Object value) {
        items.add(value);
        return this;
    }

    public int size() {
        return items.size();
    }

    public Object get(int index) {
        return items.get(index);
    }

    public String getString(int index) {
        Object value = items.get(index);
        // Java null and JsonObject.NULL both read as null; any other value gives its toString, so
        // the number 3 gives "3".
        return value == null || value == JsonObject.NULL ? null : value.toString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            // valueToString quotes strings and renders nested objects and arrays recursively.
            sb.append(JsonObject.valueToString(items.get(i)));
        }
        return sb.append(']').toString();
    }
}
