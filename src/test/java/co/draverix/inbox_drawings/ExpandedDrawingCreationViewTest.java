/*
 * Robolectric tests for the drawing composer and for playback. Each test builds a plain Activity,
 * lays the composer out at a fixed size, and feeds strokes to its canvas as raw touch events.
 * Saves and loads complete asynchronously, so the tests pump the main looper until the returned
 * Task finishes. The results are then checked by reading the file back with Drawing.loadFromPath,
 * by decoding the ".png" written beside it, or by inspecting the canvas and playback view
 * directly.
 */
package co.draverix.inbox_drawings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;

import bolts.Task;
import de.greenrobot.event.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import co.draverix.messenger.R;
import unnamed.Drawing;

/** Strokes drawn on the composer in two colours are saved to a file that plays them back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExpandedDrawingCreationViewTest {

    /**
     * The rule gives each test its own directory and deletes it afterwards, so a drawing.bin from
     * one test is never read by another.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The xy values are x,y pairs: the first pair becomes ACTION_DOWN, the last ACTION_UP, and
     * every pair between them ACTION_MOVE, timed at t plus the array index so times rise. For
     * 10,10,60,80,120,160,200,220 this sends DOWN at (10,10), MOVE at (60,80) and (120,160), then
     * UP at (200,220). A single pair sends DOWN and UP at the same point.
     */
    private static void stroke(View canvas, float... xy) {
        long t = SystemClock.uptimeMillis();
        canvas.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length - 2; i += 2) {
            canvas.onTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        int last = xy.length - 2;
        canvas.onTouchEvent(MotionEvent.obtain(t, t + last, MotionEvent.ACTION_UP, xy[last], xy[last + 1], 0));
    }

    /** The composer on the app's theme, laid out at 720 x 1280. */
    private static ExpandedDrawingCreationView composer(Activity activity, EventBus bus) {
        // The theme is set before the view is constructed so that its attributes resolve against
        // the app theme.
        activity.setTheme(R.style.AppTheme);
        ExpandedDrawingCreationView view = new ExpandedDrawingCreationView(activity, null);
        view.setEventBus(bus);
        // Exact measure specs followed by layout give the canvas a non-zero size; the saved width
        // and height are later compared against it.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        return view;
    }

    @Test
    public void savesTheDrawnStrokes() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EventBus bus = new EventBus();
        ExpandedDrawingCreationView view = composer(activity, bus);
        DrawingCanvasView canvas = view.drawingCreation.canvas;

        // The first stroke has four points and uses the default colour, which is expected back as
        // entry 0 of colors_drawing.
        stroke(canvas, 10, 10, 60, 80, 120, 160, 200, 220);
        int red = activity.getResources().getIntArray(R.array.colors_drawing)[2];
        bus.post(new ColorSelectionView.SelectedColorEvent(red));
        stroke(canvas, 300, 40, 340, 120, 400, 200);
        // After this colour, the third path is expected with paintIndex 1 and the plain
        // drawing_line_width, while coloured paths keep paintIndex 0.
        bus.post(new ColorSelectionView.SelectedColorEvent(0x00000000)); // the eraser
        stroke(canvas, 20, 500, 90, 560);

        File file = tmp.newFile("drawing.bin");
        Task<Drawing.Stats> saved = view.saveDrawing(file);
        // The save finishes off the calling thread, so the loop idles the main looper and sleeps,
        // giving it up to 500 × 10 ms, about 5 s, before completion is asserted.
        for (int i = 0; i < 500 && !saved.isCompleted(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(saved.isCompleted());
        assertEquals(null, saved.getError());
        // Three strokes, each in a different colour (default, red and the transparent eraser),
        // give a colorCount of 3.
        assertEquals(3, saved.getResult().colorCount);

        Drawing read = Drawing.loadFromPath(file.getAbsolutePath(), false, null);
        assertEquals(canvas.getWidth(), read.width);
        assertEquals(canvas.getHeight(), read.height);
        assertEquals(3, read.paths.size());
        assertEquals(activity.getResources().getIntArray(R.array.colors_drawing)[0], read.paths.get(0).color);
        assertEquals(red, read.paths.get(1).color);
        assertEquals(0, read.paths.get(1).paintIndex);
        assertEquals(1, read.paths.get(2).paintIndex);
        float lineWidth = activity.getResources().getDimension(R.dimen.drawing_line_width);
        assertEquals(lineWidth, read.paths.get(2).strokeWidth, 0f);
        // One point is stored per touch event: DOWN, two MOVEs and UP make 4.
        assertEquals(4, read.paths.get(0).points.size());
        // The pointCount reported by the save must match the number of points the reader finds in
        // the file.
        assertEquals(saved.getResult().pointCount, read.countPoints());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void savesTheClearPartsOfThePictureStillClear() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExpandedDrawingCreationView view = composer(activity, new EventBus());
        // A fresh ARGB_8888 bitmap has every pixel at alpha 0, so any non-zero alpha after saving
        // would mean the clear area was filled in.
        view.drawingCreation.setBackgroundImage(android.graphics.Bitmap.createBitmap(720, 1280,
                android.graphics.Bitmap.Config.ARGB_8888)); // a picture with nothing on it

        File file = tmp.newFile("drawing.bin");
        Task<Drawing.Stats> saved = view.saveDrawing(file);
        for (int i = 0; i < 500 && !saved.isCompleted(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(null, saved.getError());
        // The overlay image is written next to the drawing at its path plus ".png"; it is checked
        // both as saved and as loaded through Drawing.
        android.graphics.Bitmap overlay = android.graphics.BitmapFactory.decodeFile(file.getAbsolutePath() + ".png");
        assertEquals(0, android.graphics.Color.alpha(overlay.getPixel(10, 10)));
        Drawing read = Drawing.loadFromPath(file.getAbsolutePath(), false, null);
        assertEquals(0, android.graphics.Color.alpha(read.overlay.getPixel(10, 10)));
    }

    @Test
    public void redoAfterALoadedDrawingBringsBackNoOldStroke() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExpandedDrawingCreationView view = composer(activity, new EventBus());
        DrawingCanvasView canvas = view.drawingCreation.canvas;

        stroke(canvas, 10, 10, 60, 80, 120, 160);
        // Undo moves the stroke onto the redo side; setting a copied drawing must drop it, so the
        // redo that follows restores nothing.
        canvas.undo();
        view.drawingCreation.setCopiedDrawing(new Drawing()); // as a loaded draft is set
        canvas.redo();

        assertEquals(0, canvas.getDrawing().paths.size());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aMissingBackgroundPictureLeavesTheCanvasBlank() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExpandedDrawingCreationView view = composer(activity, new EventBus());

        // The path points at a file that is never created.
        view.setBackgroundImage(new File(tmp.getRoot(), "gone.jpg").getAbsolutePath());

        assertEquals(null, view.drawingCreation.background.getRawBitmap());
    }

    @Test
    public void aDrawingWithoutStrokesPlaysToItsEnd() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only width and height are set, giving a 200 × 100 drawing with no paths.
        Drawing empty = new Drawing(); // a picture alone, nothing drawn on it
        empty.width = 200;
        empty.height = 100;
        File file = tmp.newFile("empty.bin");
        unnamed.DrawingCodec.writeDrawing(empty, file);

        DrawingPlaybackView playback = new DrawingPlaybackView(activity, null);
        // Switching off the legacy format makes playback read the layout that
        // DrawingCodec.writeDrawing produced.
        playback.setUseLegacyFormat(false);
        // The view is attached to the activity at 200 × 100, and idling runs the layout pass
        // before loading starts.
        activity.setContentView(playback, new android.view.ViewGroup.LayoutParams(200, 100));
        ShadowLooper.idleMainLooper();
        Task<Void> loaded = playback.loadDrawing(file.getAbsolutePath());
        for (int i = 0; i < 500 && !loaded.isCompleted(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // A one-element array lets the anonymous listener set a flag, since captured locals must
        // be effectively final.
        final boolean[] finished = {false};
        playback.setListener(new DrawingPlaybackView.PlaybackListener() {
            @Override
            public void onPlaybackFinished() {
                finished[0] = true;
            }
        });
        playback.play();
        for (int i = 0; i < 100 && !finished[0]; i++) {
            // Each round advances the looper's clock by 42 ms, so 100 rounds allow about 4.2 s of
            // playback time.
            ShadowLooper.idleMainLooper(42, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }

        assertTrue(finished[0]);
        // Once finished, the view must also report that it is no longer playing.
        assertFalse(playback.playing);
    }
}
