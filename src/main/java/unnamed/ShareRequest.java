package unnamed;

public final class ShareRequest extends KeyedOperation {
	private JsonObject data;
	
	/**
	 * Body gets feature, channel, campaign and a nested data object that holds chatroomId as
	 * chatroom.
	 */
	public ShareRequest(String channel, String feature, String campaign, String chatroomId) throws DeltaException {
		super("share");
		try {
			data = new JsonObject();
			
			mBody.set("feature", feature);
			mBody.set("channel", channel);
			mBody.set("campaign", campaign);
			mBody.set("data", data);

			data.set("chatroom", chatroomId);
		} catch (JsonException e) {
			throw new DeltaException(e);
		}
	}
	
}
