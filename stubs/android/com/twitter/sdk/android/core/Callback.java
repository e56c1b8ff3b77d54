/*
 * Stand-in for Twitter Kit core (com.twitter.sdk.android:twitter-core), not served: the Twitter
 * kit is not rebuilt, so there is no Twitter sign-in or API here. Only the members the app calls.
 */
package com.twitter.sdk.android.core;

import retrofit2.Call;
import retrofit2.Response;

/** A retrofit callback that reports a Result or a TwitterException. */
public abstract class Callback<T> implements retrofit2.Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            success(new Result<T>(response.body(), response));
        } else {
            failure(new TwitterException("HTTP " + response.code()));
        }
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        failure(new TwitterException(t.getMessage(), t));
    }
}
