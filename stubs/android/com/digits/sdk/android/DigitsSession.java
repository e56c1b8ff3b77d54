/*
 * Stand-in for the Digits SDK (com.digits:digits), which no registry serves. Only the members the
 * app calls. See Digits.java.
 */
package com.digits.sdk.android;

import com.twitter.sdk.android.core.TwitterAuthToken;

public class DigitsSession {
    private final TwitterAuthToken authToken;
    private final String phoneNumber;

    public DigitsSession(TwitterAuthToken authToken, String phoneNumber) {
        this.authToken = authToken;
        this.phoneNumber = phoneNumber;
    }

    public TwitterAuthToken getAuthToken() {
        return authToken;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
