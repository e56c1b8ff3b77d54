/*
 * Copies the app's common header map onto outgoing requests, either by rebuilding an OkHttp
 * request or through a Retrofit 1 request facade.
 */
package unnamed;

import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;

import retrofit.RequestInterceptor;

/**
 * Adds the app's common headers (UserDataStore.userData) to requests of the OkHttp clients and of
 * the Retrofit 1 adapters.
 */
public abstract class BaseInterceptor implements Interceptor, RequestInterceptor {

    protected Request addCommonHeaders(Request request, Map<String, String> headers) {
        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // header replaces any value already set under the same name, so the common value wins
            // over the request's own.
            builder.header(header.getKey(), header.getValue());
        }
        return builder.build();
    }

    @Override
    public void intercept(RequestInterceptor.RequestFacade requestFacade) {
        // The map is read again on every request, so a change reaches the next call.
        for (Map.Entry<String, String> header : UserDataStore.getUserData().entrySet()) {
            requestFacade.addHeader(header.getKey(), header.getValue());
        }
    }
}
