/*
 * Stand-in for Twitter Kit core (com.twitter.sdk.android:twitter-core), not served; used by the
 * Digits stand-in. Only the members the app calls.
 */
package com.twitter.sdk.android.core;

public class TwitterAuthToken {
    public final String token;
    public final String secret;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
