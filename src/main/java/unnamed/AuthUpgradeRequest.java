/*
 * Builds an auth.upgrade operation that carries the device object plus a token, which is kept both
 * in the body and in a field.
 */
package unnamed;

public final class AuthUpgradeRequest extends DeviceAuthRequest {
    private String token;
	
	public AuthUpgradeRequest(String token, JsonObject json) throws DeltaException {		
		super("auth.upgrade", json);
		this.token = token;
		try {
			mBody.set("token", token);
		} catch (JsonException e) {
			throw new DeltaException(e);
		}
		// Repeats the parent's setting, so authentication stays off for this operation.
		setRequiresAuthentication(false);
	}
	
}
