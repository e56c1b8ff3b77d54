package unnamed;

/**
 * Keyed operation sent as version 1, whose body is a tree of paths.
 */
public abstract class BaseRequest extends VersionedRequest {

    public BaseRequest(String action) throws ApiException {
        super(action, 1);
    }

    /**
     * The object that holds the last segment of path, creating the missing ones before it.
     */
    protected JsonObject ensureParentPathExists(JsonObject root, String... path) {
        return JsonPathUtils.getParentNode(root, path);
    }

    /**
     * The object at the end of path, creating each missing segment.
     */
    protected JsonObject ensureFullPathExists(JsonObject root, String... path) {
        return JsonPathUtils.getOrCreateNode(root, path);
    }
}
