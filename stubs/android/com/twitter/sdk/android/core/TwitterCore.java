/*
 * Stand-in for Twitter Kit core (com.twitter.sdk.android:twitter-core), not served: the Twitter
 * kit is not rebuilt. Holds the app's consumer key pair for the Digits stand-in. Only the members
 * the app calls.
 */
package com.twitter.sdk.android.core;

import io.fabric.sdk.android.Kit;

public class TwitterCore extends Kit<Boolean> {
    private static TwitterCore instance;
    private final TwitterAuthConfig authConfig;
    private final SessionManager<TwitterSession> sessionManager = new SessionManager<TwitterSession>();

    /** The app makes one at start-up with its key pair; getInstance hands out the last one made. */
    public TwitterCore(TwitterAuthConfig authConfig) {
        this.authConfig = authConfig;
        instance = this;
    }

    public static synchronized TwitterCore getInstance() {
        if (instance == null) {
            instance = new TwitterCore(new TwitterAuthConfig("standin", "standin"));
        }
        return instance;
    }

    public TwitterAuthConfig getAuthConfig() {
        return authConfig;
    }

    /** The signed-in Twitter account (the stand-in sign-in of TwitterAuthClient sets it). */
    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }
}
