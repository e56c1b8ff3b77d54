package co.draverix.delta;

import org.json.JSONException;

/**
 * Operation which also carries a version number in its envelope.
 */
public abstract class VersionedDeltaOperation extends DeltaOperation {

    /**
     * The version goes into the envelope, beside action and key, not into body.
     */
    public VersionedDeltaOperation(String action, int version) throws DeltaException {
        super(action);

        try {
            envelope.put("version", version);
        } catch (JSONException e) {
            throw new DeltaException(e);
        }
    }
}
