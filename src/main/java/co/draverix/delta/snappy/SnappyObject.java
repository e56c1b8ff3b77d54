/*
 * Read-only view of one stored path. It keeps only the joined path string and reads each value
 * through SnappyWrapper.getValue on every call, so results reflect later writes and are null when
 * the lookup fails.
 */
package co.draverix.delta.snappy;

import co.draverix.delta.Delta;
import co.draverix.delta.DeltaObject;

import java.util.Arrays;

public class SnappyObject implements DeltaObject {

    private String mPath;

    private SnappyObject() {
    }

    public SnappyObject(String... key) {
        mPath = Delta.joinPath(Arrays.asList(key));
    }

    @Override
    public String getName() {
        // If the path has no ".", lastIndexOf gives -1 and the whole path is returned.
        int i = mPath.lastIndexOf(".");
        return mPath.substring(i + 1);
    }

    @Override
    public String getString(String... relPath) {
        return SnappyWrapper.getValue(childPath(relPath));
    }

    @Override
    public long getLong(long defaultValue, String... relPath) {
        String value = getString(relPath);
        long result = defaultValue;
        if (value != null) {
            try {
                result = Long.parseLong(value);
            } catch (NumberFormatException nfe) {
                // Decimal text is truncated toward zero, so "3.9" gives 3 and "-2.5" gives -2.
                // Text that is not a number at all still throws NumberFormatException from
                // parseDouble.
                result = Double.valueOf(Double.parseDouble(value)).longValue();
            }
        }
        return result;
    }

    private String childPath(String... childPath) {
        StringBuilder path = new StringBuilder(mPath);
        for (String p: childPath) {
            path.append(".").append(p);
        }
        return path.toString();
    }

    @Override
    public String getPath() {
        return mPath;
    }
}
