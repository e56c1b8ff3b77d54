/*
 * Draws a horizontal progress bar as two rounded rectangles. The background track fills the padded
 * area, and the foreground bar is the track width times the progress fraction. Bounds are set in
 * onSizeChanged, and onDraw recomputes the bar's right edge, so setProgress only needs an
 * invalidate.
 */
package co.draverix.inbox_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class InboxProgressBar extends View {

    private static final String TAG = "InboxProgressBar";

    protected Paint mPaint;
    /**
     * A fraction of the track width. setProgress stores it unchanged.
     */
    protected float mProgress;
    protected float mRadius;
    protected int mForegroundColor;
    protected int mBackgroundColor;
    protected RectF mDrawingBounds;
    protected RectF mProgressBounds;

    /**
     * This constructor reads no attributes, so both colors stay 0 (transparent) and the corner
     * radius stays 0.
     */
    public InboxProgressBar(Context context) {
        super(context);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDrawingBounds = new RectF();
        mProgressBounds = new RectF();
    }

    public InboxProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.InboxProgressBar, 0, 0);
        mForegroundColor = ta.getColor(R.styleable.InboxProgressBar_foregroundColor, 0xFF888888);
        mBackgroundColor = ta.getColor(R.styleable.InboxProgressBar_backgroundColor, 0xFF000000);
        mRadius = ta.getDimension(R.styleable.InboxProgressBar_cornerRadius, 0.0f);
        ta.recycle();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mDrawingBounds = new RectF();
        mProgressBounds = new RectF();

        if(isInEditMode()) {
            // The layout editor previews the bar at 30%.
            mProgress = 0.3f;
        }
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    public int getForegroundColor() {
        return mForegroundColor;
    }

    public void setForegroundColor(int color) {
        mForegroundColor = color;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mDrawingBounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        mProgressBounds.set(mDrawingBounds);
        // For example, a track 200 px wide at progress 0.3 ends 60 px right of its left edge.
        mProgressBounds.right = mDrawingBounds.left + (mDrawingBounds.width()*mProgress);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        mPaint.setColor(mBackgroundColor);
        canvas.drawRoundRect(mDrawingBounds, mRadius, mRadius, mPaint);
        // Recomputed on every draw so changes from setProgress show without a size change.
        mProgressBounds.right = mDrawingBounds.left + (mDrawingBounds.width() * mProgress);
        mPaint.setColor(mForegroundColor);
        canvas.drawRoundRect(mProgressBounds, mRadius, mRadius, mPaint);
    }
}
