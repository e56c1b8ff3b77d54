/*
 * Turns the app's failure sources, namely general exceptions, DeltaServerException and Retrofit
 * errors, into one checked exception carrying a status, a numeric errorCode and a short
 * errorMessage. Most paths go through createWithCause, which derives errorCode from status. Error
 * bodies that Retrofit returns are parsed as JSON by fromJson, which keeps the server's own
 * numbers instead.
 */
package unnamed;

import android.util.Log;

import retrofit.RetrofitError;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

public final class InboxError extends Exception {
    private int status;
    public int errorCode;
    public String errorMessage;

    public InboxError() {
        this(-4003, "Not provided", null);
    }

    /**
     * The message argument becomes the Throwable message, while errorCode copies status and
     * errorMessage is set to Not provided regardless of the argument.
     */
    public InboxError(int status, String errorMessage, Throwable cause) {
        super(errorMessage, cause);
        this.status = status;
        this.errorCode = status;
        this.errorMessage = "Not provided";
    }
    /**
     * Used only for server JSON. Here status and errorCode are independent, the long text becomes
     * the Throwable message, and the short text goes into errorMessage.
     */
    private InboxError(int status, int errorCode, String message, String errorMessage) {
        super(message);
        this.status = status;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public static InboxError create(int status, String errorMessage) {
        return createWithCause(status, errorMessage, null);
    }

    /**
     * Overwrites what the constructor set: errorCode becomes ten times status, and errorMessage
     * becomes the given text. Example: create(-4001, "x") yields status -4001, errorCode -40010
     * and errorMessage x.
     */
    private static InboxError createWithCause(int status, String errorMessage, Throwable cause) {
        InboxError error = new InboxError(status, errorMessage, cause);
        error.status = status;
        error.errorCode = status * 10;
        error.errorMessage = errorMessage;
        return error;
    }

    public static InboxError fromException(Exception e) {
        return createWithCause(-4003, e.getMessage(), e);
    }

    public static InboxError fromLocalException(DeltaServerException e) {
        return createWithCause(-31337, e.getMessage(), e);
    }

    /**
     * Example: error_code 12 and error_type 3 give status 12 and errorCode 3, and a missing
     * error_short or error_message becomes an empty string. A JsonException while reading logs the
     * raw object and yields status -4006.
     */
    private static InboxError fromJson(JsonObject message) {
        InboxError error;
        try {
            int errorCode = message.getInt("error_code");
            int errorType = message.getInt("error_type");
            String errorShort = message.optString("error_short", "");
            String errorMessage = message.optString("error_message", "");
            error = new InboxError(errorCode, errorType, errorMessage, errorShort);
        } catch (JsonException e) {
            Analytics.logError(new Exception(message.toString()));
            error = createWithCause(-4006, "InboxError fromJSON failed", e);
        }
        return error;
    }

    public static InboxError fromRetrofitError(RetrofitError error) {
        return parseRetrofitError(error);
    }

    /**
     * Checks the error kind in order. UNEXPECTED gives -4002 after logging, NETWORK gives -4000
     * with the Retrofit error as cause, and an HTTP status of 500 or more gives -4001 with no
     * cause. Every other case reads the response body: no body gives -4003, a JSON body goes to
     * fromJson, and one that fails to parse gives -4003 with the Retrofit error as cause. Example:
     * HTTP 404 with a JSON body returns the server's codes.
     */
    private static InboxError parseRetrofitError(RetrofitError error) {
        InboxError inboxError;
        String message;
        RetrofitError.Kind kind = error.getKind();
        if (kind == RetrofitError.Kind.UNEXPECTED) {
            Analytics.logError(error);
            inboxError = createWithCause(-4002, "UNEXPECTED RETROFIT ERROR", null);
        } else if (kind == RetrofitError.Kind.NETWORK) {
            inboxError = createWithCause(-4000, "NETWORK ERROR DETECTED", error);
        } else if (kind != RetrofitError.Kind.HTTP || error.getResponse().getStatus() < 500) {
            message = new StringBuilder().append("Defaulting to ").append(error.getResponse().getStatus()).toString();
            TypedInput typedInput = error.getResponse().getBody();
            if (typedInput == null) {
                inboxError = createWithCause(-4003, "RESPONSE BODY IS NULL", error);
            } else {
                String json;
                try {
                    json = new String(((TypedByteArray) typedInput).getBytes());
                    JsonObject jsonMessage = new JsonObject(json);
                    inboxError = fromJson(jsonMessage);
                } catch (JsonException e) {
                    StringBuilder urlLine = new StringBuilder();
                    urlLine.append(" Url: ").append(error.getUrl());
                    Analytics.logWithLevel(Log.DEBUG, "InboxError",  urlLine.toString());
                    StringBuilder invalidJsonLine = new StringBuilder();
                    invalidJsonLine.append("Server returned invalid json: ");
                    Analytics.logError(new Exception(invalidJsonLine.toString()));
                    json = new String(((TypedByteArray) typedInput).getBytes());
                    Log.getStackTraceString(e);
                    inboxError = createWithCause(-4003, "Server returned invalid json", error);
                }
            }
        } else {
            message = new StringBuilder().append("server down error detected ").append(error.getResponse().getStatus()).toString();
            inboxError = createWithCause(-4001, "SERVER IS DOWN", null);
        }
        return inboxError;
    }
}
