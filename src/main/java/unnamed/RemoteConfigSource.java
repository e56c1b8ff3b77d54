package unnamed;

import java.util.concurrent.TimeUnit;

public class RemoteConfigSource implements ConfigSource {
    
    public RemoteConfigSource() {

        this.remoteConfig = RemoteConfig.getInstance();

        ConfigSettings.Builder settingsBuilder = new ConfigSettings.Builder();
        // Developer mode is forced off.
        settingsBuilder.developerModeEnabled = false;
        ConfigSettings settings = new ConfigSettings(settingsBuilder, (byte) 0);
        RemoteConfig config = this.remoteConfig;
        // The settings change under the write lock. Listeners are notified only when the flag
        // actually flips.
        config.lock.writeLock().lock();
        try {
            boolean wasEnabled = config.settings.developerModeEnabled;
            boolean enabled = settings.developerModeEnabled;
            config.settings.developerModeEnabled = enabled;
            if (wasEnabled != enabled) {
                config.onSettingsChanged();
            }
        } finally {
            config.lock.writeLock().unlock();
        }

        // Defaults come from a resource into the same namespace that every getter reads.
        this.remoteConfig.setDefaults(AppResources.RemoteConfigIds.remote_config_defaults, "configns:firebase");

        // 12 hours, which is 43,200 seconds, is passed to fetch as the cache expiration.
        this.cacheExpirationSeconds = TimeUnit.HOURS.toSeconds(12);
        this.remoteConfig.fetch(this.cacheExpirationSeconds)
                .addCompletionListener(new CompletionListener<Void>() {
                    @Override
                    public final void onComplete(TaskResult<Void> task) {
                        // Fetched values are activated only on success. A failed fetch leaves the
                        // current values in place.
                        if (task.isSuccessful()) {
                            RemoteConfig cfg = RemoteConfigSource.this.remoteConfig;
                            cfg.activateFetched();
                        } else {
                            task.getException();
                        }
                    }
                });

    }

    @Override
    public final boolean contains(String key) {
        // A value whose source is 0 counts as absent, so the registry falls through to the next
        // source.
        return this.remoteConfig.getValue(key, "configns:firebase").getSource() != 0;
    }

    @Override
    public final boolean getBoolean(String key) {
        return this.remoteConfig.getBoolean(key, "configns:firebase");
    }

    @Override
    public final String getString(String key) {
        return this.remoteConfig.getString(key, "configns:firebase");
    }

    @Override
    public final int getInt(String key) {
        // The long is narrowed to int, so values outside the int range wrap.
        return (int) this.remoteConfig.getLong(key, "configns:firebase");
    }

    private RemoteConfig remoteConfig;
    
    private long cacheExpirationSeconds;

    public final static String TAG = RemoteConfigSource.class.getSimpleName();
}
