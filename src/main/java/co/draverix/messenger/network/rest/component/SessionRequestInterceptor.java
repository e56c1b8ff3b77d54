/*
 * Adds session headers to each outgoing Retrofit request: a bearer Authorization token and
 * x-device-id from the current user, followed by the parent's user data headers.
 */
package co.draverix.messenger.network.rest.component;

import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.data.entity.LocalUser;

import retrofit.RequestInterceptor;

public class SessionRequestInterceptor extends UserDataInterceptor {

    private CurrentUser currentUser;

    public SessionRequestInterceptor(CurrentUser currentUser) {
        super();
        this.currentUser = currentUser;
    }

    @Override
    public void intercept(RequestInterceptor.RequestFacade request) {
        final LocalUser user = currentUser.getUser();

        // Without a logged-in user, only the parent's headers are sent.
        if (user != null) {
            request.addHeader("Authorization", "bearer " + user.token);
            request.addHeader("x-device-id", user.deviceId);
        }
        super.intercept(request);
    }
}
