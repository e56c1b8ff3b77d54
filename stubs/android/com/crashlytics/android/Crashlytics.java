/*
 * Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics), which no registry here
 * serves and whose crash-report service is not rebuilt. Only the members the app calls; keys,
 * messages and exceptions are written to the log.
 */
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit<Void> {

    private static final String TAG = "Crashlytics";

    public static void setString(String key, String value) {
        Log.d(TAG, "key " + key + " = " + value);
    }

    public static void setUserIdentifier(String identifier) {
        setString("userIdentifier", identifier);
    }

    public static void setUserName(String name) {
        setString("userName", name);
    }

    public static void setUserEmail(String email) {
        setString("userEmail", email);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, Log.getStackTraceString(throwable));
    }
}
