/*
 * Static helpers that log a message and then open one of two private SharedPreferences files, one
 * for general settings and one for authentication. Nothing is cached, so each call asks the
 * Context again.
 */
package co.draverix.messenger.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Wrapper for shared preferences used by the Inbox app.
 */
public final class Settings {
    public static SharedPreferences getSettingsPreferences(Context context) {
        Log.i("Settings", "Retrieving shared preferences");
        return context.getSharedPreferences(
                "inboxSettings", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getAuthPreferences(Context context) {
        Log.i("Settings", "Retrieving Auth Preferences");
        return context.getSharedPreferences(
                "inbox_auth_settings", Context.MODE_PRIVATE);
    }

    /**
     * Each call returns a fresh Editor for the auth file, and changes made through it persist only
     * after commit or apply.
     */
    public static SharedPreferences.Editor getAuthPreferencesEditor(Context context) {
        return getAuthPreferences(context).edit();
    }
}
