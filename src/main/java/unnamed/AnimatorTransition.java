/*
 * Each constructor hands the am delegate and a new ae to the inherited a(...) method. Each
 * overridden method casts the inherited field a to ae, forwards its arguments unchanged and
 * returns the ae result.
 */
package unnamed;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.view.ViewGroup;

@TargetApi(14)
final class AnimatorTransition extends ak implements bj {
    public AnimatorTransition(am delegate) {
        this.a(delegate, new ae());
    }

    public AnimatorTransition(am delegate, int animation) {
        // The int argument goes straight to the ae constructor.
        this.a(delegate, new ae(animation));
    }

    @Override
    public final boolean a(bd visibility) {
        return ((ae) this.a).c(visibility);
    }

    @Override
    public final Animator a(ViewGroup sceneRoot, bd startValues, int startVisibility, bd endValues, int endVisibility) {
        return ((ae) this.a).a(sceneRoot, startValues, startVisibility, endValues, endVisibility);
    }

    @Override
    public final Animator b(ViewGroup sceneRoot, bd startValues, int startVisibility, bd endValues, int endVisibility) {
        return ((ae) this.a).b(sceneRoot, startValues, startVisibility, endValues, endVisibility);
    }
}
