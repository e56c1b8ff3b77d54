// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served here and
// there is no remote config service to fetch from): fetch finds no values, so every key reads as
// static (source 0) and the app's ConfigRegistry falls through to its other sources.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

public class FirebaseRemoteConfig {

    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public FirebaseRemoteConfigSettings getInfo() {
        return settings;
    }

    /** Defaults live in an XML resource the stand-in does not read. */
    public void setDefaults(int resourceId, String namespace) {
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }

    /** There is never a fetched set to activate. */
    public boolean activateFetched() {
        return false;
    }

    public FirebaseRemoteConfigValue getValue(String key, String namespace) {
        return new FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC);
    }

    public String getString(String key, String namespace) {
        return getValue(key, namespace).asString();
    }

    public boolean getBoolean(String key, String namespace) {
        return getValue(key, namespace).asBoolean();
    }

    public long getLong(String key, String namespace) {
        return getValue(key, namespace).asLong();
    }
}
