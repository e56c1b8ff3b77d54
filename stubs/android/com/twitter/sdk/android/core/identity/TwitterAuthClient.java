/*
 * Stand-in for Twitter Kit core (com.twitter.sdk.android:twitter-core), not served: the Twitter
 * kit is not rebuilt, so there is no Twitter sign-in or API here: a plain stand-in sign-in. Only
 * the members the app calls.
 */
package com.twitter.sdk.android.core.identity;

import android.app.Activity;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;

/** Twitter sign-in. There is no Twitter here: authorize signs in at once as one stand-in account. */
public class TwitterAuthClient {
    public final AuthState authState = new AuthState();

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        TwitterSession session = new TwitterSession(1L, "standin");
        TwitterCore.getInstance().getSessionManager().setActiveSession(session);
        callback.success(new Result<TwitterSession>(session, null));
    }

    public int getRequestCode() {
        return 140;
    }
}
