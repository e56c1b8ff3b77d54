/*
 * Transition set built once in its constructor, with a fixed ordering and three child transitions
 * added in sequence.
 */
package unnamed;

import android.annotation.TargetApi;

@TargetApi(14)
final class TransitionSetup extends TransitionSetBase {

    public TransitionSetup() {
        setOrdering(1);
        addTransition(new ModeTransition(2))
                .addTransition(new DefaultTransition())
                .addTransition(new ModeTransition(1));
    }

}
