/*
 * Base for device auth operations: it sets the action, turns authentication off, and puts the
 * device JSON under body.device.
 */
package unnamed;

public class DeviceAuthRequest extends KeyedOperation {

    public DeviceAuthRequest(String action, JsonObject json) throws DeltaException {
    	super(action);
    	setRequiresAuthentication(false);
    	
    	try {
			mBody.set("device", json);
		} catch (JsonException e) {
			throw new DeltaException(e);
		}
    }
    
}
