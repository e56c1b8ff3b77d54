/*
 * Key lookup contract; callers check contains before reading typed values.
 */
package unnamed;

public interface ConfigSource {

    boolean contains(String key);

    boolean getBoolean(String key);

    String getString(String key);

    int getInt(String key);
}
