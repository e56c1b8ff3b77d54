/*
 * Builds an auth.twitter device operation, unauthenticated through DeviceAuthRequest, that adds
 * provider, authorization, language and country to the body next to the device object.
 */
package unnamed;

public final class TwitterAuthRequest extends DeviceAuthRequest {

	public TwitterAuthRequest(String language, String country, String provider,
			String authorization, JsonObject json) throws DeltaException {
		super("auth.twitter", json);
		
		try {
			mBody.set("provider", provider);
			mBody.set("authorization", authorization);
			mBody.set("language", language);
			mBody.set("country", country);
		} catch (JsonException e) {
			throw new DeltaException(e);
		}
	}
}
