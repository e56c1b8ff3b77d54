/*
 * Stores a JSON object as an insertion-ordered map from keys to plain Java values, JsonObject,
 * DataArray or the NULL marker. Text goes in through org.json's tokener, and copy and fromOrgJson
 * convert the result recursively; Java maps and collections go in through wrap. Typed getters
 * coerce on read: strings are parsed to numbers or booleans when needed, and any value can be read
 * as text. toString and valueToString build the output themselves and use org.json only for number
 * formatting, quoting and the indented form.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * JSON object of the delta engine. Values are kept as given, so an object put into another is
 * shared by reference: later edits to it show in the outer object's text. Nested objects read
 * from text are JsonObject, arrays DataArray, JSON null is NULL. Serializable, so operations
 * holding one can be stored whole.
 */
public class JsonObject implements Serializable {

    /**
     * NULL is compared by identity throughout, so every check uses == NULL.
     */
    public static final Object NULL = new Null();

    /**
     * JSON null; stays the one instance through serialization.
     */
    private static final class Null implements Serializable {
        /**
         * Without this, deserialization would create a second Null object that fails those
         * identity checks.
         */
        private Object readResolve() {
            return NULL;
        }

        @Override
        public String toString() {
            return "null";
        }
    }

    /**
     * LinkedHashMap keeps insertion order, so toString and sample list keys in the order they were
     * put.
     */
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public JsonObject() {
    }

    public JsonObject(String json) {
        try {
            Object parsed = new JSONTokener(json).nextValue();
            // Valid JSON that is not an object, such as [1,2] or 5, is rejected.
            if (!(parsed instanceof JSONObject)) {
                throw new JsonException("Not a JSON object: " + json);
            }
            copy((JSONObject) parsed, this);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage(), e);
        }
    }

    public JsonObject(Map<?, ?> map) {
        for (Map.Entry<?, ?> e : map.entrySet()) {
            // String.valueOf turns a null key into the text "null".
            values.put(String.valueOf(e.getKey()), wrap(e.getValue()));
        }
    }

    private static void copy(JSONObject from, JsonObject to) throws JSONException {
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String key = it.next();
            to.values.put(key, fromOrgJson(from.get(key)));
        }
    }

    private static Object fromOrgJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JsonObject o = new JsonObject();
            copy((JSONObject) value, o);
            return o;
        }
        if (value instanceof JSONArray) {
            JSONArray a = (JSONArray) value;
            DataArray result = new DataArray();
            for (int i = 0; i < a.length(); i++) {
                result.add(fromOrgJson(a.get(i)));
            }
            return result;
        }
        // Strings, numbers and booleans pass through as org.json produced them.
        return value == JSONObject.NULL ? NULL : value;
    }

    private static Object wrap(Object value) {
        // Maps and collections are copied into new objects, so later changes to the source map or
        // list do not show here, unlike an existing JsonObject or DataArray put as a value.
        if (value instanceof Map) {
            return new JsonObject((Map<?, ?>) value);
        }
        if (value instanceof Collection) {
            DataArray a = new DataArray();
            for (Object o : (Collection<?>) value) {
                a.add(wrap(o));
            }
            return a;
        }
        // A Java null is stored as NULL, so has() is true for a key put with null.
        return value == null ? NULL : value;
    }

    public JsonObject put(String key, Object value) {
        if (key == null) {
            throw new JsonException("Null key");
        }
        values.put(key, wrap(value));
        return this;
    }

    public JsonObject set(String key, Object value) {
        return put(key, value);
    }

    public JsonObject putInt(String key, int value) {
        return put(key, value);
    }

    public JsonObject setInt(String key, int value) {
        return put(key, value);
    }

    /**
     * Returns the previous raw value, or null if the key was absent.
     */
    public Object remove(String key) {
        return values.remove(key);
    }

    public boolean has(String key) {
        return values.containsKey(key);
    }

    public boolean contains(String key) {
        return has(key);
    }

    public int size() {
        return values.size();
    }

    /**
     * Iterates the live key set, so removing through the iterator removes the entry.
     */
    public Iterator<String> keys() {
        return values.keySet().iterator();
    }

    public Iterator<String> keyIterator() {
        return keys();
    }

    /**
     * The raw value, or null when the key is absent.
     */
    public Object get(String key) {
        return values.get(key);
    }

    /**
     * The nested object under key, or null when it is absent or not an object.
     */
    public JsonObject getObject(String key) {
        Object value = values.get(key);
        return value instanceof JsonObject ? (JsonObject) value : null;
    }

    public JsonObject optObject(String key) {
        return getObject(key);
    }

    /**
     * Like getObject, but a missing object is an error.
     */
    public JsonObject getJsonObject(String key) {
        JsonObject o = getObject(key);
        if (o == null) {
            throw new JsonException("No object at " + key);
        }
        return o;
    }

    public DataArray getArray(String key) {
        Object value = values.get(key);
        return value instanceof DataArray ? (DataArray) value : null;
    }

    public DataArray optArray(String key) {
        return getArray(key);
    }

    /**
     * A missing key is an error; any other value is returned as its text.
     */
    public String getString(String key) {
        Object value = values.get(key);
        // A stored NULL counts as missing, and a nested object or array returns its JSON text.
        if (value == null || value == NULL) {
            throw new JsonException("No value at " + key);
        }
        return value.toString();
    }

    public String getString(String key, String defaultValue) {
        Object value = values.get(key);
        return value == null || value == NULL ? defaultValue : value.toString();
    }

    public String optString(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public long getLong(String key) {
        Object value = values.get(key);
        if (value instanceof Number) {
            // longValue narrows numbers, so 3.9 gives 3.
            return ((Number) value).longValue();
        }
        try {
            // Text is parsed as a double and truncated, so "42" gives 42 and "4.7" gives 4; a
            // missing key throws from getString.
            return (long) Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            throw new JsonException("Not a number at " + key, e);
        }
    }

    public int getInt(String key) {
        // Narrowing keeps the low 32 bits, so 4294967297 gives 1.
        return (int) getLong(key);
    }

    public int optInt(String key, int defaultValue) {
        try {
            // Missing keys, NULL values and non-numeric text all yield defaultValue.
            return has(key) ? getInt(key) : defaultValue;
        } catch (JsonException e) {
            return defaultValue;
        }
    }

    public boolean getBoolean(String key) {
        Object value = values.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        String s = getString(key);
        // Text is matched ignoring case, so "TRUE" works; a number such as 1 is not a boolean.
        if ("true".equalsIgnoreCase(s) || "false".equalsIgnoreCase(s)) {
            return Boolean.parseBoolean(s);
        }
        throw new JsonException("Not a boolean at " + key);
    }

    static String valueToString(Object value) {
        if (value == null || value == NULL) {
            return "null";
        }
        if (value instanceof JsonObject || value instanceof DataArray || value instanceof Boolean) {
            return value.toString();
        }
        if (value instanceof Number) {
            try {
                // org.json rejects non-finite numbers such as NaN, and that error is rethrown as
                // JsonException.
                return JSONObject.numberToString((Number) value);
            } catch (JSONException e) {
                throw new JsonException(e.getMessage(), e);
            }
        }
        // Strings and any other object become quoted, escaped text of their toString.
        return JSONObject.quote(value.toString());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        boolean first = true;
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (!first) {
                sb.append(',');
            }
            first = false;
            // Keys are quoted and escaped the same way as string values.
            sb.append(JSONObject.quote(e.getKey())).append(':').append(valueToString(e.getValue()));
        }
        return sb.append('}').toString();
    }

    /**
     * The text of the first count entries, for logs.
     */
    public String sample(int count) {
        JsonObject first = new JsonObject();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            // A count of 0 or less gives "{}".
            if (first.size() >= count) {
                break;
            }
            // Values are copied as stored, skipping wrap, so nested objects are shared rather than
            // re-wrapped.
            first.values.put(e.getKey(), e.getValue());
        }
        return first.toString();
    }

    /**
     * Indented text, for logs.
     */
    public String toString(int indent) {
        try {
            // Reparses the compact text with org.json only to indent it; if that fails, the
            // compact text is returned.
            return new JSONObject(toString()).toString(indent);
        } catch (JSONException e) {
            return toString();
        }
    }
}
