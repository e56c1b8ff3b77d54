/*
 * Draws a round live indicator that pulses while it is enabled and animated, and otherwise shows a
 * static filled dot. The pulse is driven by the wall clock rather than an animator. Each onDraw
 * computes a phase from the current time, draws a growing fill and a fading ring, and schedules
 * the next frame, so redrawing continues for as long as the view stays in the pulsing state.
 * setDisabled and setAnimated recolor the shared paint.
 */
package co.draverix.messenger.ui.live;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import co.draverix.inbox_views.R;

import unnamed.UiUtils;

/**
 * A circle indicating Live activity
 */
public class LiveIndicatorView extends View {

    private Paint paint;
    private float strokeWidth;
    private float inset;
    private static Interpolator decelerateInterpolator = new DecelerateInterpolator();
    private static Interpolator accelerateInterpolator = new AccelerateDecelerateInterpolator();

    //disabled field
    private boolean disabled;

    //enables the blinking
    private boolean animated;

    public LiveIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Both values are 2dp converted to pixels; the inset keeps the static dot 2dp inside the
        // view's edge.
        strokeWidth = UiUtils.dpToPx(2);
        inset = UiUtils.dpToPx(2);
        paint.setStrokeWidth(strokeWidth);
        setDisabled(false);
        setAnimated(true);
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
        updateColor();
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
        updateColor();
    }

    private void updateColor() {
        // Gray is used only when the view is disabled and not animated; a disabled but animated
        // view keeps the unread color and is drawn as the static dot.
        int colorId = R.color.unread_badge;
        if (disabled && !animated)
        {
            colorId = R.color.light_gray;
        }
        paint.setColor(getContext().getResources().getColor(colorId));
    }

    @Override
    public void onDraw(Canvas canvas) {
        float centerX = (float) canvas.getWidth() / 2;
        float centerY = (float) canvas.getHeight() / 2;

        // The edit-mode check keeps the layout preview on the static dot.
        if (!isInEditMode() && !disabled && animated) {
            long currentTime = System.currentTimeMillis();

            // Phase example: at 3250 ms, linear is 0.25, and since second 3 is odd it stays at
            // 0.25 (rising). At 4250 ms, second 4 is even, so linear becomes 0.75 (falling). The
            // result is a two-second triangle wave between 0 and 1.
            float linear = ((float) (currentTime % 1000)) / 1000f;
            if ((currentTime / 1000) % 2 == 0) {
                linear = 1 - linear;
            }
            if (isInEditMode()) {
                linear = 0.9f;
            }
            float accelerated = accelerateInterpolator.getInterpolation(linear);
            float decelerated = decelerateInterpolator.getInterpolation(linear);


            canvas.save();
            canvas.translate(centerX, centerY);

            paint.setAlpha(255);
            paint.setStyle(Paint.Style.FILL);
            // The fill radius runs from 40% to 95% of half the width as accelerated goes from 0 to
            // 1.
            canvas.drawCircle(0, 0, (0.4f + accelerated * 0.55f) * centerX, paint);

            paint.setStyle(Paint.Style.STROKE);

            // The ring fades as the phase rises: alpha is 255 at linear 0 and 0 at linear 1.
            int strokeAlpha = (int) (255 * (1 - decelerated));

            paint.setAlpha(strokeAlpha);
            // Half the stroke width is subtracted so that the ring's outer edge meets the view
            // bounds instead of being clipped.
            float radius = centerX - paint.getStrokeWidth() / 2;
            canvas.drawCircle(0, 0, radius, paint);

            // Requests the next frame to keep the pulse running; the static branch makes no such
            // request, so redrawing stops once pulsing ends.
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            paint.setStyle(Paint.Style.FILL);
            // The static dot's radius is half the width minus the inset.
            canvas.drawCircle(centerX, centerY, canvas.getWidth() / 2f - inset, paint);
        }
    }
}
