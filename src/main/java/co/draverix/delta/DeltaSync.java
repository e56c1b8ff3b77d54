/*
 * Sync request whose body carries an "offset" string. The no-argument constructor sends an empty
 * offset.
 */
package co.draverix.delta;

import org.json.JSONException;

public class DeltaSync extends DeltaOperation {

    public DeltaSync() throws DeltaException {
        this("");
    }

    public DeltaSync(String offset) throws DeltaException {
        super("delta.sync");
        try {
            body.put("offset", offset);
        } catch (JSONException e) {
            throw new DeltaException(e);
        }
    }
}
