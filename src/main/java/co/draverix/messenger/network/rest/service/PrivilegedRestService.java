/*
 * Declares asynchronous Retrofit calls for profile updates, feedback, invites and event state.
 * Calls whose Callback is typed Response deliver the raw HTTP response with an unconverted body.
 * Calls typed with a model class receive the converted result.
 */
package co.draverix.messenger.network.rest.service;

import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.network.rest.request.EventState;
import co.draverix.messenger.network.rest.request.Feedback;
import co.draverix.messenger.network.rest.request.InviteContacts;

import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

public interface PrivilegedRestService {
    /**
     * Sends a partial profile as a free-form map over PUT and gets back the resulting LocalUser.
     */
    @PUT("/v1/user/profile")
    void updateProfile(
            @Body Map<String, Object> data,
            Callback<LocalUser> callback
    );

    @POST("/support/feedback")
    void sendFeedback(
            @Body Feedback feedback,
            Callback<Response> callback
    );

    @POST("/v1/invite")
    void inviteContacts(
            @Body InviteContacts.Request data,
            Callback<InviteContacts.Response> callback
    );

    @POST("/v1/event")
    void updateEvent(
            @Body EventState.UpdateRequest eventUpdate,
            Callback<Response> callback
    );

    /**
     * Batch form of updateEvent: it sends a list of the same UpdateRequest type in one POST.
     */
    @POST("/v1/events")
    void updateEvents(
            @Body List<EventState.UpdateRequest> eventUpdates,
            Callback<Response> callback
    );

    /**
     * eventId fills the {id} path segment, and the map is serialized as the PUT body.
     */
    @PUT("/v1/event/{id}/leave")
    void leaveEvent(
            @Path("id") String eventId,
            @Body Map<String,Object> data,
            Callback<Response> callback
    );

    /**
     * Reads an event by the event_id query, but the result arrives as a raw Response that the
     * caller must parse.
     */
    @GET("/support/eventFetch")
    void getEvent(
            @Query("event_id") String eventId,
            Callback<Response> callback
    );
}
