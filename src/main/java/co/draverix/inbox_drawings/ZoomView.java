/*
 * Holds a single child, sized to a 3:4 portrait box, that it pans and zooms with two-finger
 * gestures by building up a Matrix and copying its translation and scale onto the child's view
 * properties. onInterceptTouchEvent takes the gesture from the child when a second finger lands,
 * and onTouchEvent turns changes in the fingers' midpoint and span into translate and scale steps.
 * On final lift, and in setZoom, clampMatrix keeps the scale between 1 and 5 and stops the child's
 * edges from leaving gaps inside the frame. onFinishInflate must run before measuring or touch
 * handling, because it sets the child. Pinches post PinchZoomEvent and clamping on lift posts
 * ZoomChangeEvent, so setEventBus must be called before a pinch is handled.
 */
package co.draverix.inbox_drawings;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import de.greenrobot.event.EventBus;

public class ZoomView extends FrameLayout {

	// our pos stuff
	private PointF lastMidpoint;
	/**
	 * Float.MIN_VALUE marks "no span baseline yet"; it is the smallest positive float, not a
	 * negative number.
	 */
	private float lastSpan = Float.MIN_VALUE;

	/**
	 * Scratch buffer shared by applyMatrix and clampMatrix for reading matrix entries.
	 */
	private float[] matrixValues = new float[9];

	// our event bus
	private EventBus eventBus;

	// the direct child of the view
	private View child;

	private boolean interceptEnabled = true;

	/**
	 * Only its X scale and translation entries ever reach the child.
	 */
	Matrix imageMatrix = new Matrix();

	public ZoomView(Context context, AttributeSet attrs)
	{
		super(context,attrs);
	}

	public void setInterceptEnabled(boolean interceptEnabled) {
		this.interceptEnabled = interceptEnabled;
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();

		if (getChildCount() > 1) {
			// Only one child can be moved, so a second child fails at inflation.
			throw new RuntimeException("ZoomView only supports on direct child");
		}

		child = getChildAt(0);

		((FrameLayout.LayoutParams)child.getLayoutParams()).gravity = Gravity.CENTER;

	}

	public void setEventBus(EventBus eventBus) {
		this.eventBus = eventBus;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		int childWidth;
		int childHeight;

		// Example: a 1080x1920 frame has ratio 0.5625, below 0.75, so the child is 1080x1440; a
		// 1440x1080 frame gives a child of 810x1080.
		float aspectRatio =  widthSize / (float) heightSize;
		final float TARGET_RATIO = 3f / 4f;

		if (aspectRatio >= TARGET_RATIO) {
			// height is limiting factor
			childHeight = heightSize;
			childWidth = (int) (heightSize * TARGET_RATIO);
		} else {
			// width is limiting factor
			childWidth = widthSize;
			childHeight = (int) (widthSize / TARGET_RATIO);
		}

		measureChildren(
				MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)
		);

		// The frame keeps the full size from its parent whatever the child's size.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if(interceptEnabled) {
			switch (ev.getActionMasked()) {
				// Only a second finger going down is intercepted, so single-finger touches stay
				// with the child.
				case MotionEvent.ACTION_POINTER_DOWN:
					return true;
			}
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean hasZoomed = false;
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_POINTER_UP:
				// A lifted finger moves the midpoint and span, so the next move starts a new baseline.
				lastSpan = Float.MIN_VALUE;
				lastMidpoint = null;
				break;
			case MotionEvent.ACTION_UP:
				lastSpan = Float.MIN_VALUE;
				lastMidpoint = null;
				// Clamping waits for the last finger to lift, so mid-gesture the child may be
				// panned or zoomed past its bounds.
				clampMatrix(true);
				break;
			case MotionEvent.ACTION_MOVE:
				// Single-finger moves change nothing here.
				if(event.getPointerCount() > 1) {
					if (lastMidpoint == null) {
						// first down
						lastMidpoint = midpoint(event);
					} else {
						// all the moves
						PointF currentMidpoint = midpoint(event);
						imageMatrix.postTranslate(currentMidpoint.x - lastMidpoint.x, currentMidpoint.y - lastMidpoint.y);
						lastMidpoint = currentMidpoint;
					}

					if (lastSpan == Float.MIN_VALUE) {
						lastSpan = spacing(event);
					} else {
						float currentSpan = spacing(event);

						float delta = (currentSpan - lastSpan);

						// Span changes of 10 px or less leave lastSpan untouched, so slow drift
						// builds up until it crosses the threshold.
						if (Math.abs(delta) > 10f) {
							if (delta < 0f || child.getScaleX() < 5f) {
								// The step is relative to the frame width: a span grown by 54 px
								// on a 1080 px wide frame gives 1.05.
								float scale = (1 + (delta / getWidth()));
								imageMatrix.postScale(scale, scale);
								lastSpan = currentSpan;
								hasZoomed = true;
							}
						}
					}
				}
				break;
		}
		applyMatrix(imageMatrix);

		if (hasZoomed) {
			eventBus.post(new PinchZoomEvent(child.getScaleX()));
		}
		return true;
	}

	public void setZoom(float zoom) {
		// Maps zoom 0 to scale 1 and zoom 1 to scale 5, divided by the child's current scale:
		// child at 2 and zoom 0.5 give target 3 and factor 1.5.
		float scaleFactor = (1f + (4*zoom)) / child.getScaleX();

		imageMatrix.postScale(scaleFactor, scaleFactor);

		// Clamps without posting, so no ZoomChangeEvent goes back to the caller.
		clampMatrix(false);
		applyMatrix(imageMatrix);
	}

	final void applyMatrix(Matrix matrix) {
		matrix.getValues(matrixValues);

		child.setTranslationX(matrixValues[Matrix.MTRANS_X]);
		child.setTranslationY(matrixValues[Matrix.MTRANS_Y]);

		// The child's scale is capped at 5 even if the matrix holds more; translation is copied
		// as-is.
		float scale = Math.min(matrixValues[Matrix.MSCALE_X], 5f);

		child.setScaleX(scale);
		child.setScaleY(scale);

		return;
	}

	private void clampMatrix(boolean allowPublish) {
		imageMatrix.getValues(matrixValues);

		// Gravity centres the child, so translation is measured from the centred position. The
		// scale stays between 1 and 5, matching the child's cap.
		float scale = Math.min(Math.max(matrixValues[Matrix.MSCALE_X], 1), 5f);
		float translateX = matrixValues[Matrix.MTRANS_X];
		float translateY = matrixValues[Matrix.MTRANS_Y];

		float scaledWidth = child.getWidth() * scale;
		if (scaledWidth <= getWidth()) {
			translateX = 0f;
		} else {
			// Position of the scaled child's left edge inside the frame. Example: frame 1080,
			// child 810 at scale 2 is 1620 wide, so the edge is at -270 + translateX; translateX
			// 400 leaves a 130 gap and is cut to 270.
			float leftOverflow = (getWidth() - scaledWidth) / 2f + translateX;
			if (leftOverflow > 0) {
				translateX -= leftOverflow;
			}

			// Right edge of the scaled child; if it sits inside the frame, the child is pushed
			// right to meet it.
			float rightOverflow = (getWidth()  + scaledWidth) / 2f + translateX;
			if (rightOverflow < getWidth()) {
				translateX += getWidth() - rightOverflow;
			}
		}

		float scaledHeight = (float) child.getHeight() * scale;
		if (scaledHeight <= getHeight()) {
			translateY = 0f;
		} else {
			float topOverflow = (getHeight() - scaledHeight) / 2f + translateY;
			if (topOverflow > 0) {
				translateY -= topOverflow;
			}

			float bottomOverflow = (scaledHeight + getHeight()) / 2f + translateY;
			if (bottomOverflow < getHeight()) {
				translateY += getHeight() - bottomOverflow;
			}
		}

		// Rebuilds the matrix from only the clamped scale and translation.
		imageMatrix.setScale(scale, scale);
		imageMatrix.postTranslate(translateX, translateY);

		// publish the clamped zoom level
		if (eventBus != null && allowPublish) {
			eventBus.post(new ZoomChangeEvent(scale));
		}
	}

	private static PointF midpoint(MotionEvent event) {
		PointF mid = new PointF();
		for(int i = 0; i < event.getPointerCount(); i++) {
			mid.x += event.getX(i);
			mid.y += event.getY(i);
		}
		mid.x /= event.getPointerCount();
		mid.y /= event.getPointerCount();
		return mid;
	}

	/**
	 * Only the first two pointers count towards the span.
	 */
	private static float spacing(MotionEvent event) {
		float x = event.getX(1) - event.getX(0);
		float y = event.getY(1) - event.getY(0);
		return (float) Math.sqrt(x * x + y * y);
	}

	public static final class PinchZoomEvent {

		private float level;

		float scale;

		public PinchZoomEvent(float level) {
			this.level = level;
			// Maps level 1..5 to 0..1, the inverse of setZoom: level 3 gives 0.5.
			scale = (level - 1) / 4f;
		}
	}

	public static final class ZoomChangeEvent {

		float scale;

		public ZoomChangeEvent(float scale) {
			this.scale = scale;
		}
	}
}
