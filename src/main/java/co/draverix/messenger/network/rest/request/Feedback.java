/*
 * Wraps one free-text string, sent under the JSON key feedback.
 */
package co.draverix.messenger.network.rest.request;

import com.google.gson.annotations.SerializedName;

public class Feedback {
    @SerializedName("feedback")
    private String feedback;

    public Feedback(String feedback) {
        this.feedback = feedback;
    }
}
