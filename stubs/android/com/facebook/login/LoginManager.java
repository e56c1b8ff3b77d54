/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-android-sdk): the served 4.20.0 AAR
 * needs its init provider, an app id and the Facebook servers, none of which exist here, so the
 * login is a plain stand-in (see login/LoginManager.java). Only the members the app calls.
 */
package com.facebook.login;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;
import java.util.UUID;

/**
 * Plain stand-in: no login screen and no Facebook account. logInWithReadPermissions signs in at
 * once with a locally made token, makes it the current token and hands the LoginResult to the
 * registered callback through the callback manager, as the login activity's result would.
 */
public class LoginManager {
    static final int LOGIN_REQUEST_CODE = 64206;
    private static LoginManager instance;
    private CallbackManager callbackManager;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        this.callbackManager = callbackManager;
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, new CallbackManagerImpl.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                callback.onSuccess(new LoginResult(AccessToken.getCurrentAccessToken()));
                return true;
            }
        });
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        AccessToken.setCurrentAccessToken(new AccessToken("standin-" + UUID.randomUUID()));
        if (callbackManager != null) {
            callbackManager.onActivityResult(LOGIN_REQUEST_CODE, android.app.Activity.RESULT_OK, null);
        }
    }
}
