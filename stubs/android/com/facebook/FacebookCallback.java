/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-android-sdk): the served 4.20.0 AAR
 * needs its init provider, an app id and the Facebook servers, none of which exist here, so the
 * login is a plain stand-in (see login/LoginManager.java). Only the members the app calls.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
