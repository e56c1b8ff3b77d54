/*
 * Read access to one stored node: its name, path and child values.
 */
package co.draverix.delta;

public interface DeltaObject {

    public String getName();
    public String getString(String... relPath);
    public long getLong(long defaultValue, String... relaPath);
    public String getPath();
}
