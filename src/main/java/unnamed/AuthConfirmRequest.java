/*
 * Builds an auth.confirm operation: the parent adds the device object and turns authentication
 * off, then language, challenge and code join the body.
 */
package unnamed;

public final class AuthConfirmRequest extends DeviceAuthRequest {

    public AuthConfirmRequest(String code, String challenge, String language, JsonObject json) throws DeltaException {
    	super("auth.confirm", json);
    	try {
    		mBody.set("language", language);
			mBody.set("challenge", challenge);
			mBody.set("code", code);
		} catch (JsonException e) {
			throw new DeltaException(e);
		}
    }
    
}
