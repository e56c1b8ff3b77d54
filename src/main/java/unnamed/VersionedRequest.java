/*
 * Keyed operation that also stores an integer version in the root, beside action, key and body,
 * not inside the body.
 */
package unnamed;

/**
 * Operation with version
 */
public abstract class VersionedRequest extends KeyedOperation {
	
	public VersionedRequest(String action, int version) throws ApiException {
		super(action);
		try {
			mRoot.setInt(VERSION, version);
		} catch (JsonException e) {
			throw new ApiException(e);
		}
	}
	
}
