/*
 * Draws filled circles that grow one after another in a repeating cycle of colors, as an
 * indeterminate progress indicator. start() records a start time, and onDraw works out each
 * circle's color and size from the time elapsed modulo the animation length. While running, onDraw
 * posts another invalidate so the view redraws every frame. stop() records an end time, and onDraw
 * then shrinks the whole drawing through mRadiusPct over a short end phase before clearing that
 * time. A delayed start is a Handler runnable that stop() or a later startWithDelay() cancels.
 */
package co.draverix.inbox_views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

public class ExpandingProgressCircle extends View {

    private static final String TAG = "ExpandingProgressCircle";

    private static final int DEFAULT_ANIMATION_TIME_MS = 2000;
    /**
     * The palette needs at least two entries, because edit mode reads mColors[1] and the backdrop
     * wrap case reads mColors[length-2].
     */
    private static final int DEFAULT_COLORS[] = new int[]{
            0xFF2980B9,
            0xFF8E44AD,
            0xFFC0392B,
            0xFF16A085
    };

    private Paint mPaint;
    private float mRadius;
    /**
     * Scales every circle. It is 1 while running and falls toward 0 during the end phase.
     */
    private float mRadiusPct = 1.0f;

    private int mCenterX;
    private int mCenterY;

    private boolean mRunning;
    private long mStartTime;
    /**
     * A nonzero value marks the end phase, and isRunning() counts it as running.
     */
    private long mEndTime;

    private int mAnimationTime;
    /**
     * Length of the shrink phase after stop(): the animation time divided by twice the color
     * count.
     */
    private int mEndAnimationTime;

    private Interpolator mEndInterpolator;
    private Interpolator mInterpolator;
    private int mColors[];

    /**
     * postInvalidateOnAnimation is used from Jelly Bean on, and older versions fall back to
     * postInvalidate.
     */
    private boolean mInvalidateOnAnimaton;

    private final Handler mHandler;
    private Runnable mDelayedStartTask;

    public ExpandingProgressCircle(Context context) {
        super(context);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColors = DEFAULT_COLORS;
        mPaint.setColor(mColors[0]);
        mAnimationTime = DEFAULT_ANIMATION_TIME_MS;
        // With the default palette this is 2000 / (4 * 2) = 250 ms.
        mEndAnimationTime = mAnimationTime / (mColors.length * 2);
        mInterpolator = new OvershootInterpolator(3.0f);
        mEndInterpolator = BakedBezierInterpolator.getInstance();

        mInvalidateOnAnimaton = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;

        mHandler = new Handler();
    }

    public ExpandingProgressCircle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandingProgressCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mInterpolator = new OvershootInterpolator(3.0f);
        mEndInterpolator = BakedBezierInterpolator.getInstance();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        boolean scrollIndefinatelyEnabled = false;
        // A missing colorSchemee attribute and a NotFoundException from getIntArray both fall back
        // to the default palette.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ExpandingProgressCircle, 0, 0);
        try {
            mAnimationTime = a.getInt(R.styleable.ExpandingProgressCircle_animationTime, DEFAULT_ANIMATION_TIME_MS);
            scrollIndefinatelyEnabled = a.getBoolean(R.styleable.ExpandingProgressCircle_running, false);
            int colorsId = a.getResourceId(R.styleable.ExpandingProgressCircle_colorSchemee, -1);
            if(colorsId == -1) {
                mColors = DEFAULT_COLORS;
            } else {
                mColors = getResources().getIntArray(colorsId);
            }
        } catch (Resources.NotFoundException nfExcept) {
            mColors = DEFAULT_COLORS;
        } finally {
            a.recycle();
        }
        // Computed only after the palette is known, because it depends on the color count.
        mEndAnimationTime = mAnimationTime / (mColors.length * 2);
        mPaint.setColor(mColors[0]);

        mHandler = new Handler();

        // The running attribute starts the animation as soon as the view is created.
        if(scrollIndefinatelyEnabled) {
            start();
        }
    }

    /**
     * Does nothing if already running. Resetting mRadiusPct makes a restart during the end phase
     * draw at full size again.
     */
    public void start() {
        if(!mRunning) {
            mStartTime = AnimationUtils.currentAnimationTimeMillis();
            mRunning = true;
            mRadiusPct = 1.0f;
            postInvalidate();
        }
    }

    /**
     * Cancels any pending delayed start, so only the most recent delay takes effect.
     */
    public void startWithDelay(long delay) {
        if(mDelayedStartTask != null) {
            mHandler.removeCallbacks(mDelayedStartTask);
            mDelayedStartTask = null;
        }
        mDelayedStartTask = new Runnable() {
            @Override
            public void run() {
                // Cleared before start() so a later stop() has nothing left to remove.
                mDelayedStartTask = null;
                start();
            }
        };
        mHandler.postDelayed(mDelayedStartTask, delay);
    }

    /**
     * Cancels a pending delayed start, then switches a running animation into the end phase, which
     * onDraw plays out.
     */
    public void stop() {
        if(mDelayedStartTask != null) {
            mHandler.removeCallbacks(mDelayedStartTask);
            mDelayedStartTask = null;
        }
        if(mRunning) {
            mEndTime = AnimationUtils.currentAnimationTimeMillis();
            mRunning = false;
            postInvalidate();
        }
    }

    public boolean isRunning() {
        return mRunning || mEndTime > 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Compute an additional 10% margin in the circle's radius.
        int p_width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int p_height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        mCenterX = getPaddingLeft() + p_width / 2;
        mCenterY = getPaddingTop() + p_height / 2;
        // The radius is 0.8 of half the smaller side, so a 100x60 content area gives 24. The spare
        // room lets the overshoot interpolator push circles past mRadius.
        mRadius = 0.80f * Math.min(p_width, p_height) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The layout editor shows a static two-circle preview.
        if(isInEditMode()) {
            drawCircle(canvas, mColors[0], 0.25f);
            drawCircle(canvas, mColors[1], 0.5f);
        } else {
            if(getBackground() != null) {
                getBackground().draw(canvas);
            }

            if(isRunning()) {
                long time = AnimationUtils.currentAnimationTimeMillis();

                if(!mRunning) {
                    if(time-mEndTime < mEndAnimationTime) {
                        // endRun climbs from 0 to 1 across the end phase, and interpolating
                        // 1-endRun shrinks the drawing from full to zero. For example, 125 ms into
                        // a 250 ms phase gives endRun 0.5.
                        float endRun = ((time-mEndTime) % mEndAnimationTime) / (float)mEndAnimationTime;

                        mRadiusPct = mEndInterpolator.getInterpolation(1f-endRun);
                    } else {
                        // Clearing the end time makes isRunning() false, and returning before any
                        // invalidate is posted stops the frame loop.
                        mEndTime = 0;
                        return;
                    }
                }

                float slice = 1f / mColors.length;

                long runTime = (time-mStartTime) % mAnimationTime;
                long runNum = (time-mStartTime) / mAnimationTime;
                // Example with 4 colors and 2000 ms, 2600 ms after start: runNum 1, runTime 600,
                // currentRun 0.3, slice 0.25.
                float currentRun = runTime / (float)mAnimationTime;

                // After the first two slices, the color two slots behind the current one is drawn
                // at full size as a backdrop, wrapping around the palette. For example, currentRun
                // 0.3 gives prevColor 1, which selects the last color.
                if(time-mStartTime > mAnimationTime*slice*2) {
                    int prevColor = (int) (mColors.length * currentRun);
                    if (prevColor > 1) {
                        drawCircle(canvas, mColors[prevColor - 2], 1.0f);
                    } else if(prevColor == 1) {
                        drawCircle(canvas, mColors[mColors.length-1], 1.0f);
                    } else {
                        drawCircle(canvas, mColors[mColors.length-2], 1.0f);
                    }
                }

                // From the second cycle on, the last color's grow window wraps past the cycle end.
                // During the first slice it continues from 0.5 (currentRun 0) to 1 (currentRun
                // equal to slice).
                if(runNum > 0 && currentRun >= 0.0f && currentRun <= slice) {
                    drawCircle(canvas, mColors[mColors.length-1], (currentRun + slice) / (2 * slice));
                }

                // Color i grows from 0 to 1 while currentRun is between i*slice and i*slice +
                // 2*slice. Later colors are drawn over earlier ones, and the posted invalidate
                // schedules the next frame.
                for(int i=0;i<mColors.length;++i) {
                    float start = i * slice;
                    if(currentRun >= start && currentRun <= start + slice*2) {
                        drawCircle(canvas, mColors[i], (currentRun - start) / (2 * slice));
                    }
                    if(mInvalidateOnAnimaton) {
                        postInvalidateOnAnimation();
                    } else {
                        postInvalidate();
                    }
                }

                if(currentRun >= (mColors.length*slice) && currentRun <= 1.0f) {
                    drawCircle(canvas, mColors[mColors.length-1], (currentRun - (mColors.length*slice)) / (slice*2));
                }
            }
        }
    }

    /**
     * Radius is mRadius times mRadiusPct times the overshoot-interpolated percent, so a circle
     * briefly grows past mRadius before settling.
     */
    private void drawCircle(Canvas canvas, int color, float percent) {
        mPaint.setColor(color);
        canvas.drawCircle(mCenterX, mCenterY, mRadius*mRadiusPct* mInterpolator.getInterpolation(percent), mPaint);
    }
}
