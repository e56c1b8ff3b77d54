/*
 * Collects helpers for data handling: mutable lists, a shared main-thread Handler and an Executor
 * that posts to a Handler, and a Gson set up for underscore field names and JSONObject values.
 * Other helpers downscale and re-encode a photo to JPEG, resolve file and content Uris to local
 * paths, create temp files and route a Retrofit callback's outcome into a Task source. The only
 * shared state is the lazily built Handler and a counter used to name temp files.
 */
package co.draverix.messenger.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import bolts.Task;

import co.draverix.inbox_utils.Utils;
import co.draverix.messenger.InboxError;
import co.draverix.messenger.analytics.InboxAnalytics;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class DataUtils {
    /**
     * Seeded with the current time in milliseconds and increased for each temp file, so names
     * within one run do not repeat.
     */
    private static long tempFileCounter = new Date().getTime();

    private static Handler mainHandler;

    /**
     * Copies the varargs into a new ArrayList, so unlike Arrays.asList the result can grow and
     * shrink.
     */
    public static <T> List<T> asList(T... items) {
        List<T> result = new ArrayList<>();

        for (T item : items) {
            result.add(item);
        }

        return result;
    }

    public static Handler getMainHandler() {
        // Created on the first call and reused afterwards; it is bound to the main Looper, so
        // posted work runs on the UI thread.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static Gson createGson() {
        // Field names map to lower-case underscore form; for example, userName is written as
        // user_name.
        return new GsonBuilder().setFieldNamingPolicy(
                FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).registerTypeAdapter(JSONObject.class,
                new JsonSerializer<JSONObject>() {
                    @Override
                    public JsonElement serialize(JSONObject src, Type t,
                                                 JsonSerializationContext context) {
                        JsonParser parser = new JsonParser();
                        // A JSONObject is re-parsed from its text, so it is written as its JSON
                        // content rather than as the object's Java fields.
                        return parser.parse(src.toString());
                    }
                }).create();
    }

    /**
     * Decodes src at a reduced sample size, applies the EXIF rotation and writes a quality-70 JPEG
     * to dest. Scaling brings the longer side down to 1920 once it reaches 1920; otherwise the
     * shorter side comes down to 1080 once it reaches 1080. Returns false when the image cannot be
     * decoded, when src is missing, when memory runs out or when writing fails.
     */
    public static boolean scaleAndEncodeImage(String src, String dest) {
        Bitmap scaledBitmap = null;
        Bitmap unscaledBitmap = null;
        Bitmap orientedBitmap = null;
        OutputStream outputStream = null;

        String TAG = "DataUtils";
        Log.d(TAG, "scaleAndEncode");

        try {
            // Get the source image's dimensions
            Log.v(TAG, "scaleAndEncode > getting bounds");

            ExifInterface exifInterface = new ExifInterface(src);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode reads the dimensions without allocating any pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(src, options);

            int srcHeight = options.outHeight;
            int srcWidth = options.outWidth;

            if (srcHeight != -1 && srcWidth != -1) { // -1 means the image could not be decoded
                Log.v(TAG, "scaleAndEncode > height: " + srcHeight + " width: " + srcWidth);

                int bitmapOrientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED);

                Log.d("ORIENTATION", bitmapOrientation + "");

                // For landscape images the sizes are swapped so srcHeight holds the longer side,
                // and the limits below then apply the same way to both orientations.
                boolean exchange = options.outWidth > options.outHeight;

                if (exchange) {
                    int tmp = srcHeight;
                    srcHeight = srcWidth;
                    srcWidth = tmp;
                }

                Log.v(TAG, "scaleAndEncode > calculating sampleSize");
                int sampleSize = 1;
                // Doubles the sample size until the subsampled image fits within 3840 by 2160.
                // Example: 8000 by 6000 gives height 8000 and width 6000; 8000 exceeds both 3840
                // and 7680, so sampleSize ends at 4 and the decode is about 2000 by 1500.
                while (srcHeight > 3840 * sampleSize || srcWidth > 2160 * sampleSize) {
                    sampleSize *= 2;
                    Log.v(TAG, "scaleAndEncode > increasing sampleSize > " + sampleSize);
                }

                Log.v(TAG, "scaleAndEncode > decoding image for realz");

                options = new BitmapFactory.Options();
                options.inSampleSize = sampleSize;

                unscaledBitmap = BitmapFactory.decodeFile(src, options);

                if (unscaledBitmap == null) {
                    Log.e(TAG, "scaleAndEncode > could not decode image for bounds");
                    return false;
                }

                // The sizes are read again from the decoded bitmap, because subsampling rounds
                // them.
                srcHeight = unscaledBitmap.getHeight();
                srcWidth = unscaledBitmap.getWidth();

                Log.v(TAG, "scaleAndEncode > height: " + srcHeight + " width: " + srcWidth);

                if (exchange) {
                    int tmp = srcHeight;
                    srcHeight = srcWidth;
                    srcWidth = tmp;
                }

                Log.v(TAG, "scaleAndEncode > calculating scaleFactor");
                float scaleFactor;

                // Continuing the example, height 2000 is at least 1920, so scaleFactor is 0.96 and
                // the 2000 by 1500 bitmap becomes 1920 by 1440. The 1080 limit on the shorter side
                // applies only when the longer side is under 1920.
                if (srcHeight >= 1920 || srcWidth >= 1080) {
                    if (srcHeight >= 1920) {
                        scaleFactor = 1.0F * 1920.0F / srcHeight;
                    } else {
                        scaleFactor = 1.0F * 1080.0F / srcWidth;
                    }
                } else {
                    scaleFactor = 1;
                }

                Log.v(TAG, "scaleAndEncode > " + scaleFactor);

                // The factor is applied to the bitmap's own width and height, not to the swapped
                // values, so the aspect ratio is kept.
                scaledBitmap = Bitmap.createScaledBitmap(unscaledBitmap,
                        (int) (scaleFactor * unscaledBitmap.getWidth()),
                        (int) (scaleFactor * unscaledBitmap.getHeight()), true);

                Log.v(TAG, "scaleAndEncode > height: " + scaledBitmap.getHeight() +
                        " width: " + scaledBitmap.getWidth());

                // Rotation happens after scaling, so the matrix works on the smaller bitmap; when
                // no matrix is returned, the scaled bitmap is written as is.
                Matrix matrix = Utils.exifOrientationToMatrix(bitmapOrientation);

                outputStream = new BufferedOutputStream(new FileOutputStream(dest));

                if (matrix != null) {
                    orientedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(),
                            scaledBitmap.getHeight(), matrix, true);

                    orientedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
                    orientedBitmap.recycle();
                } else {
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
                }

                outputStream.flush();
                outputStream.close();

                scaledBitmap.recycle();
                unscaledBitmap.recycle();
            } else {
                Log.e(TAG, "scaleAndEncode > could not decode image");
                return false;
            }
        } catch (FileNotFoundException ignore) {
            InboxAnalytics.logException(ignore);
            return false;
        } catch (OutOfMemoryError ignore) {
            InboxAnalytics.logException(ignore);
            return false;
        } catch (IOException ignore) {
            InboxAnalytics.logException(ignore);
            return false;
        } finally {
            // Closes the stream on early exits and errors; on success it was already closed above.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignore) {
                }
            }
        }

        return true;
    }

    public static boolean isLocalUri(Context context, Uri uri) {
        String localPath = getLocalPath(context, uri);
        Log.d("DataUtils", "Checking if file path is local: " + uri.getPath() + " is : " + (localPath != null));
        // True exactly when getLocalPath resolves the Uri to a file path.
        return localPath != null;
    }

    /**
     * Resolves a file or content Uri to a local file path.
     * @return path string if the uri is a local file. Otherwise it will return null
     */
    public static String getLocalPath(Context context, Uri uri) {
        String scheme = uri.getScheme();
        String filePath = null;
        // A Uri without a scheme makes this call throw NullPointerException, so callers must pass
        // a Uri that has a scheme.
        if (scheme.equalsIgnoreCase("file")) {
            Log.d("DataUtils", "File scheme " + uri.getPath());
            filePath = uri.getPath();
        } else if (scheme.equalsIgnoreCase("content")) {
            // Content Uris are looked up through the MediaStore DATA column. A provider without
            // that column, or an empty result, leaves the path null.
            String [] proj={MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query( uri, proj, null, null, null);

            if (cursor != null) {
                try {
                    int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (column_index != -1 && cursor.moveToFirst()) {
                        filePath = cursor.getString(column_index);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return filePath;
    }

    public static File createTempFileWithExtension(Context context, String extension) {
        // Example: extension "jpg" requests "tempFile_<counter>.jpg", and the counter then moves
        // up by one.
        return createTempFileInCache(context, "tempFile_" + tempFileCounter++ + "." + extension);
    }

    public static File createTempFileInCache(Context context, String filename) {
        File tempFile = null;
        context.getCacheDir();
        // The name is split at its last dot: "clip.v2.mp4" gives prefix "clip.v2" and suffix
        // ".mp4". A name with no dot returns null.
        int dotPos = filename.lastIndexOf('.');
        if (dotPos != -1) {
            String prefix = filename.substring(0, dotPos);
            String extension = filename.substring(dotPos);

            try {
                // File.createTempFile without a directory uses the system temp directory and
                // inserts a generated part between prefix and suffix, so the final name differs
                // from filename. An IOException yields null.
                tempFile = File.createTempFile(prefix, extension);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return tempFile;
    }

    public static boolean ensureParentDirs(File file) {
        File parent = file.getParentFile();
        // mkdirs returns false when the directory already exists, so false does not by itself mean
        // the parent is missing.
        return parent != null && parent.mkdirs();
    }

    /**
     * success passes the result to taskSource, and failure passes it an InboxError converted from
     * the RetrofitError; getTask reads from the same source.
     */
    public static class RetrofitToTask<TResult> implements Callback<TResult> {
        private Task<TResult>.TaskCompletionSource taskSource = Task.b();

        public Task<TResult> getTask() {
            return taskSource.a();
        }

        @Override
        public void success(TResult tResult, Response response) {
            taskSource.b(tResult);
        }

        @Override
        public void failure(RetrofitError error) {
            taskSource.b(InboxError.fromRetrofit(error));
        }
    }

    public static Executor createExecutor(final Handler handler) {
        return new Executor() {
            @Override
            public void execute(Runnable runnable) {
                // Each runnable is posted rather than run inline, so it runs later on the
                // handler's thread in posting order; with getMainHandler, that thread is the UI
                // thread.
                handler.post(runnable);
            }
        };
    }
}
