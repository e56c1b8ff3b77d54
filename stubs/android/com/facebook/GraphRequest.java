/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-android-sdk): the served 4.20.0 AAR
 * needs its init provider, an app id and the Facebook servers, none of which exist here, so the
 * login is a plain stand-in (see login/LoginManager.java). Only the members the app calls.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * There is no Graph API here: executeAsync answers every request, on the main thread, with no
 * object and a response that carries the error.
 */
public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(null, new GraphResponse(null,
                        new FacebookRequestError("Graph API not available (stand-in)")));
            }
        });
    }
}
