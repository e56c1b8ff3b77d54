/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-android-sdk): the served 4.20.0 AAR
 * needs its init provider, an app id and the Facebook servers, none of which exist here, so the
 * login is a plain stand-in (see login/LoginManager.java). Only the members the app calls.
 */
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public final class AccessToken {
    private static AccessToken currentAccessToken;
    static final List<AccessTokenTracker> trackers = new ArrayList<>();

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        AccessToken old = currentAccessToken;
        currentAccessToken = accessToken;
        for (AccessTokenTracker tracker : new ArrayList<>(trackers)) {
            tracker.onCurrentAccessTokenChanged(old, accessToken);
        }
    }
}
