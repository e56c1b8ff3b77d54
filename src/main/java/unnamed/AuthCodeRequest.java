package unnamed;

public final class AuthCodeRequest extends KeyedOperation {
	
	public AuthCodeRequest(String code, boolean key) throws DeltaException {
		super("auth.code");
		// Sent without authentication. code goes under "phone" and key under "call".
		setRequiresAuthentication(false);
		try {
			mBody.set("phone", code);
			mBody.set("call", key);
		} catch (JsonException e) {
			throw new DeltaException(e);
		}
	}
	
}
