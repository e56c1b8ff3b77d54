package unnamed;

import android.text.TextUtils;

/**
 * Base for operations that carry a key and a body
 */
public abstract class KeyedOperation extends Operation {
	
	/**
	 * Key identifying this operation
	 */
    protected String mKey;
    
    /**
     * The main data carrier (JSON)
     */
    public JsonObject mBody;
    
	/**
     * Whether this operation ignores timeouts
	 */
    protected boolean mIgnoreTimeout;
    
    protected JsonObject mOperation;

    /**
     * Wraps received JSON. A missing or empty key fails with IllegalStateException before anything
     * is stored.
     */
    protected KeyedOperation(JsonObject json) {
    	super(json);

        String key = json.getString(KEY, "");
        if (TextUtils.isEmpty(key)) {
            throw new IllegalStateException("Key can not be empty when replacing root!");
        }

    	mKey = key;
    	mBody = json.getObject(BODY);
    }
    
    /**
     * Builds a new operation with a generated key and an empty body, both written into the root
     * JSON under KEY and BODY.
     */
    public KeyedOperation(String action) throws ApiException {
    	super(action);
    	try {
    		mKey = IdGenerator.generateKey();
    		mBody = new JsonObject();
    		mOperation = new JsonObject();
    		
    	    mRoot.set(KEY, mKey);
    	    mRoot.set(BODY, mBody);
    	} catch (JsonException e) {
    		throw new ApiException(e);
    	}
    }
    
	public JsonObject getBody() {
        return mBody;
    }

    public String getKey() {
        return mKey;
    }

    public boolean doesIgnoreTimeout() {
		return mIgnoreTimeout;
	}
	
	public void setIgnoreTimeout(boolean ignorePendingRequests) {
		mIgnoreTimeout = ignorePendingRequests;
	}

	/**
	 * Sets or clears the $online flag in the body.
	 */
	public void setOnlineOnly(boolean onlineOnly) {
        // Only true writes the flag. False removes it, so this method never writes $online as
        // false.
        if (onlineOnly) {
			try {
				mBody.set(ONLINE, true);
			} catch (JsonException e) {
				// A failed write is only logged, and the flag stays absent.
				e.printStackTrace();
			}
		} else {
        	mBody.remove(ONLINE);
        }
    }

	/**
	 * Sets or clears the $ephemeral flag in the body.
	 */
	public void setEphemeral(boolean ephemeral) {
		// Same rule as the online flag: true writes $ephemeral, false removes it.
		if (ephemeral) {
			try {
				mBody.set(EPHEMERAL, true);
			} catch (JsonException e) {
				e.printStackTrace();
			}
		} else {
			mBody.remove(EPHEMERAL);
		}
	}
}
