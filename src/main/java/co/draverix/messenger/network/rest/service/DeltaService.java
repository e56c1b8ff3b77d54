/*
 * Retrofit callback-style endpoints: both command methods post a JSON body to the same path and
 * differ only in whether the reply arrives raw or converted to JsonObject, and query issues a GET
 * for a given path.
 */
package co.draverix.messenger.network.rest.service;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import unnamed.JsonObject;

public interface DeltaService {

    @POST("/command")
    public void sendUpdate(@Body JsonObject jsonObject, Callback<Response> callback);

    @POST("/command")
    public void queryMultiple(@Body JsonObject jsonObject, Callback<JsonObject> callback);

    @GET("/query/{path}")
    public void query(@Path("path") String path, Callback<Response> callback);
}
