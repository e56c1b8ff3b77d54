package co.draverix.delta;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * {@link co.draverix.delta.DeltaMutation} represents a mutation
 * to the state hierarchy. Can be constructed with a base path, and running
 * {@link #putValue(Object, String...)} and {@link #deleteKey(String...)} after will
 * append the given paths to the base.
 *
 * A mutation created via the no-args constructor can still have a base path set using
 * the {@link #setBasePath(String...)} method, which will affect all subsequent
 * {@link #putValue(Object, String...)} and {@link #deleteKey(String...)} calls.
 */
public class DeltaMutation extends ComplexDeltaOperation {

    /**
     * Both objects are attached to body in the constructor, so later writes into them show up in
     * the envelope without re-inserting.
     */
    private JSONObject mMerges, mDeletes;
    private String[] mBasePath;

    /**
     * Same as the no-args constructor followed by setBasePath(basePath).
     */
    public DeltaMutation(String... basePath) throws DeltaException {
        this();
        setBasePath(basePath);
    }

    public DeltaMutation() throws DeltaException {
        super("delta.mutation");

        mMerges = new JSONObject();
        mDeletes = new JSONObject();

        try {
            body.put("$merge", mMerges);
            body.put("$delete", mDeletes);
        } catch (JSONException e) {
            throw new DeltaException(e);
        }
    }

    /**
     * Merges value at base path + path. path must hold at least one segment; an empty path fails
     * on path.length - 1 and comes back as a DeltaException. Writing the same full path twice
     * keeps the last value.
     */
    public DeltaMutation putValue(Object value, String... path) throws DeltaException {
        try {
            String[] fullPath = concatPaths(mBasePath, path);
            JSONObject cursor = getOrCreateObject(mMerges, fullPath);

            // A Map is turned into a JSONObject so it is written as a nested object rather than as
            // the Map itself.
            if (value instanceof Map) {
                JSONObject json = new JSONObject((Map)value);
                cursor.put(path[path.length -1], json);
            } else {
                cursor.put(path[path.length -1], value);
            }
            return this;
        } catch (Exception e) {
            throw new DeltaException(e);
        }
    }

    /**
     * Marks base path + path for deletion with the value 1. Like putValue, it needs a non-empty
     * path.
     */
    public DeltaMutation deleteKey(String... path) throws DeltaException {
        try {
            String[] fullPath = concatPaths(mBasePath, path);
            JSONObject cursor = mDeletes;
            cursor = getOrCreateObject(cursor, fullPath);
            cursor.put(path[path.length -1], 1);
            return this;
        } catch (Exception e) {
            throw new DeltaException(e);
        }
    }

    /**
     * Walks every segment except the last, creating empty objects where needed, and returns the
     * parent of the last segment. A non-object value found on the way is replaced by a new object.
     */
    private JSONObject getOrCreateObject(JSONObject cursor, String... path)
            throws DeltaException {
        try {
            for (int i = 0; i < path.length -1; i++) {
                JSONObject candidate = cursor.optJSONObject(path[i]);
                if (candidate == null) {
                    candidate = new JSONObject();
                    cursor.put(path[i], candidate);
                }
                cursor = candidate;
            }
            return cursor;
        } catch (Exception e) {
            throw new DeltaException(e);
        }
    }

    /**
     * Stored by reference and read on each later put or delete. Entries already added keep the
     * path they were written under.
     */
    public void setBasePath(String... path) {
        mBasePath = path;
    }
}
