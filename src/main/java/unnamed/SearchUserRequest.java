/*
 * Builds a "search.user" operation whose body carries the query and paging values, and wraps any
 * JsonException in DeltaException.
 */
package unnamed;

/**
 * Convenience for searching users for requested query
 */
public final class SearchUserRequest extends KeyedOperation {
    public SearchUserRequest(String query, int page, int pageSize) throws DeltaException {
        super("search.user");
        try {
            mBody.put("query", query);
            // Page 0 gives skip 0; page 2 with size 20 skips 40.
            mBody.put("skip", page * pageSize);
            mBody.put("limit", pageSize);
        } catch (JsonException e) {
            throw new DeltaException(e);
        }
    }
}
