/*
 * Recursively copies a map tree into JsonObject and DataArray. Nested Maps become JsonObjects and
 * nested Collections become DataArrays at any depth, while other values are copied as they are.
 * convertMap and convertCollection call each other for mixed nesting.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class MapConverter {
    public static JsonObject convertMap(Map<String, Object> source) {
        // Results go into a new HashMap, so the source map is not modified and its iteration order
        // is not kept.
        Map<String, Object> resultMap = new HashMap<>();
        for (String key : source.keySet()) {
            Object value = source.get(key);

            if (value instanceof Map) {
                value = convertMap((Map<String, Object>)value);
            } else if (value instanceof Collection) {
                value = convertCollection((Collection<Object>)value);
            }

            resultMap.put(key, value);
        }
        return new JsonObject(resultMap);
    }

    /**
     * Keeps the collection's iteration order, converting each element the same way convertMap
     * converts values.
     */
    private static DataArray convertCollection(Collection<Object> source) {
        DataArray result = new DataArray();
        for (Object value : source) {
            if (value instanceof Map) {
                value = convertMap((Map<String, Object>)value);
            } else if (value instanceof Collection) {
                value = convertCollection((Collection<Object>)value);
            }

            result.add(value);
        }

        return result;
    }
}
