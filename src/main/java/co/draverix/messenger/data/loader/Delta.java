/*
 * Describes one change to a list as an immutable pair of a change type and an index.
 */
package co.draverix.messenger.data.loader;

/**
 * One change to a list handed to a DataListener: the kind of change and the position it touched.
 */
public class Delta {
    public static final int MODIFIED = 0;
    public static final int REMOVED = 1;
    public static final int ADDED = 2;

    private final int mChangeType;
    private final int mIndex;

    /**
     * The constructor is private, so instances come only from added, modified and removed, and the
     * change type is always one of the three constants.
     */
    private Delta(int changeType, int index) {
        mChangeType = changeType;
        mIndex = index;
    }

    public static Delta added(int index) {
        return new Delta(ADDED, index);
    }

    public static Delta modified(int index) {
        return new Delta(MODIFIED, index);
    }

    public static Delta removed(int index) {
        return new Delta(REMOVED, index);
    }

    public int getChangeType() {
        return mChangeType;
    }

    public int getIndex() {
        return mIndex;
    }

    @Override
    public String toString() {
        // For example, Delta.removed(3) prints "Delta{changeType=1, index=3}", with the type as a
        // bare number.
        return "Delta{changeType=" + mChangeType + ", index=" + mIndex + "}";
    }
}
