/*
 * Builds a share.complete operation whose body holds the url; JSON errors become a DeltaException.
 */
package unnamed;

public final class ShareCompleteRequest extends KeyedOperation {

	public ShareCompleteRequest(String url) throws DeltaException {
		super("share.complete");
		
		try {
			mBody.set("url", url);
		} catch (JsonException e) {
			throw new DeltaException(e);
		}
	}
	
}
