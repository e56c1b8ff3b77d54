/*
 * Retrofit declarations for media transfer: Upload uses the older callback style, where each void
 * method runs asynchronously and reports to its Callback, while Download uses the newer API and
 * returns a Call.
 */
package co.draverix.messenger.network.rest.service;

import okhttp3.ResponseBody;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.mime.TypedFile;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ContentRestService {
    
    interface Upload {
        
        /**
         * The keys share one path segment joined by hyphens, e.g. chat c1, message m1, attachment
         * a1 and user u1 give /chat/c1/m1-a1-u1.
         */
        @PUT("/chat/{chat-key}/{message-key}-{attachment-key}-{user-key}")
        public void uploadMedia(@Path("chat-key") String chatKey, @Path("message-key") String messageKey,
                                @Path("attachment-key") String attachmentKey, @Path("user-key") String userKey,
                                @Body TypedFile file, Callback<Void> avatarUploadResponseCallback);

        @PUT("/avatar/{user-key}-{uuid}")
        public void uploadAvatar(@Path("user-key") String userKey, @Path("uuid") String attachmentKey, @Body TypedFile file, Callback<Void> avatarUploadResponseCallback);
    }
    
    interface Download {
        @GET
        @Streaming
        Call<ResponseBody> downloadFile(@Url String key);
    }
}
