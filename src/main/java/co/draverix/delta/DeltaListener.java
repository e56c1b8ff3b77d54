/*
 * Callback DeltaEngine invokes for each changed atom under a registered path.
 */
package co.draverix.delta;

public interface DeltaListener {
    void onAtomChanged(Atom atom);
}
