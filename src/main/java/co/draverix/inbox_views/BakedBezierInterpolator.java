/*
 * Shares one ease-in-out curve across all callers: the single instance forwards each
 * getInterpolation call to a bezier interpolator built once with the support library's
 * PathInterpolatorCompat, so no curve is rebuilt per animation.
 */
package co.draverix.inbox_views;

import android.support.v4.view.animation.PathInterpolatorCompat;
import android.view.animation.Interpolator;

/** Shared ease-in-out curve (cubic bezier 0.4, 0, 0.2, 1) for the progress animations. */
public final class BakedBezierInterpolator implements Interpolator {
    private static final BakedBezierInterpolator INSTANCE = new BakedBezierInterpolator();

    private final Interpolator curve = PathInterpolatorCompat.create(0.4f, 0f, 0.2f, 1f);

    public static BakedBezierInterpolator getInstance() {
        return INSTANCE;
    }

    private BakedBezierInterpolator() {
    }

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
