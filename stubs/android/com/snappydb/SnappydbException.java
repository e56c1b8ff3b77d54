/*
 * Replacement for SnappyDB's exception (com.snappydb:snappydb-lib), whose native store does not
 * load on a JVM. Part of the on-disk key-value store in stubs/android/com/snappydb.
 */
package com.snappydb;

public class SnappydbException extends Exception {
    public SnappydbException(String message) {
        super(message);
    }

    public SnappydbException(String message, Throwable cause) {
        super(message, cause);
    }
}
