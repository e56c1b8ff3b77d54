/*
 * Stand-in for Twitter Kit core (com.twitter.sdk.android:twitter-core), not served: the Twitter
 * kit is not rebuilt, so there is no Twitter sign-in or API here. Only the members the app calls.
 */
package com.twitter.sdk.android.core.identity;

import java.util.concurrent.atomic.AtomicReference;

/** The authorization in progress, if any. */
public class AuthState {
    public final AtomicReference<AuthHandler> authHandlerRef = new AtomicReference<AuthHandler>(null);

    public boolean isAuthorizeInProgress() {
        return authHandlerRef.get() != null;
    }
}
