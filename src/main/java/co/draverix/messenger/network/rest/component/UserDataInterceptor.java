/*
 * Copies every entry of UserData.getUserData() onto the request as a header, one per map key. It
 * is the base for the session and image search interceptors, which call it after their own
 * changes.
 */
package co.draverix.messenger.network.rest.component;

import co.draverix.messenger.analytics.UserData;

import java.util.Map;

import retrofit.RequestInterceptor;

public class UserDataInterceptor implements RequestInterceptor {

    public UserDataInterceptor() {
        super();
    }

    @Override
    public void intercept(RequestFacade request) {
        Map<String, String> data = UserData.getUserData();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            request.addHeader(entry.getKey(), entry.getValue());
        }
    }
}
