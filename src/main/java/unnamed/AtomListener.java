/*
 * Callbacks DeltaEngine fires for each non-root atom: before-apply only for V1 mutations,
 * after-apply for V0 commands too.
 */
package unnamed;

public interface AtomListener {

    public void onAfterApplyAtom(AtomUpdate update);

    public void onBeforeApplyAtom(AtomUpdate update);
}
