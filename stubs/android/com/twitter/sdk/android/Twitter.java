/*
 * Stand-in for Twitter Kit (com.twitter.sdk.android:twitter), not served: the Twitter kit is not
 * rebuilt. Only the members the app calls (the kit the app hands to Fabric at start-up).
 */
package com.twitter.sdk.android;

import com.twitter.sdk.android.core.TwitterAuthConfig;

import io.fabric.sdk.android.Kit;

public class Twitter extends Kit<Object> {
    private final TwitterAuthConfig authConfig;

    public Twitter(TwitterAuthConfig authConfig) {
        this.authConfig = authConfig;
    }
}
