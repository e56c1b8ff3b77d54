/*
 * Declares two asynchronous Retrofit lookups that check a username or an email, each with its own
 * typed result.
 */
package co.draverix.messenger.network.rest.service;

import co.draverix.messenger.network.rest.request.CheckEmail;
import co.draverix.messenger.network.rest.request.CheckUser;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface ValidationRestService {
    /**
     * Both client_id and username travel as query parameters on a GET, so there is no body.
     */
    @GET("/v1/check/username")
    void checkForUsername(
            @Query("client_id") String clientId,
            @Query("username") String userName,
            Callback<CheckUser.Response> callback
    );

    @POST("/auth/check/email")
    void checkForEmail(
            @Body CheckEmail.Request request,
            Callback<CheckEmail.Response> callback
    );
}
