package co.draverix.inbox_drawings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Stack;

import co.draverix.messenger.R;
import unnamed.Drawing;
import unnamed.Stroke;
import de.greenrobot.event.EventBus;

/**
 * A canvas for drawing strokes into a scaled offscreen bitmap, with undo and redo.
 */
public class DrawingCanvasView extends View {

    /**
     * The offscreen bitmap is 1.5 times the view size and its canvas is scaled to match, so
     * strokes use view coordinates. For example, a 400x300 view gets a 600x450 bitmap.
     */
    private static float drawingScale = 1.5f;
    private float strokeWidth = getResources().getDimension(R.dimen.drawing_line_width);

    Drawing drawing;
    private Bitmap bitmap;
    private Canvas canvas;
    private EventBus eventBus;

    /** Touch event handling enabled. */
    private boolean touchEnabled = true;

    /** {@code true} if bitmap data does not match in-memory data, and need recomputation. */
    boolean isDirty;

    private Stroke currentStroke;

    private int brushColor, brushSize;

    private Paint strokePaint;
    private Paint eraserPaint;
    private Paint bitmapPaint;

    /** Strokes removed by undo, kept for redo. */
    private Stack<Stroke> redoStack;

    /** Used for repeating the undo/redo actions with long press. */
    int repeatCount;
    Runnable repeatRunnable;
    long repeatDelay;

    public DrawingCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraserPaint.setStrokeCap(Paint.Cap.ROUND);

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);

        redoStack = new Stack<>();
        drawing = new Drawing();
        repeatDelay = 500;
    }

    /** Safely deallocates resource consuming drawing data. */
    private void releaseBitmaps() {
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = null;
        }

        if (canvas != null) {
            canvas.setBitmap(null);
            canvas = null;
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        int w = getWidth(), h = getHeight();
        if (bitmap == null && w != 0 && h != 0) {
            // Reattached at the same size, so onSizeChanged does not recreate the bitmap.
            bitmap = Bitmap.createBitmap((int) (w * drawingScale), (int) (h * drawingScale), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            canvas.scale(drawingScale, drawingScale);
            isDirty = true;
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseBitmaps();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        releaseBitmaps();

        if (w != 0 && h != 0) {
            // A zero width or height leaves bitmap and canvas null after the release above.
            bitmap = Bitmap.createBitmap((int) (w * drawingScale), (int) (h * drawingScale), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            canvas.scale(drawingScale, drawingScale);
            isDirty = true;

            if (drawing != null) {
                // Rescales the existing strokes to the new view size.
                drawing = Drawing.scaleToFit(drawing, w, h);
            }
        }
    }

    /** Enables or disables touch events for drawing. */
    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    /** Sets a given event bus, or null to disable event posting. */
    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
        postState(false);
    }

    /** Sets the current size and color of the pen. */
    public void setBrush(int size, int color) {
        this.brushSize = size;
        this.brushColor = color;
    }

    /** Sets the given {@link Drawing} model. */
    public void setCopiedDrawing(Drawing copied) {
        this.drawing = Drawing.scaleToFit(copied, getWidth(), getHeight());
        redoStack.clear();
        this.isDirty = true;
        postState(true);
        invalidate();
    }

    /** {@inheritDoc} */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        if (touchEnabled) {
            handled = true;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    float x = event.getX(), y = event.getY();
                    currentStroke = new Stroke();
                    currentStroke.addPoint(x, y, true);
                    currentStroke.color = brushColor;
                    // The brush size is kept in the stroke's paintIndex.
                    currentStroke.paintIndex = brushSize;
                    currentStroke.strokeWidth = strokeWidth;
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int N = event.getHistorySize();
                    // Moves can be batched, so historical points are added first to keep the
                    // stroke's full path.
                    for(int i = 0; i < N; i++)
                    {
                        addPoint(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    addPoint(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_CANCEL:
                    currentStroke = null;
                    // The in-progress stroke was drawn straight into the bitmap, so a rebuild is
                    // needed to remove it.
                    isDirty = true;
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    currentStroke.addPoint(event.getX(), event.getY(), true);
                    drawing.paths.add(currentStroke);
                    // A finished stroke is appended to the bitmap directly instead of replaying
                    // the whole drawing.
                    Stroke.drawStroke(canvas, currentStroke);
                    currentStroke = null;
                    invalidate();
                    postState(true);
                    // A new stroke ends the redo history.
                    redoStack.clear();
                    break;
            }
        }

        return handled;
    }

    private void addPoint(float x, float y) {
        currentStroke.addPoint(x, y, true);
        invalidate();
    }

    /** Returns the drawing, updated with the current view size and stroke width. */
    public Drawing getDrawing() {
        drawing.width = getWidth();
        drawing.height = getHeight();
        // The scale field records the stroke width.
        drawing.scale = strokeWidth;
        return drawing;
    }

    /** Posts an updated {@link UndoRedoState} event. */
    final void postState(boolean added) {
        if (eventBus != null) {
            eventBus.post(new UndoRedoState(drawing.paths.size(), redoStack.size(), added));
        }
    }

    /** Removes the last stroke of the {@link #drawing} and keeps it for redo.
        @return {@code true} if an undo was performed. */
    public final boolean undo() {
        boolean handled;
        // Returning false also stops the repeating long-press runnable.
        if (!touchEnabled) {
            handled = false;
        } else if (!drawing.paths.isEmpty()) {
            Stroke removedPath = drawing.paths.remove(drawing.paths.size() - 1);
            redoStack.push(removedPath);
            isDirty = true;
            invalidate();
            postState(false);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /** Restores the last undone stroke and draws it into the {@code bitmap} cache.
        @return {@code true} if a redo was performed. */
    public final boolean redo() {
        boolean handled = false;
        if (touchEnabled && !redoStack.isEmpty()) {
            Stroke stroke = redoStack.pop();
            drawing.paths.add(stroke);
            // A redone stroke becomes the last one, so drawing it on top of the cache keeps the
            // stroke order without a rebuild.
            Stroke.drawStroke(canvas, stroke);
            invalidate();
            postState(true);
            handled = true;
        }
        return handled;
    }

    /** {@inheritDoc} */
    @Override
    protected void onDraw(Canvas canvas) {
        if (isDirty) {
            // CLEAR mode wipes the whole bitmap to transparent before the replay.
            this.canvas.drawPaint(eraserPaint);
            isDirty = false;
            strokePaint.setStyle(Paint.Style.STROKE);
            for (Stroke path : drawing.paths) {
                Stroke.drawStroke(this.canvas, path);
            }
        }

        if (currentStroke != null) {
            Stroke.drawStroke(this.canvas, currentStroke);
        }

        // Undoes the drawingScale upscaling so the bitmap is drawn at view size, with filtering
        // from bitmapPaint.
        canvas.scale(1 / drawingScale, 1 / drawingScale);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
    }

    /** Describes the undo/redo state of this canvas. */
    public static final class UndoRedoState {
        int undoCount, redoCount;
        /** {@code true} if a stroke was drawn, redone or a drawing was set, {@code false} otherwise. */
        private boolean added;

        public UndoRedoState(int undoCount, int redoCount, boolean added) {
            this.undoCount = undoCount;
            this.redoCount = redoCount;
            this.added = added;
        }
    }
}
