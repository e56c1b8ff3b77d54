/*
 * Adapts Parse's cached remote config to the ConfigModule interface, turning any RuntimeException
 * into a default value of false, null or 0. Only hasKey triggers a background refresh, and it
 * returns false until refreshConfigIfStale has run at least once. The getters read whatever config
 * is currently cached.
 */
package co.draverix.messenger.configuration;

import android.util.Log;

import co.draverix.inbox_config.ConfigModule;

import com.parse.ParseConfig;

public class ParseConfigModule implements ConfigModule {
    private boolean initialized;
    /**
     * Starts at 0, so the first staleness check fires at once.
     */
    private long lastUpdateMillis;

    @Override
    public boolean hasKey(String key) {
        boolean hasKey = false;
        if (initialized) {
            refreshConfigIfStale();
            try {
                Object value = ParseConfig.getCurrentConfig().get(key, null);
                hasKey = (value != null);
            } catch (RuntimeException e) {
            }
        }

        return hasKey;
    }

    @Override
    public boolean getBoolean(String key) {
        boolean value = false;
        try {
            value = ParseConfig.getCurrentConfig().getBoolean(key);
        } catch (RuntimeException e) {}
        return value;
    }

    @Override
    public String getString(String key) {
        String value = null;
        try {
            value = ParseConfig.getCurrentConfig().getString(key);
        } catch (RuntimeException e) {}
        return value;
    }

    @Override
    public int getInt(String key) {
        int value = 0;
        try {
            value = ParseConfig.getCurrentConfig().getInt(key);
        } catch (RuntimeException e) {}
        return value;
    }

    public void refreshConfigIfStale() {
        // The module is marked initialized even when the config read below throws.
        initialized = true;
        long now = System.currentTimeMillis();
        try {
            // The interval itself comes from the cached config and defaults to 14400000 ms, which
            // is four hours.
            long updateInterval = ParseConfig.getCurrentConfig().getLong("configUpdateInterval", 14400000L);

            if ((now - lastUpdateMillis) > updateInterval) {
                Log.d("ParseConfigModule", "UPDATING PARSE CONFIG");
                // The timestamp is set before the background fetch starts, so a fetch that fails
                // still waits a full interval before the next attempt.
                lastUpdateMillis = now;
                ParseConfig.getInBackground();
            }
        } catch (RuntimeException e) {}
    }
}
