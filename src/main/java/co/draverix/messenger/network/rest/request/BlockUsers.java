/*
 * Request body that serializes the given user id list under the JSON key users.
 */
package co.draverix.messenger.network.rest.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BlockUsers {

    public static class Request {
        @SerializedName("users")
        List<String> mUserIds;

        public Request(List<String> userIds) {
            mUserIds = userIds;
        }
    }
}
