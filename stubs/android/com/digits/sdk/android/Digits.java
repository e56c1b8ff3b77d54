/*
 * Stand-in for the Digits SDK (com.digits:digits): no registry serves it and its phone sign-in
 * service is gone. A plain stand-in: authenticate() shows no screens; it opens a session at once
 * for the phone number the app passes in (the app then signs in to its own server with the OAuth
 * echo headers of DigitsOAuthSigning, over "auth.twitter"). Only the members the app calls.
 */
package com.digits.sdk.android;

import com.twitter.sdk.android.core.TwitterAuthToken;

import io.fabric.sdk.android.Kit;

import java.util.UUID;

public class Digits extends Kit<Void> {
    private static DigitsSession activeSession;

    public static void authenticate(DigitsAuthConfig config) {
        String digits = config.phoneNumber.replaceAll("[^0-9]", "");
        String token = "digits-" + (digits.isEmpty() ? UUID.randomUUID().toString() : digits);
        activeSession = new DigitsSession(new TwitterAuthToken(token, UUID.randomUUID().toString()),
                config.phoneNumber);
        config.authCallback.success(activeSession, config.phoneNumber);
    }

    public static void clearActiveSession() {
        activeSession = null;
    }

    /** The kit the app hands to Fabric at start-up; the theme is for screens the stand-in has not. */
    public static class Builder {
        private int themeResId;

        public Builder withTheme(int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        public Digits build() {
            return new Digits();
        }
    }
}
