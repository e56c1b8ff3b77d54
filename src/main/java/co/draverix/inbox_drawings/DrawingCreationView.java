/*
 * Stacks a camera preview, a croppable background picture and a drawing canvas inflated from one
 * layout. setMode decides which child is visible and which takes touches, saving the background's
 * image matrix on entering crop mode and optionally restoring it on returning to drawing. The
 * undo/redo touch listener keeps its repeat state in fields of the canvas and steps through
 * canvas.undo or canvas.redo until the press ends or a step fails. Most other methods pass
 * straight through to the canvas or the background.
 */
package co.draverix.inbox_drawings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import co.draverix.inbox_views.CameraView;

import co.draverix.analytics.Analytics;
import co.draverix.messenger.R;
import unnamed.Drawing;
import de.greenrobot.event.EventBus;

/** Combines a camera preview, a croppable background picture and a drawing canvas. */
public class DrawingCreationView extends FrameLayout {

    CameraView camera;
    public DrawingCanvasView canvas;
    PictureCropView background;

    private String analyticsOrigin;

    /**
     * Current operating mode: -3 for camera, -2 for drawing, -1 for cropping the background.
     */
    private int mode;

    /** Image cropping matrix saved when entering crop mode, for restoring it afterwards. */
    private Matrix savedMatrix;

    public DrawingCreationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The children are inflated into this layout, so the findViewById lookups below need these
        // ids in view_drawing_creation.
        LayoutInflater.from(context).inflate(R.layout.view_drawing_creation, this, true);

        canvas = (DrawingCanvasView) findViewById(R.id.inbox_drawing_canvas);
        background = (PictureCropView) findViewById(R.id.inbox_drawing_background);
        camera = (CameraView) findViewById(R.id.inbox_drawing_camera);
    }

    /**
     * Mode -3 starts the camera preview and hides the background; -2 shows the background without
     * touch and stops the preview; -1 moves touch from the canvas to the background for cropping.
     * Any other value is only stored.
     */
    public void setMode(int mode, boolean restoreTransform) {
        this.mode = mode;
        switch (mode) {
            case -3:
                camera.setVisibility(VISIBLE);
                canvas.setTouchEnabled(true);
                background.setVisibility(INVISIBLE);
                camera.startPreview();
                break;
            case -2:
                canvas.setTouchEnabled(true);
                background.setTouchEnabled(false);
                background.setVisibility(VISIBLE);
                camera.setVisibility(INVISIBLE);
                // restoreTransform returns the background to the matrix saved on entering crop
                // mode; savedMatrix is cleared either way, so a later -2 cannot restore it again.
                if (restoreTransform && savedMatrix != null) {
                    background.setImageMatrix(savedMatrix);
                }
                savedMatrix = null;
                camera.stopPreview();

                // MSCALE_X is the horizontal scale of the image, for example 2.0 when it is drawn
                // at twice its size.
                float[] values = new float[9];
                background.getImageMatrix().getValues(values);
                Analytics.putProperty("drawingCreationImageScale", values[Matrix.MSCALE_X]);
                break;
            case -1:
                canvas.setTouchEnabled(false);
                background.setTouchEnabled(true);
                background.setVisibility(VISIBLE);
                camera.setVisibility(INVISIBLE);
                // Copied so later changes to the background's matrix do not alter the saved one.
                savedMatrix = new Matrix(background.getImageMatrix());
                camera.stopPreview();
            default:
                break;
        }
    }

    /** Returns the current mode: -3, -2 or -1. */
    public int getMode() {
        return mode;
    }

    public void setEventBus(EventBus eventBus) {
        canvas.setEventBus(eventBus);
    }

    /** Checks cropped image and path data. */
    public final boolean hasContent() {
        // getDrawing also writes the current width, height and stroke width onto the drawing as a
        // side effect.
        return hasBackground()
                || !canvas.getDrawing().paths.isEmpty();
    }

    /** Sets the analytics origin for various analytics events. */
    public void setAnalyticsOrigin(String path) {
        analyticsOrigin = path;
    }

    public String getCameraString() {
        return camera.isFrontFacing() ? "Front" : "Back";
    }

    /** Resets all drawing data, including cropped image and all path commands. */
    public final void clear() {
        // Marking the canvas dirty makes its next onDraw erase the bitmap and redraw from the now
        // empty path list; postState(false) reports the new counts.
        canvas.drawing.paths.clear();
        canvas.isDirty = true;
        canvas.postState(false);
        canvas.invalidate();

        background.setImagePath(null);
    }

    public String getBackgroundPath() {
        return background.getPath();
    }

    /** Creates a repeatable clickable for undo/redo long presses. */
    public final OnTouchListener createUndoRedoTouchListener(final int direction) {
        // 0 means undo; any other value means redo.
        final boolean isUndo = (direction == 0);
        return new OnTouchListener() {
            @Override
            public final boolean onTouch(final View v, MotionEvent event) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // drawableHotspotChanged exists from Lollipop on and moves the pressed-state
                    // hotspot to the touch point.
                    v.drawableHotspotChanged(event.getX(), event.getY());
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        canvas.repeatCount = 0;
                        // one step on each of the first four runs, four steps per run after that,
                        // repeating until nothing is left to undo or redo
                        canvas.repeatRunnable = new Runnable() {
                            @Override
                            public final void run() {
                                boolean success = true;
                                // repeatCount is compared before it is incremented, so runs with
                                // counts 0 to 3 take one step and later runs take four.
                                int max = canvas.repeatCount++ < 4 ? 1 : 4;
                                for (int i = 0; i < max; i++) {
                                    if (isUndo) {
                                        if (!canvas.undo()) {
                                            success = false;
                                            break;
                                        }
                                    } else {
                                        if (!canvas.redo()) {
                                            success = false;
                                            break;
                                        }
                                    }
                                }
                                // A step fails when there is nothing left to undo or redo or
                                // canvas touch is disabled, and then no further run is scheduled.
                                if (success) {
                                    canvas.postDelayed(this, canvas.repeatDelay);
                                }
                            }
                        };
                        // The first step runs at once, so a quick tap performs one step and leaves
                        // repeatCount at 1.
                        canvas.repeatRunnable.run();
                        v.setPressed(true);
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        // Removing the pending run stops the repetition when the press ends.
                        canvas.removeCallbacks(canvas.repeatRunnable);
                        int repeatCount = canvas.repeatCount;
                        v.setPressed(false);
                        // Example, with repeatDelay 500 ms, a hold of 1.2 s runs at 0, 500 and
                        // 1000 ms, leaving repeatCount 3 and reporting a press rather than a tap.
                        String action = repeatCount == 1
                                ? (isUndo ? "Canvas_Undo_Tapped" : "Canvas_Redo_Tapped")
                                : (isUndo ? "Canvas_Undo_Pressed" : "Canvas_Redo_Pressed");
                        Analytics.trackEventWithArgs(action, "Origin", analyticsOrigin);
                        break;
                    }
                }
                return true;
            }
        };
    }

    public CameraView getCamera() {
        return camera;
    }

    public void setBrush(int brushSize, int brushColor) {
        canvas.setBrush(brushSize, brushColor);
    }

    public void setCopiedDrawing(Drawing copied) {
        canvas.setCopiedDrawing(copied);
    }

    public Drawing getDrawing() {
        return canvas.getDrawing();
    }

    public final boolean hasBackground() {
        // Either a raw bitmap or an image path counts as a background.
        return background.getRawBitmap() != null
                || background.getPath() != null;
    }

    public void setBackgroundImage(String path) {
        background.setImagePath(path);
    }

    public void setBackgroundImage(Bitmap bitmap) {
        background.setCroppingBitmap(bitmap, null);
    }
}
