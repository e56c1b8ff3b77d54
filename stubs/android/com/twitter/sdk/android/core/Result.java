/*
 * Stand-in for Twitter Kit core (com.twitter.sdk.android:twitter-core), not served: the Twitter
 * kit is not rebuilt, so there is no Twitter sign-in or API here. Only the members the app calls.
 */
package com.twitter.sdk.android.core;

import retrofit2.Response;

public class Result<T> {
    public final T data;
    public final Response response;

    public Result(T data, Response response) {
        this.data = data;
        this.response = response;
    }
}
