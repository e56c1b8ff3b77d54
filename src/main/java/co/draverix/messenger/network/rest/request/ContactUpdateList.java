/*
 * Request body holding user ids under the JSON key users. The single-id constructor wraps its
 * argument with MediaUtils.asList and delegates to the list constructor. The static TAG is not
 * serialized by Gson.
 */
package co.draverix.messenger.network.rest.request;

import unnamed.MediaUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactUpdateList {
    private static final String TAG = ContactUpdateList.class.getSimpleName();

    @SerializedName("users")
    List<String> users;

    public ContactUpdateList(String userId) {
        this(MediaUtils.asList(userId));
    }

    public ContactUpdateList(List<String> users) {
        this.users = users;
    }
}
