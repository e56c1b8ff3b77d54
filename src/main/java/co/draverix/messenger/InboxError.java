/*
 * Stores an error as a short code plus a fullCode, where the last decimal digit is the subtype and
 * the rest is the type. Factories built on withCodeAndCause set fullCode to code*10, so the
 * subtype is 0, while fromJson reads code and fullCode separately from the payload. isRetryable
 * looks only at the type.
 */
package co.draverix.messenger;

import android.util.Log;

import co.draverix.messenger.analytics.InboxAnalytics;
import co.draverix.messenger.network.NetworkStatusService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RetrofitError;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

/**
 * Error with numeric codes, built from Retrofit errors and server JSON error payloads.
 */
@SuppressWarnings("unused")
public class InboxError extends java.lang.Exception {

	private static final String TAG = "InboxError";

	/**
	 * message holds the description returned by getDescription, kept apart from the exception
	 * message given to super.
	 */
	private int code;
	private int fullCode;
	private String message;

	public InboxError(int code) {
		this(code, "Not provided", null);
	}

	/**
	 * Sets the description to "Not provided" whatever message is passed; withCodeAndCause then
	 * replaces both the description and fullCode.
	 */
	public InboxError(int code, String message, Throwable cause) {
		super(message, cause);
		this.code = code;
		this.fullCode = code;
		this.message = "Not provided";
	}

	/**
	 * Here description feeds getDescription and message becomes the exception message.
	 */
	public InboxError(int code, int fullCode, String message, String description) {
		super(message);
		this.code = code;
		this.fullCode = fullCode;
		this.message = description;
	}

	/**
	 * fullCode stays 0 and the description stays null, so getErrorType returns 0 and isRetryable
	 * returns true.
	 */
	public InboxError(int code, Throwable cause) {
		super(cause);
		this.code = code;
	}

	/**
	 * withCode(-4002, ...) stores fullCode -40020, whose type -4002 gives false; fromException
	 * uses -4003, which is not listed, so it gives true.
	 */
	public boolean isRetryable() {
		switch (getErrorType()) {
			case -4006:
			case -4002:
			case -4001:
			case -4000:
			case 5000:
				return false;
		}
		return true;
	}

	public int getCode() {
		return code;
	}

	public int getFullCode() {
		return fullCode;
	}

	/**
	 * Java division truncates toward zero: fullCode -40001 gives type -4000 and subtype -1.
	 */
	public int getErrorType() {
		return fullCode / 10;
	}

	public int getErrorSubtype() {
		return fullCode % 10;
	}

	public String getDescription() {
		return message;
	}

	public static InboxError withCode(int code, String description) {
		return withCodeAndCause(code, description, null);
	}

	public static InboxError withCodeAndCause(int code, String message, Throwable cause) {
		InboxError error = new InboxError(code, message, cause);
		error.code = code;
		error.fullCode = code * 10;
		error.message = message;
		return error;
	}


	public static InboxError fromException(Exception e) {
		return withCodeAndCause(-4003, e.getMessage(), e);
	}

	/**
	 * All four keys are required; if any is missing or has the wrong type, the JSON is logged to
	 * analytics and a -4006 error is returned instead of throwing.
	 */
	public static InboxError fromJson(JSONObject json) {
		try {
			int code = json.getInt("error_code");
			int fullCode = json.getInt("error_type");
			String description = json.getString("error_short");
			String message = json.getString("error_message");

			InboxError error = new InboxError(code, fullCode, message, description);
			return error;
		} catch (JSONException jsonE) {
			InboxAnalytics.logException(new Exception(json.toString()));
			return InboxError.withCodeAndCause(-4006, "InboxError fromJSON failed", jsonE);
		}
	}

	/**
	 * Returns null after logging when the cause is not an InboxError, so callers must handle null.
	 */
	public static InboxError fromRetrofitCause(RetrofitError error) {
		// An InboxError cause is an expected error; anything else is only reported
		if (error.getCause() instanceof InboxError) {
			InboxError returnError = (InboxError) error.getCause();
			return returnError;
		} else {
			InboxAnalytics.logException(error);
		}
		return null;
	}

	public static InboxError fromRetrofit(RetrofitError error) {
		return fromRetrofitError(error, null);
	}

	/**
	 * Checks run in order: UNEXPECTED gives -4002, NETWORK gives -4000 or -40001, HTTP with status
	 * 500 or above gives -4001, and anything else is parsed from the response body.
	 */
	public static InboxError fromRetrofitError(RetrofitError error, NetworkStatusService nss) {
		RetrofitError.Kind errorKind = error.getKind();

		if (errorKind == RetrofitError.Kind.UNEXPECTED) {
			Log.d(TAG, "Unexpected error detected ");
			InboxAnalytics.logException(error);
			return InboxError.withCode(-4002, "UNEXPECTED RETROFIT ERROR");
		} else if (errorKind == RetrofitError.Kind.NETWORK) {
			Log.d(TAG, "Network error detected ");
			// A null service counts as offline. When online, -40001 through the one-argument
			// constructor has type -4000, which is not retryable.
			if (nss != null && nss.isOnline()) {
				return new InboxError(-40001);
			} else {
				return InboxError.withCodeAndCause(-4000, "NETWORK ERROR DETECTED", error);
			}
		} else if (errorKind == RetrofitError.Kind.HTTP && error.getResponse().getStatus() >= 500) {
			Log.d(TAG, "server down error detected " + error.getResponse().getStatus());
			return InboxError.withCode(-4001, "SERVER IS DOWN");
		} else {
			// Defaulting
			Log.d(TAG, "Defaulting to " + error.getResponse().getStatus());
			TypedInput body = error.getResponse().getBody();
			if (body != null) {
				try {
					String bodyString = new String(((TypedByteArray) body).getBytes());
					Log.d(TAG, "Got " + bodyString);
					JSONObject json = new JSONObject(bodyString);
					return InboxError.fromJson(json);
				} catch (JSONException e) {
					InboxAnalytics.logDebug(TAG, " Url: " + error.getUrl());
					InboxAnalytics.logException(new Exception("Server returned invalid json: "));
					Log.e(TAG, new String(((TypedByteArray) body).getBytes()));

					String stackTraceString = Log.getStackTraceString(e);
					Log.e(TAG, stackTraceString);
					return InboxError.withCodeAndCause(-4003, "Server returned invalid json", error);
				}
			} else {
				Log.e(TAG, "Error response is null");
				return InboxError.withCodeAndCause(-4003, "RESPONSE BODY IS NULL", error);
			}
		}
	}
}
