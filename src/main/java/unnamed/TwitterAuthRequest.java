package unnamed;

public final class TwitterAuthRequest extends DeviceAuthRequest {

	public TwitterAuthRequest(String twitterUserId, String token, String authKey,
			String consumerSecret, JsonObject json) throws DeltaException {
		super("auth.twitter", json);
		
		// Body keys: authKey as "provider", consumerSecret as "authorization", twitterUserId as
		// "language", token as "country".
		try {
			mBody.set("provider", authKey);
			mBody.set("authorization", consumerSecret);
			mBody.set("language", twitterUserId);
			mBody.set("country", token);
		} catch (JsonException e) {
			throw new DeltaException(e);
		}
	}
}
