/*
 * Draws a filled dot in the view's color, with a translucent ring that grows outward from the
 * centre and fades, repeating every ANIMATION_TIME milliseconds. Each onDraw works out the phase
 * from the wall clock and then schedules the next frame, so the animation keeps running while the
 * view is drawn. When the view is disabled or in the layout editor, only the dot is drawn and no
 * further frame is requested; when disabled, the dot uses the disabled color.
 */
package co.draverix.inbox_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public class NearbyPulseView
        extends View {
    private static final String TAG = "NearbyPulseView";

    private static final long ANIMATION_TIME = 3000L;
    private static final float MIN_RADIUS = 0.25f;
    private static final float MAX_RADIUS = 1.0f;
    private static final float MIN_ALPHA_MULTIPLICATOR = 0.2f;
    private static final float MAX_ALPHA_MULTIPLICATOR = 1.0f;
    private static final float INNER_RADIUS = 0.5f;
    private static Interpolator CIRCLE_INTERPOLATOR;
    static {
        CIRCLE_INTERPOLATOR = new DecelerateInterpolator();
    }

    /**
     * 1 is Paint.ANTI_ALIAS_FLAG, so the circles get smooth edges.
     */
    private Paint mPaint = new Paint(1);
    private int mBackgroundColor;
    private int mDisabledColor;
    private boolean mDisabled;

    public NearbyPulseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDisabledColor = getResources().getColor(R.color.disabled_text);

        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.NearbyPulseView, 0, 0);
        try {
            mBackgroundColor = a.getColor(R.styleable.NearbyPulseView_npvColor, getResources().getColor(R.color.inbox_red2));
            // Must come after mBackgroundColor is read, because updateColor chooses between that
            // color and mDisabledColor.
            setDisabled(a.getBoolean(R.styleable.NearbyPulseView_npvDisabled, false));
        } finally {
            a.recycle();
        }
    }


    public void setDisabled(boolean disabled) {
        mDisabled = disabled;
        updateColor();
    }

    private void updateColor() {
        int color = mDisabled ? mDisabledColor : mBackgroundColor;
        this.mPaint.setColor(color);
        invalidate();
    }


    public void onDraw(Canvas canvas) {
        float centerX = canvas.getWidth() / 2.0f;
        float centerY = canvas.getHeight() / 2.0f;
        if (isInEditMode() || mDisabled) {
            this.mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, centerX * INNER_RADIUS, this.mPaint);
            return;
        }

        // Gives the phase in [0, 1) within the current 3000 ms cycle. For example, 1500 ms into
        // the cycle gives 0.5, which the decelerate curve turns into 0.75.
        float normalizedTime = (System.currentTimeMillis() % ANIMATION_TIME) / (float) ANIMATION_TIME;

        if (isInEditMode()) {
            normalizedTime = 0.9f;
        }

        float interpolatedTime = CIRCLE_INTERPOLATOR.getInterpolation(normalizedTime);
        int circleAlpha = getCircleAlpha(interpolatedTime);
        canvas.save();
        canvas.translate(centerX, centerY);
        this.mPaint.setStyle(Paint.Style.FILL);
        // Makes the dot fully opaque again, because the previous frame left the paint at the
        // ring's alpha.
        this.mPaint.setAlpha(255);
        canvas.drawCircle(0.0f, 0.0f, centerX * INNER_RADIUS, this.mPaint);

        this.mPaint.setAlpha(circleAlpha);

        // The ring's radius grows from a quarter of centerX to all of it. At an interpolated 0.75
        // it is 0.25 + 0.75 * 0.75 = 0.8125 times centerX. Both circles scale with the width only.
        canvas.drawCircle(0.0f, 0.0f, centerX * (MIN_RADIUS + interpolatedTime * (MAX_RADIUS - MIN_RADIUS)), this.mPaint);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    private int getCircleAlpha(float interpolatedTime) {
        // Clamping to at least 0.2 caps the ring's alpha at 204 early in the cycle. At 0.75 the
        // alpha is (1 - 0.75) * 255 = 63, and it falls toward 0 as the cycle ends.
        if (interpolatedTime < MIN_ALPHA_MULTIPLICATOR) {
            interpolatedTime = MIN_ALPHA_MULTIPLICATOR;
        }
        if (interpolatedTime > MAX_ALPHA_MULTIPLICATOR) {
            interpolatedTime = MAX_ALPHA_MULTIPLICATOR;
        }
        return (int) ((MAX_ALPHA_MULTIPLICATOR - interpolatedTime) * 255.0f);
    }
}
