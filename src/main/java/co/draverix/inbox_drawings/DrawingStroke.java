/*
 * A stroke is an android Path together with the raw points that built it, so it can be drawn whole
 * or replayed point by point. addPoint stores a point and extends the path with a smoothed cubic
 * curve. emitSegment re-adds the segment for one stored index, which is how Drawing.step rebuilds
 * paths during replay. Two shared static paints serve normal strokes (index 0) and erasing strokes
 * (index 1, CLEAR mode).
 */
package co.draverix.inbox_drawings;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import java.util.ArrayList;

public class DrawingStroke extends Path
{
	public static Paint[] paints = createPaints();

	public int color;
	public int paintIndex;
	public float width;

	public ArrayList<PointF> points;

	public DrawingStroke()
	{
		points = new ArrayList<PointF>();
	}

	public void addPoint(final float x, final float y, boolean ignoreNearPoints)
	{
		// With ignoreNearPoints set, a point within 5 px of the last one (squared distance under
		// 25) is dropped.
		if (!ignoreNearPoints || points.isEmpty() || !isNear(x, y, points.get(points.size() - 1)))
		{
			final PointF p = new PointF(x, y);

			points.add(p);
			final int size = points.size();
			if (size == 1)
			{
				super.moveTo(x, y);
			}
			else if (size != 2)
			{
				// compute curve
				addCurveTo(points.get(size - 3), points.get(size - 2), points.get(size - 1));
			}
		}
	}

	public int getPointCount()
	{
		return points.size();
	}

	public void emitSegment(int index)
	{
		if (index == 0)
		{
			final PointF point = points.get(index);
			moveTo(point.x, point.y);
		}
		else if (index != 1)
		{
			addCurveTo(points.get(index - 2), points.get(index - 1), points.get(index));
		}
	}

	private void addCurveTo(final PointF pointA, final PointF pointB, final PointF pointC)
	{
		// Controls sit at 1/3 and 2/3 of A→B, and the curve ends midway between 2/3 of A→B and 1/3
		// of B→C. For example, A=(0,0), B=(3,0), C=(3,3) give controls (1,0) and (2,0) and an end
		// at (2.5,0.5).
		float interp1X = interpolate(pointA.x, pointB.x, 1);
		float interp1Y = interpolate(pointA.y, pointB.y, 1);
		float interp2X = interpolate(pointA.x, pointB.x, 2);
		float interp2Y = interpolate(pointA.y, pointB.y, 2);
		float interp3X = interpolate(pointB.x, pointC.x, 1);
		float interp3Y = interpolate(pointB.y, pointC.y, 1);
		float mid1X = midpoint(interp2X, interp3X);
		float mid1Y = midpoint(interp2Y, interp3Y);
		cubicTo(interp1X, interp1Y, interp2X, interp2Y, mid1X, mid1Y);
	}

	private static boolean isNear(final float x, final float y, final PointF point)
	{
		final float dx = point.x - x;
		final float dy = point.y - y;
		return (dx * dx + dy * dy) < (5 * 5);
	}

	private static float interpolate(float start, float end, int numerator)
	{
		final int denominator = 3;
		return start + (end - start) / denominator * numerator;
	}

	private static float midpoint(float start, float end)
	{
		return (start + end) / 2;
	}

	public static Paint[] createPaints()
	{
		int length;
		Paint[] paints;

		length = 2;
		paints = new Paint[length];

		{
			final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paints[0] = paint;
		}
		{
			final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			paints[1] = paint;
		}
		return paints;
	}

	public static void draw(final Canvas canvas, final DrawingStroke stroke)
	{
		// paints are shared across strokes, so color, width and style are set again on each call;
		// the erasing paint needs no color because CLEAR ignores it.
		Paint paint = paints[stroke.paintIndex];
		if (stroke.paintIndex == 0)
		{
			paint.setColor(stroke.color);
		}
		paint.setStrokeWidth(stroke.width);

		// A one-point path holds only a moveTo, so the stroke is drawn as a filled dot whose
		// diameter is the stroke width.
		if (stroke.points.size() == 1)
		{
			paint.setStyle(Paint.Style.FILL);
			final PointF point = stroke.points.get(0);
			canvas.drawCircle(point.x, point.y, stroke.width / 2, paint);
		}
		else
		{
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawPath(stroke, paint);
		}
	}
}
