/*
 * Transition that picks its implementation by API level when constructed: TargetApi14Adapter below
 * API 19, otherwise ChangeBoundsTransition. Capturing start and end values and creating the
 * animator are all forwarded to that object in mImpl.
 */
package unnamed;

import android.animation.Animator;
import android.os.Build;
import android.view.ViewGroup;

public final class TransitionCompat extends TransitionBase {

	public TransitionCompat() {
		super(true);

		if (Build.VERSION.SDK_INT < 19) {
			mImpl = new TargetApi14Adapter(this);
		} else {
			mImpl = new ChangeBoundsTransition(this);
		}
	}

	@Override
	public void captureEndValues(TransitionValues transitionValues) {
		mImpl.b(transitionValues);
	}

	@Override
	public void captureStartValues(TransitionValues transitionValues) {
		mImpl.c(transitionValues);
	}

	@Override
	public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
		return mImpl.a(sceneRoot, startValues, endValues);
	}
}
