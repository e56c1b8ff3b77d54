/*
 * Picks an implementation by platform version and passes the transition's capture and animator
 * calls to it: ad on API 19 and above, ac below. A positive i goes to the constructor that takes
 * it, and zero or less selects the one without.
 */
package unnamed;

import android.animation.Animator;
import android.os.Build;
import android.view.ViewGroup;

public final class CompatTransition extends bh {
    public CompatTransition(int i) {
        super(true);
        if(Build.VERSION.SDK_INT >= 19) {
            if(i > 0) {
                this.mImpl = new ad(this, i);
            } else {
                this.mImpl = new ad(this);
            }
        } else if(i > 0) {
            this.mImpl = new ac(this, i);
        } else {
            this.mImpl = new ac(this);
        }

    }

    /**
     * -1 selects the constructors that take no value.
     */
    public CompatTransition() {
        this(-1);
    }

    public void captureEndValues(bd values) {
        this.mImpl.b(values);
    }

    public void captureStartValues(bd values) {
        this.mImpl.c(values);
    }

    public Animator createAnimator(ViewGroup sceneRoot, bd startValues, bd endValues) {
        return this.mImpl.a(sceneRoot, startValues, endValues);
    }
}
