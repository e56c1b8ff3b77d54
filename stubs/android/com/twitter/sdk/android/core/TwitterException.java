/*
 * Stand-in for Twitter Kit core (com.twitter.sdk.android:twitter-core), not served: the Twitter
 * kit is not rebuilt, so there is no Twitter sign-in or API here. Only the members the app calls.
 */
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {

    public TwitterException(String detailMessage) {
        super(detailMessage);
    }

    public TwitterException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
