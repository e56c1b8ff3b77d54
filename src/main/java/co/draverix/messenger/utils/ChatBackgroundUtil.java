/*
 * Keeps the chat background as either a solid color or an image file path in a KeyValueStore, and
 * caches the matching Drawable in a static field. init must run before the store-backed methods,
 * because it is the only place the store is set. init also starts copying bundled wallpaper assets
 * to external storage in the background. setColor, setFilePath and saveWallpaper update the store
 * and rebuild the cached Drawable. getBackground stores the default color when neither key exists,
 * and rebuilds the cache only when it is empty.
 */
package co.draverix.messenger.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import co.draverix.inbox_utils.Utils;
import co.draverix.inbox_views.R;
import co.draverix.messenger.data.KeyValueStore;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ChatBackgroundUtil {
    /**
     * Set only by init and null until then.
     */
    private static KeyValueStore keyValueStore;
    /**
     * Drawable built from the stored setting; each refresh replaces it and recycles the previous
     * bitmap first.
     */
    private static Drawable cachedDrawable;

    public static void init(Context context, KeyValueStore keyValueStore) {
        ChatBackgroundUtil.keyValueStore = keyValueStore;
        copyDefaultWallpapers(context);
    }

    private static String getInboxDirectory(Context context) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "inbox").
                getAbsolutePath();
    }

    public static String getWallpapersDirectory(Context context) {
        return new File(getInboxDirectory(context), "wallpapers").getAbsolutePath();
    }

    public static Drawable getBackground(Context context) {
        // With no stored setting, the default color is stored first; that call already refreshes
        // the cache, so the check below finds it filled.
        if (!keyValueStore.containsKey("cbf_color") && !keyValueStore.containsKey("cbf_filepath")) {
            setDefaultColor(context);
        }

        // If the stored file cannot be decoded, the cache stays null, so each call retries and may
        // return null.
        if (cachedDrawable == null) {
            refreshBackground();
        }

        return cachedDrawable;
    }

    public static void setColor(final int color) {
        // The path key must be removed, because refreshBackground checks the path before the color
        // and a leftover path would hide the new color.
        keyValueStore.removeKey("cbf_filepath");
        keyValueStore.putInt("cbf_color", color);
        refreshBackground();
    }

    public static void setFilePath(String filePath) {
        // The two keys are kept mutually exclusive, so the color key is dropped and only the path
        // remains.
        keyValueStore.putString("cbf_filepath", filePath);
        keyValueStore.removeKey("cbf_color");
        refreshBackground();
    }

    /**
     * Sets the default background color
     */
    public static void setDefaultColor(Context context) {
        setColor(context.getResources().getColor(R.color.default_chat_background));
    }

    public static boolean saveWallpaper(Context context, android.graphics.Bitmap wallpaper) {
        if (wallpaper != null) {
            // The file name is always the same, so each saved wallpaper replaces the previous one;
            // the old file is deleted before writing.
            File file = new File(getInboxDirectory(context), "selectedWallpaper.jpg");
            if (file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }

            try {
                OutputStream stream = new BufferedOutputStream(new FileOutputStream(file));
                try {
                    // Quality 100 is the highest JPEG setting. The finally still closes the stream
                    // if compress or flush throws.
                    wallpaper.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    stream.flush();
                } finally {
                    stream.close();
                }

                setFilePath(file.getAbsolutePath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }

            // Returns true once the bitmap has been written. The stored path
            // changes only after a successful write.
            return true;
        }

        // A null bitmap writes nothing and leaves the stored setting unchanged.
        return false;
    }

    //
    // Private methods
    //

    private static void refreshBackground() {
        // Frees the previous bitmap's pixels before a new Drawable is loaded; a color drawable is
        // simply dropped.
        recycleDrawable(cachedDrawable);
        cachedDrawable = null;

        // The path key wins over the color key, and an empty stored path leaves the cache null
        // instead of falling back to a color.
        if (keyValueStore.containsKey("cbf_filepath")) {
            String filePath = keyValueStore.getString("cbf_filepath");

            if (!TextUtils.isEmpty(filePath)) {
                cachedDrawable = BitmapDrawable.createFromPath(filePath);
            }
        } else if (keyValueStore.containsKey("cbf_color")) {
            // The 0 is only the lookup default, since the key is known to exist here.
            int color = keyValueStore.getInt("cbf_color", 0);
            cachedDrawable = new ColorDrawable(color);
        }
    }

    private static void recycleDrawable(Drawable backgroundDrawable) {
        if (backgroundDrawable instanceof BitmapDrawable) {
            ((BitmapDrawable) backgroundDrawable).getBitmap().recycle();
        }
    }

    // copy wallpapers from assets
    public static void copyDefaultWallpapers(final Context context) {
        // The copy runs on an AsyncTask so that init does not wait for file I/O; the Context stays
        // referenced until the task ends.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                AssetManager assets = context.getAssets();
                try {
                    // A failure while listing assets ends the task with nothing copied, while an
                    // error on one file is printed and the loop moves on to the next.
                    String[] wallpaperFilenames = assets.list("wallpaper");

                    File wallpaperDirectory = new File(getWallpapersDirectory(context));
                    wallpaperDirectory.mkdirs();

                    for (String name : wallpaperFilenames) {
                        try {

                            File targetFile = new File(wallpaperDirectory.getAbsolutePath(), name);

                            // Files already present are skipped, so repeated init calls copy only
                            // the assets that are still missing.
                            if (!targetFile.exists()) {
                                InputStream inputStream = assets.open("wallpaper/" + name);
                                boolean copied = false;
                                try {
                                    OutputStream outputStream = new FileOutputStream(targetFile);
                                    try {
                                        Utils.copyStream(inputStream, outputStream);
                                    } finally {
                                        outputStream.close();
                                    }
                                    copied = true;
                                } finally {
                                    // copied becomes true only after the output closed cleanly;
                                    // otherwise the partial file is deleted so a later run copies
                                    // it again instead of skipping it.
                                    if (!copied) {
                                        //noinspection ResultOfMethodCallIgnored
                                        targetFile.delete();
                                    }
                                    inputStream.close();
                                }
                            }

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception ex) {

                }
                return null;
            }
        }.execute();
    }
}
