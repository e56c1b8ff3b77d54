/*
 * Draws progress as a filled pie wedge from twelve o'clock, sweeping clockwise; progress 0.25
 * sweeps 90 degrees.
 */
package co.draverix.inbox_views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class CircularProgressView extends InboxProgressBar {

  private static final String TAG = "CircularProgressView";

  public CircularProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onDraw(Canvas canvas) {
    mPaint.setColor(mForegroundColor);
    canvas.drawArc(mDrawingBounds, -90f, mProgress * 360f, true, mPaint);
  }
}
