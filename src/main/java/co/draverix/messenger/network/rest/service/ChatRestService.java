/*
 * Declares two asynchronous Retrofit calls, one scoped to a single chat and one broadcast.
 */
package co.draverix.messenger.network.rest.service;

import co.draverix.messenger.network.rest.request.Broadcast;
import co.draverix.messenger.network.rest.request.EmptyBody;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Path;

public interface ChatRestService {
    /**
     * chatId fills the {id} path segment, and an EmptyBody instance serves as the POST body.
     */
    @POST("/v1/chat/{id}/primer")
    void requestPrimerContent(
            @Path("id") String chatId,
            @Body EmptyBody emptyBody,
            Callback<Response> callback
    );

    @POST("/v1/broadcast")
    void broadcastMessage(
            @Body Broadcast.Request broadcastMessages,
            Callback<Response> callback
    );
}
