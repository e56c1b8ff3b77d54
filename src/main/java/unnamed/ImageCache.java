package unnamed;

import android.graphics.Bitmap;

import java.io.InputStream;

/**
 * Cache of images keyed by file path.
 */
public interface ImageCache {

    /**
     * Reached here only through LoadOptions, which goes to DrawingCodec for non-JSON loads.
     */
    boolean containsImage(String filePath);

    Bitmap getImage(String filePath, int width, int height);

    void cacheImage(String filePath, final InputStream inputStream, int quality);
}
