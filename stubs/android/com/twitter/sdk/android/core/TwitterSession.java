/*
 * Stand-in for Twitter Kit core (com.twitter.sdk.android:twitter-core), not served: the Twitter
 * kit is not rebuilt, so there is no Twitter sign-in or API here. Only the members the app calls.
 */
package com.twitter.sdk.android.core;

/** A signed-in Twitter account. */
public class TwitterSession {
    private final long userId;
    private final String userName;

    public TwitterSession(long userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
