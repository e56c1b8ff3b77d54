/*
 * Replays a recorded drawing stroke by stroke on an offscreen bitmap taken from a shared pool,
 * then copies that bitmap onto the screen over an optional centred overlay image. loadDrawing
 * parses a file on a background thread and completes a Bolts task. play() then advances the
 * drawing on a 42 ms timer and invalidates the view. onDraw renders only the strokes from
 * nextPointIndex up to drawing.pathIndex, so the offscreen bitmap builds up across frames.
 * Whenever the bitmap is recreated or playback restarts, nextPointIndex and frameDrawn are reset
 * so that onDraw redraws from the first stroke.
 */
package co.draverix.inbox_drawings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import bolts.Task;
import bolts.TaskCompletionSource;
import timber.log.Timber;
import unnamed.ConfigRegistry;
import unnamed.Drawing;
import unnamed.Stroke;
import unnamed.ImageCache;

@SuppressWarnings("unused")
public class DrawingPlaybackView extends View {

    public boolean playing;
    public Drawing drawing;
    public ImageCache imageCache;

    private Canvas canvas;
    private Bitmap bitmap;

    public String drawingPath;

    private boolean frameDrawn;
    private long lastFrameTime;
    private int nextPointIndex;

    private int maxDrawingTime;
    private int drawingSpeed;

    private Paint paint = new Paint();

    private static Set<DrawingPlaybackView> activeViews = new HashSet<DrawingPlaybackView>();

    private boolean useLegacyFormat = true;
    /**
     * -1 means no size has been reported yet, and onAttachedToWindow checks for it before
     * obtaining a bitmap.
     */
    private int viewWidth = -1, viewHeight = -1;

    public Drawing.Stats getDrawingInfo() {
        return drawing != null ? drawing.getStats() : null;
    }


    public interface PlaybackListener {
        public void onPlaybackFinished();
    }

    private PlaybackListener listener;

    public DrawingPlaybackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawingPlaybackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // drawingSpeed is points per second and maxDrawingTime caps a whole playback in
        // milliseconds; together they set the per-point pace in play().
        drawingSpeed = ConfigRegistry.getInt("messagingDrawingSpeed", 200);
        maxDrawingTime = ConfigRegistry.getInt("messagingDrawingMaxTime", 6000);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        if(!isInEditMode()) {
            ensureBitmapSize(w, h);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A detach releases the bitmap, so re-attaching gets a new one once the size is known. The
        // index reset makes onDraw redraw every stroke up to pathIndex.
        if(viewHeight != -1 && viewWidth != -1) {
            ensureBitmapSize(viewWidth, viewHeight);
        }
        nextPointIndex = 0;
        frameDrawn = false;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(bitmap != null) {
            // The bitmap goes back to the pool and the field is nulled, so the next onDraw asks
            // ensureBitmapSize for a fresh one.
            BitmapPool.getInstance().release(bitmap);
        }
        bitmap = null;
    }

    private void ensureBitmapSize(int w, int h) {
        // A bitmap that already matches the size is kept, along with the strokes already drawn on
        // it.
        if(bitmap != null && bitmap.getWidth() == w && bitmap.getHeight() == h){
            return;
        }
        Timber.d("RECREATING BITMAP - " + toString(), new Object[0]);

        if(bitmap != null) {
            BitmapPool.getInstance().release(bitmap);
        }
        bitmap = null;
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        bitmap = BitmapPool.getInstance().obtain(w, h);

        // The old canvas is detached from the released bitmap before a new canvas wraps the pooled
        // one.
        if(canvas != null) {
            canvas.setBitmap(null);
            canvas = null;
        }
        canvas = new Canvas(bitmap);
        // The new bitmap is filled with Stroke.paints[1], and the index reset makes the next
        // onDraw repaint all strokes up to pathIndex.
        canvas.drawPaint(Stroke.paints[1]);
        nextPointIndex = 0;
        frameDrawn = false;
        invalidate();
    }

    public void setUseLegacyFormat(boolean val) {
        useLegacyFormat = val;
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public void setImageCache(ImageCache imageCache) {
        this.imageCache = imageCache;
    }

    public String getDrawingPath() {
        return drawingPath;
    }

    /**
     * Stops playback and drops the current drawing at once. The last known view size is passed as
     * the load limits and is still -1 before the first layout. The task fails when loadFromPath
     * returns null.
     */
    public final Task<Void> loadDrawing(String drawingPath) {
        final TaskCompletionSource tcs = Task.create();
        playing = false;
        drawing = null;
        this.drawingPath = drawingPath;
        new AsyncTask<Void, Void, Drawing>() {
            protected final Drawing doInBackground(Void... args) {
                Drawing.LoadOptions options = new Drawing.LoadOptions();
                options.imageCache = imageCache;
                options.maxWidth = viewWidth;
                options.maxHeight = viewHeight;
                return Drawing.loadFromPath(DrawingPlaybackView.this.drawingPath, useLegacyFormat, options);
            }

            protected final void onPostExecute(Drawing newDrawing) {
                drawing = newDrawing;
                if (drawing == null) {
                    tcs.setError(new Exception("File could not be parsed/found"));
                } else {
                    drawing.rewind();
                    nextPointIndex = 0;
                    frameDrawn = false;
                    invalidate();
                    tcs.setResult(null);
                }
            }
        }.execute();

        return tcs.getTask();
    }

    public final void play() {
        // Does nothing if no drawing is loaded or playback is already running. The canvas is
        // created by ensureBitmapSize, so the view must have been sized first.
        if (drawing == null || playing) {
            return;
        }
        drawing.rewind();
        nextPointIndex = 0;
        frameDrawn = false;
        canvas.drawPaint(Stroke.paints[1]);
        playing = true;

        int cnt = drawing.countPoints();
        // For example, 1000 points at 200 per second gives 5000 ms, under the 6000 cap. 2000
        // points would give 10000 ms, capped to 6000, so msPerPoint becomes 3.
        final float duration = Math.min(cnt * 1.0f / drawingSpeed * 1000, maxDrawingTime);
        final float msPerPoint = duration / Math.max(cnt, 1);
        lastFrameTime = System.currentTimeMillis();
        final long startTime = lastFrameTime;
        postDelayed(new Runnable() {

            @Override
            public void run() {
                boolean continueFrame = true;
                if (!playing || drawing == null) {
                    continueFrame = false;
                } else {
                    long newTime = System.currentTimeMillis();
                    // With 3 ms per point, a 42 ms tick gives 14 points. Any fractional remainder
                    // is lost because lastFrameTime is reset to newTime.
                    int pointsNeeded = (int) ((newTime - lastFrameTime) / msPerPoint);
                    lastFrameTime = newTime;

                    Drawing current = drawing;
                    // advance() returning false means no points are left, which ends playback. If
                    // pointsNeeded is 0, continueFrame stays true and the next tick is simply
                    // scheduled.
                    while(pointsNeeded != 0) {
                        if((continueFrame = current.advance())) {
                            pointsNeeded--;
                        } else {
                            break;
                        }
                    }
                }
                // The runnable reschedules itself every 42 ms while points remain. Otherwise it
                // invalidates for the final frame, clears playing and notifies the listener,
                // including after skipToEnd has cleared playing.
                if(continueFrame){
                    invalidate();
                    postDelayed(this, 42);
                } else {
                    invalidate();
                    playing = false;
                    Timber.d("RENDERING DONE: " + (System.currentTimeMillis() - startTime), new Object[0]);
                    if(listener != null) {
                        listener.onPlaybackFinished();
                    }
                }

            }

        }, 42);
    }

    public final void skipToEnd() {
        playing = false;
        if(drawing != null) {
            // Advances until the drawing reports no further points, which leaves it at its final
            // state.
            while(drawing.advance()) {
                // step through every remaining point
            }
            // nextPointIndex returns to 0 so onDraw repaints every stroke up to the final
            // pathIndex onto the existing bitmap.
            frameDrawn = false;
            nextPointIndex = 0;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas drawCanvas) {
        if(drawing == null) {
            return;
        }
        // This also obtains a bitmap when none is held, such as after a detach, or when the canvas
        // size differs.
        ensureBitmapSize(drawCanvas.getWidth(), drawCanvas.getHeight());

        if (drawing.overlay != null && !drawing.overlay.isRecycled()) {
            // Scales the overlay to fit inside the canvas. A 1080x1920 canvas with a 540x540
            // overlay gives min(2, 3.56) = 2, and the translate centres it.
            float overlayScale = Math.min(drawCanvas.getWidth() / (drawing.overlay.getWidth() * 1.0f), drawCanvas.getHeight() / (drawing.overlay.getHeight() * 1.0f));
            drawCanvas.save();
            drawCanvas.translate(drawCanvas.getWidth() / 2, drawCanvas.getHeight() / 2);
            drawCanvas.scale(overlayScale, overlayScale);
            drawCanvas.drawBitmap(drawing.overlay, -drawing.overlay.getWidth() / 2, -drawing.overlay.getHeight() / 2, paint);
            drawCanvas.restore();
        }

        frameDrawn = true;

        // Stroke coordinates use drawing.width units and are scaled uniformly to the view width.
        float scale = (getWidth() * 1.0f) / drawing.width;
        canvas.save();
        canvas.scale(scale, scale, 0, 0);
        // Draws from nextPointIndex to pathIndex inclusive. Because nextPointIndex is then set to
        // pathIndex, the stroke at pathIndex is drawn again on the next frame.
        for (int i = nextPointIndex; i <= drawing.pathIndex && i < drawing.paths.size(); i++)
            Stroke.drawStroke(canvas, drawing.paths.get(i));
        nextPointIndex = drawing.pathIndex;
        canvas.restore();
        // The accumulated bitmap is copied at the origin without scaling, over the overlay.
        drawCanvas.drawBitmap(bitmap, 0, 0, paint);
    }
}
