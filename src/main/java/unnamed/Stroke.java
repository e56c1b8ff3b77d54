package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import java.util.ArrayList;

/**
 * A single stroke: its points, color, width and brush, kept as a smoothed path.
 */
public final class Stroke extends Path {

    /**
     * Line color.
     */
    public int color;

    /**
     * Line width.
     */
    public float strokeWidth;

    /**
     * Brush style (0: pen, 1: eraser).
     */
    public int paintIndex;

    /**
     * Points that make up the stroke.
     */
    public ArrayList<PointF> points = new ArrayList<>();

    /**
     * Draws the stroke with its brush: a dot for a single point, otherwise the path.
     */
    public static void drawStroke(Canvas canvas, Stroke stroke) {
        // paintIndex indexes paints, so only 0 (pen) and 1 (eraser) are valid.
        Paint paint = paints[stroke.paintIndex];

        if (stroke.paintIndex == 0) {
            paint.setColor(stroke.color); //  ^^ pointless for eraser
        }
        // paints are shared statics, so width and style are set on every draw and stay set until
        // the next one.
        paint.setStrokeWidth(stroke.strokeWidth);

        // A lone point has no path segment, so it is drawn as a filled circle with diameter
        // strokeWidth.
        if (stroke.points.size() == 1) {
            paint.setStyle(Paint.Style.FILL);
            PointF point = stroke.points.get(0);
            canvas.drawCircle(point.x, point.y, stroke.strokeWidth / 2, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(stroke, paint);
        }
    }

    /**
     * The minimum squared distance between two points for them to both be included
     * in the vector path.
     */
    private static final float PEN_MIN_DSq = 5 * 5;

    /**
     * Add a new point; if skipIfTouching is set, points closer than PEN_MIN_DSq
     * to the previous one are dropped.
     */
    public void addPoint(float x, float y, boolean skipIfTouching) {
        if (skipIfTouching && !this.points.isEmpty()) {
            PointF lastPoint = this.points.get(this.points.size() - 1);
            float dx = lastPoint.x - x;
            float dy = lastPoint.y - y;
            // A step of (3,4) has squared distance 25 and is kept. A step of (3,3) has 18 and is
            // dropped.
            if (dx * dx + dy * dy < PEN_MIN_DSq) {
                return;  //  too close
            }
        }
        PointF newPoint = new PointF(x, y);
        this.points.add(newPoint);
        int curPointCount = this.points.size();
        if (curPointCount == 1) {
            /* The first point starts the path. */
            this.moveTo(newPoint.x, newPoint.y);
        } else if (curPointCount == 2) {
            /* Do nothing: can't draw a curve until three points. */
        } else {
            // Each new point adds one segment built from it and the two before it. The path trails
            // the newest point.
            PointF p0 = this.points.get(curPointCount - 3);
            PointF p1 = this.points.get(curPointCount - 2);
            PointF p2 = this.points.get(curPointCount - 1);
            this.addCurveTo(p0, p1, p2);
        }
    }

    /**
     * Adds a cubic Bezier segment with control points at the thirds of A-B,
     * ending halfway between the second third of A-B and the first third of B-C.
     */
    void addCurveTo(PointF A, PointF B, PointF C) {
        PointF c1 = new PointF(interpolate(A.x, B.x, 1),
                interpolate(A.y, B.y, 1));
        PointF c2 = new PointF(interpolate(A.x, B.x, 2),
                interpolate(A.y, B.y, 2));
        PointF c3 = new PointF(interpolate(B.x, C.x, 1),
                interpolate(B.y, C.y, 1));
        // For A=(0,0), B=(3,0), C=(3,3): c1=(1,0), c2=(2,0), c3=(3,1), and the segment ends at
        // (2.5,0.5).
        PointF C2 = new PointF((c2.x + c3.x) / 2, (c2.y + c3.y) / 2);
        this.cubicTo(c1.x, c1.y, c2.x, c2.y, C2.x, C2.y);
    }

    private static float interpolate(float start, float stop, int index) {
        int segmentCount = 3;
        // index 1 and 2 give the one-third and two-thirds points.
        float segment = (stop - start) / segmentCount;
        return start + (segment * index);
    }

    static {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStrokeCap(Paint.Cap.ROUND);
        Paint strokePaint = p;

        p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStrokeCap(Paint.Cap.ROUND);
        // CLEAR makes the covered pixels fully transparent.
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        Paint eraserPaint = p;

        // The array order matches paintIndex.
        paints = new Paint[] { strokePaint, eraserPaint };
    }

    public static Paint[] paints;
}
