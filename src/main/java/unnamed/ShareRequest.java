package unnamed;

public final class ShareRequest extends KeyedOperation {
	private JsonObject data;
	
	/**
	 * Body gets feature, channel, campaign and a nested data object that holds clientId as
	 * chatroom.
	 */
	public ShareRequest(String key, String url, String clientSecret, String clientId) throws DeltaException {
		super("share");
		try {
			data = new JsonObject();
			
			mBody.set("feature", url);
			mBody.set("channel", key);
			mBody.set("campaign", clientSecret);
			mBody.set("data", data);

			data.set("chatroom", clientId);
		} catch (JsonException e) {
			throw new DeltaException(e);
		}
	}
	
}
