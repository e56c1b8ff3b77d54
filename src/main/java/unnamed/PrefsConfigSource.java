/*
 * Exposes PrefsStore's preferences as a config source; the getters read prefs without checking
 * availability, so they rely on contains having returned true first.
 */
package unnamed;

public final class PrefsConfigSource implements ConfigSource {

    @Override
    public final boolean contains(String key) {
        return PrefsStore.isAvailable() &&
                PrefsStore.prefs.contains(key);
    }

    @Override
    public final boolean getBoolean(String key) {
        return PrefsStore.prefs.getBoolean(key, false);
    }

    @Override
    public final String getString(String key) {
        return PrefsStore.prefs.getString(key, null);
    }

    @Override
    public final int getInt(String key) {
        return PrefsStore.prefs.getInt(key, -1);
    }
}
