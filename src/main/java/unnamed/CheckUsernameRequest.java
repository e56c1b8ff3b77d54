/*
 * Builds a check.username operation, which keeps the default of requiring authentication, with the
 * given username in its body.
 */
package unnamed;

public final class CheckUsernameRequest extends KeyedOperation {

	public CheckUsernameRequest(String username) throws DeltaException {
		super("check.username");

		try {
			mBody.set("username", username);
		} catch (JsonException e) {
			throw new DeltaException(e);
		}
	}
	
}
