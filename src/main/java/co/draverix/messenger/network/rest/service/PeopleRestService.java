/*
 * Declares asynchronous Retrofit calls for user profiles, contact lists, blocking, spam reports
 * and phonebook upload. Where the Callback is typed Response, Retrofit hands back the raw HTTP
 * response and does not convert the body, so the caller reads status or bytes itself.
 */
package co.draverix.messenger.network.rest.service;

import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.network.rest.request.BlockUsers;
import co.draverix.messenger.network.rest.request.ContactSync;
import co.draverix.messenger.network.rest.request.ContactUpdateList;
import co.draverix.messenger.network.rest.request.PhoneBookSync;

import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Query;

public interface PeopleRestService {
    /**
     * Fetches one user through the user_id query on a GET, whereas getUsers POSTs a free-form map
     * as the body and receives a list.
     */
    @GET("/user/profile")
    void getUser(
            @Query("user_id") String userId,
            Callback<User> callback
    );

    /**
     * The map's keys and values are serialized as-is, so the caller must choose search keys the
     * server accepts.
     */
    @POST("/v1/user/profile")
    void getUsers(
            @Body Map<String, Object> search,
            Callback<List<User>> callback
    );

    /**
     * Hide and add both PUT the same ContactUpdateList type and differ only in path.
     */
    @PUT("/v1/contact/hide")
    void hideContacts(
            @Body ContactUpdateList hide,
            Callback<Response> callback
    );

    @PUT("/v1/contact/add")
    void addContacts(
            @Body ContactUpdateList add,
            Callback<Response> callback
    );

    /**
     * Takes no parameters and returns the whole contact sync result in one ContactSync.
     */
    @GET("/v1/contact")
    void retrieveContacts(
            Callback<ContactSync> callback
    );

    /**
     * Unblock, block and spam all send a BlockUsers.Request, so the same request object can go to
     * any of the three paths.
     */
    @POST("/v1/unblock")
    void unblockUsers(
            @Body BlockUsers.Request unblockRequest,
            Callback<Response> callback
    );

    @POST("/v1/block")
    void blockUsers(
            @Body BlockUsers.Request blockRequest,
            Callback<Response> callback
    );

    @POST("/v1/spam")
    void markUsersAsSpam(
            @Body BlockUsers.Request spamRequest,
            Callback<Response> callback
    );

    @POST("/v1/phonebook/upload")
    void syncPhonebook(
            @Body PhoneBookSync.Request phoneBookRequest,
            Callback<Response> callback
    );
}
