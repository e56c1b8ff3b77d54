/*
 * Stand-in for Fabric's Logger (io.fabric.sdk.android:fabric), which no registry here serves.
 * Only the type Fabric.getLogger returns; the app calls nothing on it.
 */
package io.fabric.sdk.android;

public interface Logger {
}
