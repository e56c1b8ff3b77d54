/*
 * Stand-in for Fabric's Kit (io.fabric.sdk.android:fabric), which no registry here serves: the
 * base type of the kits the app hands to Fabric.with. It carries nothing.
 */
package io.fabric.sdk.android;

public abstract class Kit<Result> {
}
