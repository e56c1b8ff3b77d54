package co.draverix.messenger.data.manager;

import android.content.Context;
import android.graphics.Bitmap;

import co.draverix.messenger.data.cache.SimpleDiskCache;

import bolts.TaskCompletionSource;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

import unnamed.ImageCache;

/**
 * Disk-backed image cache for drawings. Images are stored in the content cache
 * under their key with a fixed suffix and decoded to bitmaps on request.
 */
public class DrawingImageCache implements ImageCache {

    private static final String TAG = "DrawingImageCache";
    private static final String NONCE = "GKIYFOJS";

    private SimpleDiskCache mCache;
    private Context mContext;

    public DrawingImageCache(Context context, FileManager contentRestDownloadService) {
        mContext = context;
        mCache = contentRestDownloadService.getContentCache();
    }

    @Override
    public boolean containsImage(String key) {
        boolean fileExists = false;
        try {
            // An IOException is reported as "not cached".
            fileExists = mCache.contains(key + NONCE);
        } catch (IOException ignored) {
        }
        return fileExists;
    }

    @Override
    public void cacheImage(String key, InputStream inputStream, int size) {
        try {
            // Write failures are only printed. Callers get no signal, and the size argument is not
            // used.
            mCache.put(key + NONCE, "ImageCache", inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Bitmap getImage(String key, int width, int height) {
        // Every method adds the same suffix to the key, so entries written by cacheImage are found
        // only through this class.
        File file = mCache.getFile(key + NONCE);
        if (file == null) {
            return null;
        }
        // Returns null when no file exists for the key, or when decoding is interrupted or fails.
        new TaskCompletionSource<>();
        try {
            return Glide.with(mContext)
                    .load(file)
                    .asBitmap()
                    .into(width, height)
                    .get();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }
}
