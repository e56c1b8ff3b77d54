package unnamed;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * Process-wide bitmap memory cache, sized in bytes. InboxApp creates the one instance.
 */
public final class BitmapCache extends LruCache<String, Bitmap> {
    public static BitmapCache instance;

    public BitmapCache(int maxSizeBytes) {
        super(maxSizeBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
