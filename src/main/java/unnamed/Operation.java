/*
 * Holds an operation as a root JSON object, together with the settings that go with it. Built from
 * an action, the root gets that action and authentication is required. Built from existing JSON,
 * the root is used as given and authentication starts false. Subclasses add key, body and version
 * fields under the constant names declared here.
 */
package unnamed;

import java.io.Serializable;

/**
 * Base for all operations.
 */
public abstract class Operation implements Serializable {
	public static final String ACTION = "action";
	public static final String EPHEMERAL = "$ephemeral";
	public static final String KEY = "key";
	public static final String BODY = "body";
	public static final String ONLINE = "$online";

	/**
	 * This entire operation and all its contents in JSON
	 */
	public JsonObject mRoot;
	
	/**
	 * Timeout of this operation; -1 means the default timeout is used.
	 */
	protected long mTimeout = -1L;
	
	/**
	 * Whether this operation requires authentication; true when created from an action.
	 */
    protected boolean mRequiresAuthentication;

	public static final String VERSION = "version";
	
    protected Operation(JsonObject json) {
    	mRoot = json;
    }
    
    public Operation(String action) throws ApiException {
    	try {
			mRoot = new JsonObject();
			mRoot.set(ACTION, action);
		} catch (JsonException e) {
			throw new ApiException(e);
		}
    	mRequiresAuthentication = true;
    }
    
    public String getAction() {
		return mRoot.getString(ACTION, "");
    }
    
    public JsonObject getJSONOperation() {
    	return mRoot;
    }

    /**
     * Returns a new array only when both arrays are non-null; for example, {a} and {b,c} give
     * {a,b,c}. Otherwise the non-null array is returned itself, or null when both are null.
     */
    public String[] combinePaths(String[] previous, String[] paths) {
        if (previous != null) {
            if (paths != null) {
                String[] path = new String[previous.length + paths.length];
                System.arraycopy(previous, 0, path, 0, previous.length);
                System.arraycopy(paths, 0, path, previous.length, paths.length);
                return path;
            } else {
                return previous;
            }
        } else {
            return paths;
        }
    }

    public boolean doesRequireAuthentication() {
        return mRequiresAuthentication;
    }

    public void setRequiresAuthentication(boolean requiresAuthentication) {
        mRequiresAuthentication = requiresAuthentication;
    }

    public void setTimeout(long timeout) {
        mTimeout = timeout;
    }
    
    public long getTimeout() {
    	// A timeout of -1 falls back to 20000 ms; any other value, even 0 or a negative one, is
    	// returned as set.
    	final long DEFAULT_TIMEOUT = 20000L;
		return (mTimeout != -1) ? mTimeout : DEFAULT_TIMEOUT;
    }
}
