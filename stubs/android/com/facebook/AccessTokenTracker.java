/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-android-sdk): the served 4.20.0 AAR
 * needs its init provider, an app id and the Facebook servers, none of which exist here, so the
 * login is a plain stand-in (see login/LoginManager.java). Only the members the app calls.
 */
package com.facebook;

public abstract class AccessTokenTracker {
    public AccessTokenTracker() {
        AccessToken.trackers.add(this);
    }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

    public void stopTracking() {
        AccessToken.trackers.remove(this);
    }
}
