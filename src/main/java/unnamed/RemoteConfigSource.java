/*
 * Serves keys from Firebase Remote Config in the "configns:firebase" namespace. Construction
 * installs resource defaults and starts an asynchronous fetch that activates new values on
 * success, so until then reads see defaults or values activated earlier. contains rejects values
 * whose only source is static, letting other registered sources answer.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.TimeUnit;

public class RemoteConfigSource implements ConfigSource {
    
    public RemoteConfigSource() {

        this.remoteConfig = FirebaseRemoteConfig.getInstance();

        this.remoteConfig.setConfigSettings(new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build());

        // Defaults come from the resource id in AppResources.
        this.remoteConfig.setDefaults(AppResources.RemoteConfigIds.remote_config_defaults, "configns:firebase");

        // Twelve hours, or 43200 seconds; fetched values younger than this are served from cache
        // instead of being fetched again.
        this.cacheExpirationSeconds = TimeUnit.HOURS.toSeconds(12);
        this.remoteConfig.fetch(this.cacheExpirationSeconds)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public final void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            FirebaseRemoteConfig cfg = RemoteConfigSource.this.remoteConfig;
                            // Fetched values become visible to the getters only after activation.
                            cfg.activateFetched();
                        } else {
                            task.getException();
                        }
                    }
                });

    }

    @Override
    public final boolean contains(String key) {
        // A value whose source is static counts as absent, so the registry falls through to the
        // next source.
        return this.remoteConfig.getValue(key, "configns:firebase").getSource() != FirebaseRemoteConfig.VALUE_SOURCE_STATIC;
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
        // The long is narrowed to int, keeping only its low 32 bits, so values outside the int
        // range wrap around.
        return (int) this.remoteConfig.getLong(key, "configns:firebase");
    }

    private FirebaseRemoteConfig remoteConfig;
    
    private long cacheExpirationSeconds;

    public final static String TAG = RemoteConfigSource.class.getSimpleName();
}
