/*
 * Adds authorization headers to outgoing requests for two HTTP stacks. The Chain method serves
 * OkHttp clients, and the RequestFacade method serves the older Retrofit RestAdapter. Both methods
 * read the device id and the token again on every call, so a change in either provider applies
 * from the next request on.
 */
package unnamed;

import android.text.TextUtils;

import co.draverix.messenger.data.AuthTokenProvider;
import co.draverix.messenger.data.manager.DeviceDataProvider;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit.RequestInterceptor;

public final class AuthInterceptor extends BaseInterceptor {
    private AuthTokenProvider tokenProvider;
    private DeviceDataProvider deviceDataProvider;

    @Inject
    public AuthInterceptor(AuthTokenProvider tokenProvider, DeviceDataProvider deviceDataProvider) {
        this.tokenProvider = tokenProvider;
        this.deviceDataProvider = deviceDataProvider;
    }

    @SuppressWarnings("deprecation")
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The base class's addCommonHeaders runs on every request, using the current user data,
        // whether or not auth headers follow. OkHttp requests cannot be changed in place, so the
        // auth headers go onto a copy made by newBuilder.
        final Request request = addCommonHeaders(chain.request(), UserDataStore.getUserData());
        final Response response;
        // TextUtils.isEmpty treats null as empty. With no device id, the request goes out without
        // Authorization or x-device-id.
        if (!TextUtils.isEmpty(deviceDataProvider.getDeviceId())) {
            final Request.Builder builder = request.newBuilder();
            builder.addHeader("Authorization", "bearer " + tokenProvider.getToken());
            builder.addHeader("x-device-id", deviceDataProvider.getDeviceId());
            response = chain.proceed(builder.build());
        } else {
            response = chain.proceed(request);
        }
        return response;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void intercept(RequestInterceptor.RequestFacade requestFacade) {
        if (!TextUtils.isEmpty(deviceDataProvider.getDeviceId())) {
            requestFacade.addHeader("Authorization", "bearer " + tokenProvider.getToken());
            requestFacade.addHeader("x-device-id", deviceDataProvider.getDeviceId());
        }
        // Unlike the OkHttp path, the base class runs after the auth headers are added here.
        super.intercept(requestFacade);
    }
}
