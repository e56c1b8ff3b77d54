package co.draverix.inbox_drawings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.io.IOException;

import unnamed.ImageUtils;
import bolts.Task;
import bolts.TaskCompletionSource;

/**
 * Holds one bitmap, either handed in or decoded from a path with subsampling and EXIF rotation,
 * and crops the region shown in the view.
 */
public class PictureCropView extends ImageViewTouch {


	/**
	 * Upper zoom limit. For images loaded from a path it is multiplied by the base scale, so zoom
	 * can always go 4x past the starting scale.
	 */
	private final float maxScale = 4f;

	public PictureCropView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// bounds initially set to the max size
		setDecodeBounds(1080, 1080);

		// we may have resized so lets not let the view do its own scaling
		setDisplayType(DisplayType.NONE);
	}

	// our canvas bitmap, can be set or loaded
	private Bitmap bitmap;
	// the path of our image if we loaded it
	private String imagePath;
	// the sample size used when decoding the image
	private int sampleSize;

	private float minScale;

	private int decodeWidth;
	private int decodeHeight;
	private boolean rotated;
	private boolean touchEnabled;

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();

	}

	public String getPath() { return imagePath; }

	/**
	 * Only read by later setImagePath calls, so set it before giving a path.
	 */
	public void setDecodeBounds(int decodeWidth, int decodeHeight) {
		this.decodeWidth = decodeWidth;
		this.decodeHeight = decodeHeight;
	}

	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// touchEnabled starts false, so the view ignores gestures until setTouchEnabled(true).
		return touchEnabled && super.onTouchEvent(event);
	}

	/**
	 * Sets a bitmap derived from elsewhere to support image cropping without loading from an image path,
	 * sets the initial transform matrix to an identity matrix if none is supplied.
	 *
	 * @param currentBitmap - bitmap to draw
	 * @param existingMatrix - an advanced matrix for scaling and translating if no matrix is supplied we scale it by 1.
	 */
	public void setCroppingBitmap(Bitmap currentBitmap, Matrix existingMatrix) {
		// recycle the previous bitmap
		if (bitmap != null && !bitmap.isRecycled()) {
			// The view owns the bitmap it holds, so a bitmap handed in earlier is unusable once it
			// is replaced.
			bitmap.recycle();
		}

		// unset the path as the bitmap did not come from one
		imagePath = null;

		// use the in memory one
		bitmap = currentBitmap;

		// no bitmap then clear the image
		if (bitmap == null) {
			setImageDrawable(null);
		} else {
			// Fixed zoom range of 1 to 4 here.
			setImageBitmap(currentBitmap, existingMatrix == null ? new Matrix() : existingMatrix, 1, maxScale);
		}
	}

	/**
	 * Sets the image path to given one while filling the view with image space. this will set
	 * the the space of the bounds with the max widths and heights you can choose to unite with {@
	 * link PictureCropView#setDecodeBounds(int, int)} call prior to setting path in an onMeasure
	 *
	 * @param imagePath - the image path to process will be used for cropping if needed
	 */
	public void setImagePath(String imagePath) {
		setImagePath(imagePath, false);
	}

	/**
	 * Sets the image path to given one while filling the view with image space. this will set
	 * the the space of the bounds with the max widths and heights you can choose to unite with {@
	 * link PictureCropView#setDecodeBounds(int, int)} call prior to setting path in an onMeasure
	 *
	 * @param imagePath - the image path to process will be used for cropping if needed
	 * @param fillView - fill the view or just be happy to be in view
	 */
	public void setImagePath(String imagePath, boolean fillView) {
		// set the image path
		this.imagePath = imagePath;

		// we want to process the image path if not null
		if (imagePath == null) {

			// if we unset the path then unset our bitmap
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
				bitmap = null;
			}

			// clear the image
			setImageDrawable(null);

		} else {

			final BitmapFactory.Options options = new BitmapFactory.Options();
			// First pass only fills outWidth and outHeight and allocates no pixels.
			options.inJustDecodeBounds = true;

			// get the bounds of our image
			BitmapFactory.decodeFile(imagePath, options);

			new StringBuilder("decoded bounds[ width: ").append(options.outWidth).append(", height: ")
					.append(options.outHeight).append("]");

			// calculate the sample size for the picture
			sampleSize = Math.max(
					calculateSampleSize(options.outWidth, decodeWidth),
					calculateSampleSize(options.outHeight, decodeHeight)
			);

			// set sample size
			new StringBuilder("using sample size: ").append(sampleSize);

			// Using the larger of the two sample sizes keeps both sides within twice their bound.
			options.inSampleSize = sampleSize;
			options.inJustDecodeBounds = false;

			// recycle the previous bitmap
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}

			// decode it using our sample
			bitmap = BitmapFactory.decodeFile(imagePath, options);

			// nothing decodable at the path then clear the image
			if (bitmap == null) {
				setImageDrawable(null);
				return;
			}

			// rotate the bitmap according to its exif orientation
			try {
				// Falls back to 1 when the tag is missing. A null matrix from getExifMatrix
				// leaves the bitmap as decoded.
				int orientation = new ExifInterface(imagePath).getAttributeInt("Orientation", 1);
				Matrix rotation = ImageUtils.getExifMatrix(orientation);
				if (rotation != null) {
					new StringBuilder("width: ").append(bitmap.getWidth());
					// The rotated copy is made before the source is recycled.
					Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true);
					bitmap.recycle();
					bitmap = rotatedBitmap;
					new StringBuilder("new width: ").append(bitmap.getWidth());
					// EXIF 6 and 8 are quarter turns, so the bitmap's width and height have
					// swapped.
					if (orientation == ExifInterface.ORIENTATION_ROTATE_270 || orientation == ExifInterface.ORIENTATION_ROTATE_90) {
						rotated = true;
					}
				}
			} catch (IOException | OutOfMemoryError e) {
				// keep the bitmap as it was decoded
			}

			float matrixScaledX;
			float matrixTranslatedX;
			float matrixTranslatedY;
			float matrixScaledY;


			// Uses the view's laid-out size, so this needs to run after layout. This value is the
			// scale that fits the whole bitmap.
			float fitScale = Math.min(
					getWidth()  / (float) bitmap.getWidth(),
					getHeight() / (float) bitmap.getHeight()
			);

			float fittedWidth = (fitScale * bitmap.getWidth());
			float fittedHeight = (fitScale * bitmap.getHeight());

			float widthScale  = getWidth()  / fittedWidth;
			float heightScale = getHeight() / fittedHeight;

			// Example: view 1080x1440 and bitmap 2000x1500 give a fit of 0.54, fittedWidth 1080 and
			// fittedHeight 810. That makes the scales 1 and 1.78: fill uses 1.78, fit uses 1.
			float scale = fillView ? Math.max(widthScale, heightScale) : Math.min(widthScale, heightScale);

			float baseScale = fillView ? scale : 1f;

			matrixScaledX = scale;
			matrixTranslatedX = -(fittedWidth / 2);
			matrixTranslatedY =  -(fittedHeight / 2);
			matrixScaledY = scale;

			Matrix transformations = new Matrix();

			// Scales about the centre of the fitted size.
			transformations.setScale(matrixScaledX, matrixScaledY, -matrixTranslatedX, -matrixTranslatedY);

			setImageBitmap(bitmap, transformations, baseScale, maxScale * baseScale);
		}
	}

	/**
	 * Gets the bitmap currently loaded into image view, raw regardless of what
	 * what it looks like in the view, we basically bypass all that glory to get
	 * the internal bitmap and it is not a copy so don't go mutating it.
	 */
	public Bitmap getRawBitmap() {
		// Same instance the view draws.
		return bitmap;
	}

	public final Task<Bitmap> cropAsync() {
		// crop it
		if (bitmap == null) {
			// we don't even have a bitmap woop woop
			return Task.forResult(null);
		} else {
			TaskCompletionSource<Bitmap> tcs = new TaskCompletionSource<>();

			if (getScale() < minScale) {
				tcs.setResult(null);
			}

			try {
				// Passing false keeps the source bitmap alive after cropping.
				Bitmap scaledBitmap = cropBitmap(false);
				tcs.setResult(scaledBitmap);

			} catch (final Exception ex) {
				tcs.setError(ex);
			}

			return tcs.getTask();
		}
	}

	private Bitmap getCroppedBitmap() {
		return cropBitmap(true);
	}

	private Bitmap cropBitmap(boolean recyclePreviousBitmap) {

		float[] values = new float[9];
		// The inverse of the matrix scale maps view pixels to bitmap pixels. Example: scale 2 and
		// translate -300 give cropX 150, and a 1080 wide view gives a width of 540.
		getImageViewMatrix().getValues(values);

		// get the scale amount
		float scale = 1f / values[Matrix.MSCALE_X];

		// calculate the bounds
		int imageCropX = (int) (-values[Matrix.MTRANS_X] * scale);
		int imageCropY = (int) (-values[Matrix.MTRANS_Y] * scale);
		int imageCropWidth = (int) (getWidth() * scale);
		int imageCropHeight = (int) (getHeight() * scale);

		// If the crop falls outside the bitmap on an axis, the full extent of that axis is used.
		if (imageCropX < 0 || imageCropWidth > bitmap.getWidth()) {
			imageCropX = 0;
			imageCropWidth = bitmap.getWidth();
		}
		if (imageCropY < 0 || imageCropHeight > bitmap.getHeight()) {
			imageCropY = 0;
			imageCropHeight = bitmap.getHeight();
		}

		// create the final bitmap
		Bitmap tempBitmap = Bitmap.createBitmap(bitmap, imageCropX, imageCropY, imageCropWidth, imageCropHeight);

		// rescale it if any one of the values are over 1080
		if (tempBitmap.getHeight() > 1080 || tempBitmap.getWidth() > 1080) {

			scale = Math.min(1080f / tempBitmap.getHeight(), 1080f / tempBitmap.getWidth());

			Bitmap scaledBitmap = Bitmap.createScaledBitmap(
					tempBitmap,
					(int) (tempBitmap.getWidth() * scale),
					(int) (scale * tempBitmap.getHeight()),
					true
			);

			if (tempBitmap != scaledBitmap) {
				if (recyclePreviousBitmap) {
					tempBitmap.recycle();
				}
				tempBitmap = scaledBitmap;
			}
		}

		return tempBitmap;
	}

	/**
	 * Halves until the size is no more than twice the bound, so the result is a power of two.
	 * Example: 4000 with bound 1080 gives 2, and 1500 with bound 1080 gives 1.
	 */
	private static int calculateSampleSize(int imageDimension, int maxDimension) {
		int sampleSize = 1;
		while (imageDimension > maxDimension * 2) {
			imageDimension /= 2;
			sampleSize *= 2;
		}
		return sampleSize;
	}
}
