/*
 * Stand-in for Twitter Kit core (com.twitter.sdk.android:twitter-core), not served: the Twitter
 * kit is not rebuilt, so there is no Twitter sign-in or API here. Only the members the app calls.
 */
package com.twitter.sdk.android.core.identity;

import android.content.Intent;

/** Takes the result of a pending authorization activity. */
public abstract class AuthHandler {
    public abstract boolean handleOnActivityResult(int requestCode, int resultCode, Intent data);
}
