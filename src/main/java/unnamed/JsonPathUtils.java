/*
 * Sets a value at a key path inside nested JsonObjects, creating missing intermediate objects
 * along the way.
 */
package unnamed;

import java.util.Arrays;

public final class JsonPathUtils {
    public static void setValue(JsonObject object, Object value, String... path) throws JsonException {
        // For the path ("a","b","c") the value goes under "c" in object.a.b, and a one-key path
        // puts it on the root. An empty path throws when indexing path[-1].
        getParentNode(object, path).put(path[path.length - 1], value);
    }

    public static JsonObject getOrCreateNode(JsonObject object, String... path) throws JsonException {
        JsonObject node = object;
        for (String key : path) {
            JsonObject next = node.getObject(key);
            if (next == null) {
                next = new JsonObject();
                node.put(key, next);
            }
            node = next;
        }
        return node;
    }

    public static JsonObject getParentNode(JsonObject object, String... path) throws JsonException {
        if (path == null || path.length < 2) {
            return object;
        }
        return getOrCreateNode(object, Arrays.copyOfRange(path, 0, path.length - 1));
    }
}
