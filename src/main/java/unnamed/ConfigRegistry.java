/*
 * Resolves configuration keys against an ordered list of sources: the first registered source
 * whose contains accepts the key answers, and later sources are never asked. The typed getters
 * return the caller's default, or null for strings, when no source has the key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ConfigRegistry {

    /**
     * Registers an handler to be used for reading key->value data.
     */
    public static void register(ConfigSource handler) {
        // Null and already registered sources (compared by equals) are ignored, so the order of
        // registration alone sets priority.
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public static String getString(String key) {
        ConfigSource handler;
        if ((handler = findSource(key)) != null) {
            return handler.getString(key);
        }
        return null;
    }

    public static int getInt(String key, int defaultTo) {
        ConfigSource handler;
        if ((handler = findSource(key)) != null) {
            return handler.getInt(key);
        }
        return defaultTo;
    }

    public static boolean getBoolean(String key, boolean defaultTo) {
        ConfigSource handler;
        if ((handler = findSource(key)) != null) {
            return handler.getBoolean(key);
        }
        return defaultTo;
    }

    private ConfigRegistry() {
    }

    private static List<ConfigSource> handlers = new ArrayList<>();

    private static ConfigSource findSource(String key) {
        for (ConfigSource h : handlers) {
            if (h.contains(key)) {
                return h;
            }
        }
        return null;
    }
}
