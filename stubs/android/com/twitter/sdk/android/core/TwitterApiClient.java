/*
 * Stand-in for Twitter Kit core (com.twitter.sdk.android:twitter-core), not served: the Twitter
 * kit is not rebuilt, so there is no Twitter sign-in or API here. Only the members the app calls.
 */
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.StatusesService;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Gives the Twitter API services of a session. With no Twitter here, every call of a service
 * fails with an IOException ("Twitter is not available").
 */
public class TwitterApiClient {
    private final TwitterSession session;

    public TwitterApiClient(TwitterSession session) {
        this.session = session;
    }

    public StatusesService getStatusesService() {
        return getService(StatusesService.class);
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> cls) {
        return (T) Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                return new UnavailableCall<Object>();
            }
        });
    }

    static final class UnavailableCall<T> implements Call<T> {
        private boolean executed;
        private boolean canceled;

        @Override
        public Response<T> execute() throws IOException {
            executed = true;
            throw new IOException("Twitter is not available");
        }

        @Override
        public void enqueue(retrofit2.Callback<T> callback) {
            executed = true;
            callback.onFailure(this, new IOException("Twitter is not available"));
        }

        @Override
        public boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<T> clone() {
            return new UnavailableCall<T>();
        }

        @Override
        public Request request() {
            return new Request.Builder().url("https://api.twitter.com/").build();
        }
    }
}
