/*
 * Static access to one SharedPreferences instance that must be assigned to prefs before reads or
 * writes take effect; every method checks availability first. Writes use apply, so they are queued
 * asynchronously and not finished when the method returns.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Wraps SharedPreferences access behind simple static methods.
 */
public final class PrefsStore {

    /**
     * Backing preferences; while null, reads return defaults and writes are ignored.
     */
    public static SharedPreferences prefs;

    public static boolean isAvailable() {
        return prefs != null;
    }

    public static boolean getBoolean(String key) {
        // Unavailable preferences read as false.
        return isAvailable() ?
                prefs.getBoolean(key, false) : false;
    }

    public static void putBoolean(String key, boolean value) {
        if (PrefsStore.isAvailable()) {
            prefs.edit()
                    .putBoolean(key, value)
                    .apply();
        }
    }

    public static String getString(String key) {
        return isAvailable() ?
                prefs.getString(key, null) : null;
    }

    public static void putString(String key, String value) {
        if (PrefsStore.isAvailable()) {
            new StringBuilder().append("setting key: ").append(key).append(" to: ").append(value);
            // A null value removes the key instead of storing it, so a later getString returns
            // null.
            if (value == null) {
                prefs.edit()
                        .remove(key)
                        .apply();
            } else {
                prefs.edit()
                        .putString(key, value)
                        .apply();
            }
        }
    }
}
