/*
 * Static in-memory settings lookup: getInt returns the Integer stored under a key, or 3 when the
 * key is absent.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public final class SettingsStore {
    private static Map<String, Object> settings = new HashMap<>();

    public static int getInt(String key) {
        Timber.d("getInt(key: %s, defaultValue: %d)", key, 3);
        return settings.containsKey(key) ? ((Integer)settings.get(key)) : 3;
    }
}
