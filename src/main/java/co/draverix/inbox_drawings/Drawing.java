/*
 * Holds a vector drawing as strokes plus a canvas size. load, decode and save use JsonProcessor
 * for legacy files and BinaryProcessor otherwise, and renderBitmap composites a loaded drawing
 * into a bitmap that export and exportWatermarked write as JPEG. The strokeIndex and pointIndex
 * cursor lets step, advanceBy and finish replay the drawing point by point.
 */
package co.draverix.inbox_drawings;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;

import co.draverix.inbox_drawings.processor.BinaryProcessor;
import co.draverix.inbox_drawings.processor.JsonProcessor;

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

/** drawing may be null if one cannot be loaded */
public class Drawing
{

	/** optional background image */
	public Bitmap backgroundImage;

	/**
	 * Strokes are drawn in list order, so later strokes, including erasing ones, paint over
	 * earlier ones.
	 */
	public List<DrawingStroke> strokes;

	/**
	 * Replay cursor: pointIndex is the next point of stroke strokeIndex to emit, and rewind resets
	 * both to zero.
	 */
	public int strokeIndex;
	public int pointIndex;

	public int width, height;

	/** scale of brush to apply between floats and pixels */
	public float brushScale;

	public Drawing()
	{
		strokes = new ArrayList<DrawingStroke>();
	}

	public static Drawing load(String path, boolean legacy)
	{
		return load(path, legacy, null);
	}

	/**
	 * Returns null for a null path or an I/O error; errors from the binary decoder are caught
	 * inside decode and also give null.
	 */
	public static Drawing load(final String path, boolean legacy, final DecodeOptions decodeOptions)
	{
		Drawing drawing = null;

		if (path != null)
		{
			try
			{
				if (legacy)
				{
					Log.d("DrawingFile", "LEGACY");
					drawing = JsonProcessor.readFromPath(path);
				}
				else
				{
					Log.d("DrawingFile", "NO LEGACY");
					final InputStream inputStream = new FileInputStream(path);
					try
					{
						drawing = decode(legacy, path, inputStream, decodeOptions);
					}
					finally
					{
						// decode closes the stream only after a successful binary decode, so this
						// finally closes it when decoding fails.
						inputStream.close();
					}
				}
			}
			catch (final IOException e)
			{
				Log.e("DrawingFile", "ERROR", e);
			}
		}

		return drawing;
	}

	/**
	 * hint is passed only to BinaryProcessor. Any exception, including a runtime one, is printed
	 * and turned into a null result, so callers must check for null.
	 */
	public static Drawing decode(boolean legacy, String hint, final InputStream inputStream, final DecodeOptions decodeOptions)
	{
		Drawing drawing;

		Log.d("DrawingFile", "NO LEGACY");
		try
		{
			if (legacy)
			{
				drawing = JsonProcessor.readFromStream(inputStream);
			}
			else
			{
				drawing = BinaryProcessor.decodeFromStream(hint, inputStream, decodeOptions);
				inputStream.close();
			}
		}
		catch (final Exception e)
		{
			drawing = null;
			e.printStackTrace();
		}

		return drawing;
	}

	public static void save(final Drawing drawing, final File file, final boolean legacy) throws IOException
	{
		if (legacy)
		{
			JsonProcessor.writeToFile(drawing, file);
		}
		else
		{
			BinaryProcessor.encodeToFile(drawing, file);
		}
	}

	/**
	 * Resets the cursor and rewinds every stroke's path, so a following replay starts from empty
	 * paths.
	 */
	public void rewind()
	{
		strokeIndex = 0;
		pointIndex = 0;
		for (DrawingStroke stroke : strokes)
		{
			stroke.rewind();
		}
	}

	/**
	 * @param count Number of steps to advance by.
	 * @return true if the drawing can advance by the required number of steps.
	 * 		When false, the drawing is considered "done".
	 */
	public boolean advanceBy(int count)
	{
		boolean result = true;

		// A count of zero returns true without stepping; otherwise the loop stops at the first
		// failed step and returns false.
		if (count != 0)
		{
			do
			{
				if (!step())
				{
					return false;
				}
			}
			while (--count != 0);
		}
		return result;
	}

	/**
	 * Advances a single point. If the final point / stroke combination has been passed,
	 * then it returns false to signify that there are no more points.
	 * @return true if the next point has been advanced to. When false, the drawing is considered "done".
	 */
	public boolean step()
	{
		boolean result;

		// Once the cursor is past the last stroke, every further call returns false and changes
		// nothing.
		if (strokeIndex >= strokes.size())
		{
			result = false;
		}
		else
		{
			// An exhausted stroke moves the cursor to point 0 of the next stroke. For example,
			// with strokes of 2 and 3 points, five calls succeed and the sixth returns false.
			if (pointIndex >= strokes.get(strokeIndex).getPointCount())
			{
				pointIndex = 0;
				strokeIndex++;
				if (strokeIndex >= strokes.size())
				{
					return false;
				}
			}
			strokes.get(strokeIndex).emitSegment(pointIndex++);
			result = true;
		}

		return result;
	}

	public int getPointCount()
	{
		int result = 0;
		for (DrawingStroke stroke : strokes)
		{
			result += stroke.getPointCount();
		}
		return result;
	}

	/**
	 * Steps until the cursor passes the last point, emitting all remaining segments.
	 */
	public void finish()
	{
		while (step());
	}

	/**
	 * colorCount counts distinct stroke colors, erasing strokes included, and label is left null.
	 */
	public Info getInfo()
	{
		final Info info;
		info = new Info();
		info.width = this.width;
		info.height = this.height;
		info.pointCount = getPointCount();
		final Set<Integer> uniqueColors = new HashSet<Integer>();
		for (final DrawingStroke stroke : strokes)
		{
			uniqueColors.add(stroke.color);
		}
		info.colorCount = uniqueColors.size();
		info.hasBackground = backgroundImage != null;
		return info;
	}

	/**
	 * Returns a new drawing fitted inside width×height, keeping the aspect ratio and centring on
	 * the slack axis; the background is not copied. For example, 200×100 into 100×100 gives scaleX
	 * 0.5 and scaleY 1, so scale is 0.5, translateX is 0 and translateY is (100−50)/2 = 25.
	 */
	public static Drawing scaleTo(final Drawing drawing, final int width, final int height)
	{
		float scale;
		float translateX;
		float translateY;

		final Drawing resultDrawing = new Drawing();
		resultDrawing.width = width;
		resultDrawing.height = height;
		resultDrawing.brushScale = drawing.brushScale;

		{
			final float scaleX = (float) width / (float) drawing.width;
			final float scaleY = (float) height / (float) drawing.height;
			scale = Math.min(scaleX, scaleY);

			// calculate the difference between the target size and the scaled size
			final float scaledWidth = drawing.width * scale;
			final float scaledHeight = drawing.height * scale;

			if (scaleX < scaleY)
			{
				// we want perfect centering, we initialize translate with half of that difference
				translateX = 0;
				translateY = (height - scaledHeight) / 2;
			}
			else
			{
				translateX = (width - scaledWidth) / 2;
				translateY = 0;
			}
		}

		for (final DrawingStroke stroke : drawing.strokes)
		{
			// add new stroke to drawing
			final DrawingStroke newStroke = new DrawingStroke();
			newStroke.paintIndex = stroke.paintIndex;
			newStroke.color = stroke.color;
			newStroke.width = stroke.width * scale;
			// iterate over stroke points to scale and translate them to new size
			for (final PointF point : stroke.points)
			{
				// push converted point back to stroke
				newStroke.addPoint(point.x * scale + translateX, point.y * scale + translateY, false);
			}
			resultDrawing.strokes.add(newStroke);
		}

		return resultDrawing;
	}

	/**
	 * Renders the drawing, adds the watermark only when its text is non-empty, then writes a JPEG.
	 * Any exception yields false.
	 */
	public static boolean exportWatermarked(final WatermarkConfiguration watermarkConfiguration, boolean legacy, final String drawingPath, final String backgroundImagePath, final File outputFile)
	{
		Bitmap bitmap;
		try
		{
			bitmap = renderBitmap(legacy, drawingPath, backgroundImagePath);
			if (!TextUtils.isEmpty(watermarkConfiguration.text))
			{
				final Canvas canvas = new Canvas(bitmap);
				drawWatermark(canvas, watermarkConfiguration.text, watermarkConfiguration.color, watermarkConfiguration.margin);
			}
			saveJpeg(bitmap, outputFile);
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	public static boolean export(boolean legacy, final String drawingPath, final String backgroundImagePath, final File outputFile)
	{
		Bitmap bitmap;
		try
		{
			bitmap = renderBitmap(legacy, drawingPath, backgroundImagePath);

			saveJpeg(bitmap, outputFile);
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * Writes the JPEG at quality 70 and then recycles the bitmap, so callers must not use it
	 * afterward.
	 */
	private static void saveJpeg(Bitmap bitmap, File outputFile) throws IOException
	{
		final OutputStream stream = new BufferedOutputStream(new FileOutputStream(outputFile));
		final Bitmap.CompressFormat jpeg = Bitmap.CompressFormat.JPEG;
		final int quality = 70;
		try
		{
			bitmap.compress(jpeg, quality, stream);

			stream.flush();
		}
		finally
		{
			stream.close();
		}
		bitmap.recycle();
	}

	/**
	 * Paints white, draws the background, then draws the strokes on a separate transparent bitmap
	 * before copying it over. Erasing strokes (paint index 1, CLEAR) therefore clear only earlier
	 * strokes and leave the background visible.
	 */
	private static Bitmap renderBitmap(boolean legacy, String drawingPath, String backgroundImagePath)
	{
		Drawing drawing = Drawing.load(drawingPath, legacy, null);
		// Only legacy drawings read the background from backgroundImagePath; non-legacy ones keep
		// whatever backgroundImage the decoder set.
		if (legacy)
		{
			if (backgroundImagePath != null)
			{
				final Bitmap backgroundBitmap = BitmapFactory.decodeFile(backgroundImagePath);
				drawing.backgroundImage = backgroundBitmap;
			}
		}

		final int width = drawing.width;
		final int height = drawing.height;
		final Bitmap.Config config = Bitmap.Config.ARGB_8888;
		Bitmap bitmap = Bitmap.createBitmap(width, height, config);

		Canvas finalCanvas = new Canvas(bitmap);
		final Paint paint = new Paint();
		paint.setColor(Color.WHITE);

		finalCanvas.drawPaint(paint);

		if (drawing.backgroundImage != null)
		{
			// Fits the image inside the canvas and centres it. For example, an 800×600 canvas and
			// a 400×400 image give min(2, 1.5) = 1.5, so the image is drawn at 600×600 and centred
			// horizontally.
			final float minScale = Math.min(width / (float) drawing.backgroundImage.getWidth(), height / (float) drawing.backgroundImage.getHeight());
			finalCanvas.save();
			finalCanvas.translate(finalCanvas.getWidth() / 2, finalCanvas.getHeight() / 2);
			finalCanvas.scale(minScale, minScale);
			finalCanvas.drawBitmap(drawing.backgroundImage, -drawing.backgroundImage.getWidth() / 2, -drawing.backgroundImage.getHeight() / 2, paint);
			finalCanvas.restore();
			// The background bitmap is recycled once drawn, so the loaded drawing's
			// backgroundImage cannot be used afterward.
			drawing.backgroundImage.recycle();
		}


		Bitmap strokeBitmap = Bitmap.createBitmap(width, height, config);
		Canvas strokeCanvas = new Canvas(strokeBitmap);

		for (final DrawingStroke stroke : drawing.strokes)
		{
			DrawingStroke.draw(strokeCanvas, stroke);
		}

		finalCanvas.drawBitmap(strokeBitmap, 0, 0, paint);

		strokeBitmap.recycle();

		return bitmap;
	}


	/**
	 * Grows the text size from 1 in steps of 0.25 until the measured text is at least half the
	 * canvas width. The text is then drawn at the bottom right, margin pixels from the right edge,
	 * with its baseline one text-height above the bottom.
	 */
	private static void drawWatermark(final Canvas canvas, final String text, final int color, final float margin)
	{
		Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		Rect bounds = new Rect();

		float fontWidth;
		float desideredWidth;
		float fontSize;
		textPaint.setColor(color);
		fontSize = 1;
		fontWidth = 0;
		// get at least 50%
		desideredWidth = canvas.getWidth() * 0.5f;
		while (fontWidth < desideredWidth)
		{
			textPaint.setTextSize(fontSize);
			fontWidth = textPaint.measureText(text);
			fontSize += 0.25;
		}

		textPaint.getTextBounds(text, 0, text.length(), bounds);
		canvas.drawText(
			text,
			canvas.getWidth() - bounds.width() - (int) margin, canvas.getHeight() - bounds.height(), textPaint);

	}

	/**
	 * Passed unchanged to BinaryProcessor.decodeFromStream; the two-argument load passes null.
	 */
	public static class DecodeOptions
	{
		public int reqWidth;
		public int reqHeight;
		public ImageCache cache;
	}

	public static class Info
	{
		public int width, height;
		public int pointCount;
		public int colorCount;
		public boolean hasBackground;
		public String label;
	}

	/**
	 * Settings read by exportWatermarked; margin is in pixels and offsets the text only from the
	 * right edge.
	 */
	public static class WatermarkConfiguration
	{
		public final String text;
		public final int color;
		public final float margin;

		public WatermarkConfiguration(final String text, final int color, final float margin)
		{
			this.text = text;
			this.color = color;
			this.margin = margin;
		}
	}

}
