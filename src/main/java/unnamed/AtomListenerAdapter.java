/*
 * AtomListener with empty bodies, so subclasses override only the callback they need.
 */
package unnamed;

public class AtomListenerAdapter implements AtomListener {
    @Override
    public void onAfterApplyAtom(AtomUpdate update) {

    }

    @Override
    public void onBeforeApplyAtom(AtomUpdate update) {
    }
}
