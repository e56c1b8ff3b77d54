/*
 * Builds an auth.code operation whose body holds the phone number and the call boolean; any JSON
 * failure becomes a DeltaException.
 */
package unnamed;

public final class AuthCodeRequest extends KeyedOperation {
	
	public AuthCodeRequest(String phone, boolean call) throws DeltaException {
		super("auth.code");
		// Sent without authentication.
		setRequiresAuthentication(false);
		try {
			mBody.set("phone", phone);
			mBody.set("call", call);
		} catch (JsonException e) {
			throw new DeltaException(e);
		}
	}
	
}
