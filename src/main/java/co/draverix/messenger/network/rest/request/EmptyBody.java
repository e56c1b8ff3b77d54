/*
 * Sends a JSON object with one EmptyString key holding a fixed, non-empty text.
 */
package co.draverix.messenger.network.rest.request;

import com.google.gson.annotations.SerializedName;

public class EmptyBody {
    @SerializedName("EmptyString")
    public String emptyString = "is empty";
}
