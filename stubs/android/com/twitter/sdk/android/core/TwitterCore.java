/*
 * Stand-in for Twitter Kit core (com.twitter.sdk.android:twitter-core), not served: the Twitter
 * kit is not rebuilt. Holds the app's consumer key pair for the Digits stand-in. Only the members
 * the app calls.
 */
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static TwitterCore instance;
    private final TwitterAuthConfig authConfig;

    TwitterCore(TwitterAuthConfig authConfig) {
        this.authConfig = authConfig;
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
}
