package co.draverix.messenger.data;

import java.io.Serializable;

/**
 * Storage of primitives, strings and Serializable objects under string keys. Put methods report
 * failure by returning false instead of throwing.
 */
public interface KeyValueStore {

    /**
     * Drops the whole store at once, so every key is gone afterwards.
     */
    void erase();

    boolean containsKey(String key);

    void removeKey(String key);

    /**
     * Deletes every key that getKeysByPrefix would list for the same prefix.
     */
    void removeKeysWithPrefix(String prefix);

    /**
     * Store the new value
     * @param key to lookup
     * @param value to place at key location
     * @return if successfully set
     */
    boolean putBoolean(String key, boolean value);

    /**
     * Returns defaultValue when the key is missing or cannot be read.
     */
    boolean getBoolean(String key, boolean defaultValue);

    /**
     * Store the new value
     *
     * @param key   to lookup
     * @param value to place at key location
     * @return if successfully set
     */
    boolean putInt(String key, int value);

    int getInt(String key, int defaultValue);

    /**
     * Store the new value
     *
     * @param key   to lookup
     * @param value to place at key location
     * @return if successfully set
     */
    boolean putLong(String key, long value);

    long getLong(String key, long defaultValue);

    /**
     * Store the new value
     *
     * @param key   to lookup
     * @param value to place at key location
     * @return if successfully set
     */
    boolean putString(String key, String value);

    /**
     * There is no default here, so callers must handle null for a missing or unreadable key.
     */
    String getString(String key);

    /**
     * Store a Serializable object
     *
     * @param key   to lookup
     * @param value to place at key location
     * @return true if succeeded, false otherwise
     */
    <T extends Serializable> boolean putObject(String key, T value);

    /**
     * Get an object stored in the key, if found
     *
     * @param key  to lookup
     * @param type to object type
     * @return object of type T, null if not found of fails
     */
    <T extends Serializable> T getObject(String key, Class<T> type);

    /**
     * Get an object stored in the key, if found
     *
     * @param key  to lookup
     * @param type to object type
     * @return object of type T
     * @throws Exception if the lookup fails
     */
    <T extends Serializable> T getObjectUnsafe(String key, Class<T> type) throws Exception;

    /**
     * Get an array of objects stored in the key, if found
     *
     * @param key  to lookup
     * @param type to object type
     * @return array of objects of type T, null if not found or fails
     */
    <T extends Serializable> T[] getArray(String key, Class<T> type);

    /**
     * Store a Serializable array of objects
     *
     * @param key   to lookup
     * @param value to place at key location
     * @return true if succeeded, false otherwise
     */
    <T extends Serializable> boolean putArray(String key, T[] value);

    /**
     * @return all the keys in the database that start with the given prefix
     */
    String[] getKeysByPrefix(String prefix);
}
