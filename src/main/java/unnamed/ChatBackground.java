/*
 * Stores and loads the chat background, which is one of a color, a saved wallpaper file or a
 * drawable resource, kept in settings under "cbf_color", "cbf_filepath" and "cbf_drawable".
 * setColor and setWallpaper each write their own key, remove the other two and call reload(),
 * which rebuilds the single cached Drawable from whichever key is present. getDrawable stores a
 * default color when no key exists yet and returns the cached drawable. settings must be assigned
 * before any method other than getWallpaperDirectory runs, and context before a drawable-resource
 * background is loaded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.KeyValueStore;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import timber.log.Timber;

public final class ChatBackground {

    public static KeyValueStore settings;
    public static Context context;

    /**
     * Built by reload() and handed to every getDrawable caller until the next reload.
     */
    private static Drawable cachedDrawable;

    /**
     * Wallpapers sit in an "inbox" folder inside the app's external pictures directory.
     */
    public static String getWallpaperDirectory(final Context context) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "inbox").getAbsolutePath();
    }

    public static Drawable getDrawable(final Context ctx) {
        // fall back to the default color when no background was chosen yet
        if (!settings.containsKey("cbf_color") && !settings.containsKey("cbf_filepath")
                && !settings.containsKey("cbf_drawable")) {
            setColor(ctx.getResources().getColor(R.color.default_chat_background));
        }

        // A null cache, such as after a file that failed to decode, makes every later call try
        // reload again.
        if (cachedDrawable == null) {
            reload();
        }

        return cachedDrawable;
    }

    public static void setColor(int color) {
        settings.removeKey("cbf_filepath");
        settings.removeKey("cbf_drawable");
        settings.putInt("cbf_color", color);
        reload();
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to one fixed file name, so each new wallpaper
     * overwrites the last. Returns false for a null bitmap or any write failure, leaving settings
     * as they were.
     */
    public static boolean setWallpaper(final Context ctx, final Bitmap bitmap) {
        boolean success = false;
        if (bitmap != null) {
            new File(getWallpaperDirectory(ctx)).mkdirs();

            final File dest = new File(getWallpaperDirectory(ctx), "selectedWallpaper.jpg");

            try {
                OutputStream oStream = new BufferedOutputStream(new FileOutputStream(dest));
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, oStream);
                    oStream.flush();
                } finally {
                    // Closing runs even when compress or flush throws; the exception then reaches
                    // the catch blocks below.
                    oStream.close();
                }
                final String filepath = dest.getAbsolutePath();

                // Settings change only after the file is fully written, so a failed write keeps
                // the previous background.
                settings.putString("cbf_filepath", filepath);
                settings.removeKey("cbf_color");
                settings.removeKey("cbf_drawable");
                reload();
                success = true;
            } catch (FileNotFoundException e) {
                Timber.e(e, "setChatBackground(): ");
            } catch (IOException ex) {
                Timber.e(ex, "setChatBackground(): ");
            }
        }
        return success;
    }

    public static void reload() {
        // Recycling frees the old bitmap, so drawables returned by earlier getDrawable calls must
        // not be drawn after a reload.
        if (cachedDrawable instanceof BitmapDrawable) {
            ((BitmapDrawable) cachedDrawable).getBitmap().recycle();
        }

        cachedDrawable = null;
        // Priority is file path, then drawable resource, then color; an empty path or a resource
        // id of 0 or less leaves the cache null.
        if (settings.containsKey("cbf_filepath")) {
            String filePath = settings.getString("cbf_filepath");
            if (!TextUtils.isEmpty(filePath)) {
                cachedDrawable = BitmapDrawable.createFromPath(filePath);
            }
        } else if (settings.containsKey("cbf_drawable")) {
            int resId = settings.getInt("cbf_drawable", 0);
            if (resId > 0) {
                cachedDrawable = context.getResources().getDrawable(resId);
            }
        } else if (settings.containsKey("cbf_color")) {
            cachedDrawable = new ColorDrawable(settings.getInt("cbf_color", 0));
        }
    }
}
