/*
 * Keeps a small list of ARGB_8888 bitmaps for reuse. obtain hands out a pooled bitmap of exactly
 * the requested size or creates a new one, and release puts a bitmap back, recycling the oldest
 * entry when the list grows past its capacity. The shared instance holds up to five.
 */
package co.draverix.inbox_drawings;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BitmapPool
{
	static private BitmapPool sharedInstance = new BitmapPool(5);

	private List<Bitmap> pool = new ArrayList<Bitmap>();
	private int maxSize;

	static public BitmapPool getInstance()
	{
		return sharedInstance;
	}

	public BitmapPool(final int size)
	{
		maxSize = size;
	}

	public Bitmap obtain(final int width, final int height)
	{
		Bitmap bitmap = null;
		// Non-positive sizes return null without touching the pool.
		if (width > 0 && height > 0)
		{
			final Iterator<Bitmap> iter = pool.iterator();
			while (iter.hasNext())
			{
				bitmap = iter.next();
				if (bitmap != null && !bitmap.isRecycled())
				{
					if (bitmap.getWidth() == width && bitmap.getHeight() == height)
					{
						Log.d("BitmapPool", "REUSING BITMAP FOR {" + width + ", " + height + "}, POOL SIZE: " + (pool.size() - 1));
						iter.remove();
						break;
					}
				}
				else
				{
					iter.remove();
				}
				// Reset so that a non-matching bitmap is not returned; only the break leaves it
				// set.
				bitmap = null;
			}

			if (bitmap == null)
			{
				Log.d("BitmapPool", "CREATING NEW BITMAP FOR " + width + ", " + height + "}, POOL SIZE: " + (pool.size() - 1));
				bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			}
		}
		return bitmap;
	}

	public void release(final Bitmap bitmap)
	{
		Log.d("BitmapPool", "RETURNING BITMAP");
		if (bitmap != null && !bitmap.isRecycled())
		{
			pool.add(bitmap);
			// For example, with maxSize 5, a sixth release evicts and recycles the bitmap added
			// first.
			if (pool.size() > maxSize)
			{
				pool.remove(0).recycle();
				Log.d("BitmapPool", "BITMAP RECYCLED");
			}
		}
	}
}
