/*
 * Wraps an existing operation JSON, which must already carry a non-empty key.
 */
package unnamed;

public final class GenericRequest extends KeyedOperation {
	
	public GenericRequest(JsonObject json) {
		super(json);
	}
	
}
