package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A drawing made of strokes with an optional background bitmap. Supports loading,
 * scaling, incremental rendering and rendering to a JPEG file.
 */
public final class Drawing {

    /**
     * Used only for non-JSON loads, where it is handed to DrawingCodec.readDrawing.
     */
    public static final class LoadOptions {

        public int maxWidth;

        public int maxHeight;

        public ImageCache imageCache;
    }

    /**
     * List of paths and sub-paths for the drawing.
     */
    public List<Stroke> paths = new ArrayList<>();

    /**
     * Original dimensions.
     */
    public int width, height;

    /**
     * Scale of the drawing.
     */
    public float scale;

    /**
     * Background bitmap drawn behind the vector stroke paths.
     */
    public Bitmap overlay;

    /**
     * Returns null when the path is null or the file cannot be opened.
     */
    public static Drawing loadFromPath(String svgPath, boolean isJson, LoadOptions options) {
        Drawing drawing = null;
        if (svgPath != null) {
            try {
                // loadDrawing is reached only when isJson is false, so it always takes the codec
                // branch.
                InputStream stream = new FileInputStream(svgPath);
                try {
                    drawing = isJson
                            ? DrawingJsonReader.parseJson(stream)
                            : loadDrawing(isJson, svgPath, stream, options);
                } finally {
                    stream.close();
                }
            } catch (IOException ignored) {}
        }
        return drawing;
    }

    public static final class Stats {
        public int width, height, pointCount, colorCount;
        public String label;
        public boolean hasOverlay;
    }

    public Stats getStats() {
        Stats stats = new Stats();
        stats.width = this.width;
        stats.height = this.height;
        stats.pointCount = this.countPoints();
        Set<Integer> colors = new HashSet<>();
        for (Stroke ps : this.paths) {
            colors.add(ps.color);
        }
        // Counts distinct colors, eraser strokes included.
        stats.colorCount = colors.size();
        stats.hasOverlay = this.overlay != null;
        return stats;
    }

    /**
     * For performing incremental render.
     */
    public int pathIndex, pointIndex;

    /**
     * Returns true if advanced another point (from any paths). Maintains state
     * between calls for current path and point in path.
     */
    public boolean advance() {
        // State carries over between calls. Call rewind() before replaying a drawing from the
        // start.
        if (this.pathIndex >= this.paths.size()) {
            return false;
        }
        // If we're done with the current path, move to the next.
        List<PointF> pointFs = this.paths.get(this.pathIndex).points;
        if (this.pointIndex >= pointFs.size()) {
            this.pointIndex = 0;
            // Finishing one path and starting the next happen in the same call, so each true
            // return adds exactly one point.
            this.pathIndex++;
            if (this.pathIndex >= this.paths.size()) {
                return false;  // We are completely done.
            }
        }

        // Add another point to the current path.
        Stroke stroke = this.paths.get(this.pathIndex);
        // Post-increment: pi is the index of the point being added now.
        int pi = this.pointIndex++;
        if (pi == 0) {
            stroke.moveTo(stroke.points.get(pi).x, stroke.points.get(pi).y);
        } else if (pi == 1) {
            /* Do nothing: can't draw a spline until at least two previous points. */
        } else {
            // Same segment rule as Stroke.addPoint, so a replayed stroke matches one built point
            // by point.
            stroke.addCurveTo(stroke.points.get(pi - 2), stroke.points.get(pi - 1),
                    stroke.points.get(pi));
        }
        return true;
    }

    /**
     * Frees the stroke paths and drops the overlay reference; whoever owns the overlay recycles it.
     */
    public void release() {
        for (Stroke stroke : this.paths) {
            stroke.reset();
        }
        this.paths.clear();
        this.overlay = null;
    }

    /** Resets iterator state used by advance(). */
    public void rewind() {
        this.pointIndex = 0;
        this.pathIndex = 0;
        for (Stroke p : this.paths) {
            p.rewind();
        }
    }

    public static final class Watermark {

        public Watermark(String text, int color, float margin) {
            this.text = text;
            this.color = color;
            this.margin = margin;
        }

        public final String text;
        public final int color;
        public final float margin;
    }

    /**
     * Renders the drawing with an optional watermark and writes it as JPEG.
     * Returns false on failure.
     */
    public static boolean renderWatermarkedToFile(final Watermark watermark, boolean isJson, final String imagePath,
                                                         final String overlayPath, final File tiledJpegFile) {
        boolean okay = false;
        try {
            // The bitmap is recycled by writeJpeg.
            final Bitmap bitmap = renderBitmap(isJson, imagePath, overlayPath);

            // Null or empty text skips the watermark, which also keeps drawWatermark's sizing loop
            // from running forever.
            if (!TextUtils.isEmpty(watermark.text)) {
                Canvas canvas = new Canvas(bitmap);
                drawWatermark(canvas, watermark.text, watermark.color, watermark.margin);
            }
            writeJpeg(bitmap, tiledJpegFile);
            okay = true;
        } catch (Exception ignored) {
        }
        return okay;
    }


    /**
     * Renders the drawing and writes it as JPEG. Returns false on failure.
     */
    public static boolean renderToFile(boolean json, final String imagePath,
                                       final String overlayPath, final File tiledJpegFile) {
        boolean okay = false;
        try {
            final Bitmap bitmap = renderBitmap(json, imagePath, overlayPath);
            writeJpeg(bitmap, tiledJpegFile);
            okay = true;
        } catch (Exception ignored) {
        }
        return okay;
    }

    /**
     * Writes the bitmap to the given file, then recycles the provided buffer.
     */
    private static void writeJpeg(
            Bitmap bitmap,
            File destFile) throws IOException {
        OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(destFile));
        try {
            // JPEG quality 70 on the 0–100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
            outputStream.flush();
        } finally {
            outputStream.close();
        }
        // The caller's bitmap is unusable after this call.
        bitmap.recycle();
    }

    /**
     * Draws the text in the bottom-right corner, sized to about half the canvas width.
     */
    private static void drawWatermark(Canvas canvas, String watermark, int color, float margin) {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Rect textHeightBounds = new Rect();

        paint.setColor(color);

        // The text size grows in steps of 0.25 from 1 until the text is at least half the canvas
        // wide. On a 1000px canvas it stops at the first size that measures 500px or more. Empty
        // text never grows, so the loop would not end.
        float maxWidth = canvas.getWidth() * 0.5f;
        float textWidth = 0f;
        float size = 1f;
        while (textWidth < maxWidth) {
            paint.setTextSize(size);
            textWidth = paint.measureText(watermark);
            size += 0.25f;
        }

        paint.getTextBounds(watermark, 0, watermark.length(), textHeightBounds);
        int tw = textHeightBounds.width();
        int th = textHeightBounds.height();

        // Right-aligned, with margin from the right edge. ty is the baseline, one text height
        // above the bottom.
        int tx = canvas.getWidth() - tw - (int) margin;
        int ty = canvas.getHeight() - th;
        canvas.drawText(watermark, tx, ty, paint);
    }

    /**
     * Renders the drawing on white; the overlay is drawn behind the strokes and then recycled.
     */
    private static Bitmap renderBitmap(boolean isJson, final String imagePath,
                               final String overlayPath) {

        Drawing drawing = Drawing.loadFromPath(imagePath, isJson, null);
        // An overlay file is used only for JSON drawings. Other formats bring their own overlay
        // from the loader.
        if (isJson && overlayPath != null) {
            drawing.overlay = BitmapFactory.decodeFile(overlayPath);
        }

        final int width = drawing.width;
        final int height = drawing.height;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // White fill, because JPEG has no alpha channel.
        canvas.drawPaint(paint);

        if (drawing.overlay != null) {
            // The overlay is scaled uniformly to fit and centred. A 2000×2000 overlay on 1000×500
            // gives min(0.5, 0.25) = 0.25, drawn 500×500 in the centre.
            float bbScale = Math.min((float) width / drawing.overlay.getWidth(),
                    (float) height / drawing.overlay.getHeight());
            canvas.save();
            canvas.translate(canvas.getWidth() / 2, canvas.getHeight() / 2);
            canvas.scale(bbScale, bbScale);
            canvas.drawBitmap(drawing.overlay, -drawing.overlay.getWidth() / 2,
                    -drawing.overlay.getHeight() / 2, paint);
            canvas.restore();
            // After this the drawing's overlay cannot be drawn again.
            drawing.overlay.recycle();
        }

        // Strokes go on their own transparent bitmap, so the CLEAR eraser removes only strokes and
        // keeps the white background and overlay.
        Bitmap renderedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas renderedCanvas = new Canvas(renderedBitmap);
        for (Stroke stroke : drawing.paths) {
            Stroke.drawStroke(renderedCanvas, stroke);
        }

        canvas.drawBitmap(renderedBitmap, 0, 0, paint);
        renderedBitmap.recycle();

        return bitmap;
    }


    /**
     * Returns a copy whose paths are scaled to fit and centered in the given dimensions.
     */
    public static Drawing scaleToFit(Drawing drawing, int width, int height) {
        Drawing scaledDrawing = new Drawing();
        scaledDrawing.width = width;
        scaledDrawing.height = height;
        // Copies the source scale, not the fit scale computed below.
        scaledDrawing.scale = drawing.scale;

        float widthScale = width / (float) drawing.width;
        float heightScale = height / (float) drawing.height;
        // Fitting 200×100 into 100×100: widthScale 0.5, heightScale 1, scale 0.5, offsetY (100 −
        // 50) / 2 = 25.
        float scale = Math.min(widthScale, heightScale);

        float offsetX = 0;
        float offsetY = 0;
        // Only the axis with spare room gets an offset.
        if (widthScale < heightScale) {
            offsetY = (height - scale * drawing.height) / 2f;
        } else {
            offsetX = (width - scale * drawing.width) / 2f;
        }

        for (Stroke stroke : drawing.paths) {
            Stroke scaledStroke = new Stroke();
            scaledStroke.paintIndex = stroke.paintIndex;
            scaledStroke.color = stroke.color;
            // Stroke widths scale with the coordinates.
            scaledStroke.strokeWidth = stroke.strokeWidth * scale;
            for (PointF point : stroke.points) {
                // skipIfTouching is false, so every source point is kept and the point count
                // matches.
                scaledStroke.addPoint(point.x * scale + offsetX, point.y * scale + offsetY, false /* skipIfTouching */);
            }
            scaledDrawing.paths.add(scaledStroke);
        }

        return scaledDrawing;
    }

    /**
     * Total number of points over all paths.
     */
    public int countPoints() {
        int pointCount = 0;
        for (Stroke path : this.paths) {
            pointCount += path.points.size();
        }
        return pointCount;
    }

    private static Drawing loadDrawing(boolean json, final String path, final InputStream is, final LoadOptions loadOptions) {
        Drawing drawing = null;
        try {
            if (json) {
                drawing = DrawingJsonReader.parseJson(is);
            } else {
                drawing = DrawingCodec.readDrawing(path, is, loadOptions);
                // The stream is closed only on this branch.
                is.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            drawing = null;
        }
        return drawing;
    }
}
