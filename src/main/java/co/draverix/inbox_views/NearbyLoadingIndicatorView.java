/*
 * Draws a filled circle that either pulses or stays still. While animated, the radius swings
 * between 20% and 100% of half the width and the view redraws on every frame. When it is disabled,
 * not animated, or in the layout editor, it draws a still circle inset by 2 dp. The color comes
 * from the nliColor attribute (default inbox_red2), and the disabled color is used only when the
 * view is both disabled and not animated.
 */
package co.draverix.inbox_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import unnamed.UiUtils;

public class NearbyLoadingIndicatorView extends View {
    /**
     * Radius limits are fractions of the canvas's half width.
     */
    private static final float  MAX_RADIUS       = 1.0f;
    private static final float  MIN_RADIUS       = .2f;
    /**
     * Each grow or shrink takes 750 ms, so one full pulse takes 1500 ms.
     */
    private static final long   HALF_ANIMATION_TIME = 750;

    private static Interpolator CIRCLE_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    private Paint mPaint;
    private boolean mDisabled;
    private boolean mAnimated;
    private float mPadding;
    private int mBackgroundColor;
    private int mDisabledColor;

    public NearbyLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPadding = UiUtils.dpToPx(2);
        // These setters run before the colors are read, so the updateColor call at the end of the
        // constructor is the one that sets the real color.
        setDisabled(false);
        setAnimated(true);
        mDisabledColor = getResources().getColor(R.color.disabled_text);

        TypedArray a = getContext().getTheme()
                .obtainStyledAttributes(attrs, R.styleable.NearbyLoadingIndicatorView, 0, 0);
        try {
            //noinspection deprecation
            mBackgroundColor = a.getColor(R.styleable.NearbyLoadingIndicatorView_nliColor, getResources().getColor(R.color.inbox_red2));
        } finally {
            a.recycle();
        }
        updateColor();
    }

    public void setDisabled(boolean disabled) {
        mDisabled = disabled;
        updateColor();
    }

    public void setAnimated(boolean animated) {
        mAnimated = animated;
        updateColor();
    }

    private void updateColor() {
        // A view that is disabled but still animated keeps the normal color, while onDraw draws it
        // as a still circle.
        int color = (mDisabled && !mAnimated) ? mDisabledColor : mBackgroundColor;
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float centerX = canvas.getWidth() / 2.0f;
        float centerY = canvas.getHeight() / 2.0f;

        // Animate if we are animating, not in the android studio editor, and it has not been
        // disabled
        if (isInEditMode() || mDisabled || !mAnimated) {
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, canvas.getWidth() / 2.0f - mPadding, mPaint);
        } else {
            long millis = System.currentTimeMillis();
            // Each 750 ms period alternates direction. At 1000 ms the fraction is 0.333 in an odd
            // period, so it stays 0.333 (growing). At 500 ms it is 0.667 in an even period, giving
            // 1 - 0.667 = 0.333 (shrinking).
            float percentLeft = (millis % HALF_ANIMATION_TIME) / (float) HALF_ANIMATION_TIME;
            float intoAnimation = ((millis / HALF_ANIMATION_TIME) % 2 == 0 ?
                    1.0f - percentLeft :
                    percentLeft);
            float percentThrough = isInEditMode() ? .9f : intoAnimation;
            float percentOfMax = CIRCLE_INTERPOLATOR.getInterpolation(percentThrough);
            // Maps the eased fraction onto the radius range. With 0.5 the result is 0.8 × 0.5 +
            // 0.2 = 0.6, which is 30 px when the canvas is 100 px wide.
            float radius = (MAX_RADIUS - MIN_RADIUS) * percentOfMax + MIN_RADIUS;
            float finalRadius = radius * centerX;

            canvas.save();
            canvas.translate(centerX, centerY);
            mPaint.setAlpha(255);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(0, 0, finalRadius, mPaint);
            // Requests the next frame, so the pulse continues for as long as this branch is taken.
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
