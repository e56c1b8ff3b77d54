package co.draverix.inbox_drawings;

import android.graphics.Bitmap;

import java.io.InputStream;

/**
 * Image store keyed by URL and carried in DecodeOptions.cache; getImage takes a requested width
 * and height.
 */
public interface ImageCache
{
	boolean containsImage(final String url);

	Bitmap getImage(final String url, final int reqWidth, final int reqHeight);

	void cacheImage(String url, InputStream stream, final int size);
}
