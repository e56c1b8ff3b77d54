/*
 * Media helpers. They downscale images and re-encode them as JPEG with EXIF rotation, resolve file
 * and content URIs to paths, name temp files, build a snake_case Gson, and bridge Retrofit 1 and 2
 * upload callbacks to a Bolts task. The members are independent static functions except for the
 * temp-file counter, the only shared state. scaleAndEncode makes three passes: it reads the
 * bounds, decodes with a power-of-two sample size, then scales toward a 1920 long side or 1080
 * short side before rotating and compressing.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;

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

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import retrofit2.Call;

import bolts.Task;
import bolts.TaskCompletionSource;

import timber.log.Timber;

public final class MediaUtils {
    /**
     * Seeded with the current time in milliseconds and incremented once per temp file, so each
     * name differs within a run.
     */
    private static long tempFileCounter = new Date().getTime();

    public static <T> List<T> asList(T... ts) {
        List<T> list = new ArrayList<>();
        for (T t : ts) {
            list.add(t);
        }
        return list;
    }

    public static Gson newGson() {
        // Field names are written in snake_case. JsonObject values are written by parsing their
        // toString() as JSON, so that string must be valid JSON.
        return new GsonBuilder().enableComplexMapKeySerialization().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).registerTypeAdapter(JsonObject.class, new JsonSerializer() {
            public final JsonElement serialize(Object src, Type type, JsonSerializationContext jsonSerializationContext) {
                return new JsonParser().parse(((JsonObject) src).toString());
            }
        }).create();
    }

    /**
     * Returns true only after a JPEG has been written to outPath. It returns false when the bounds
     * are unreadable or the decode yields null, and also after it logs a FileNotFoundException,
     * IOException or OutOfMemoryError.
     */
    public static boolean scaleAndEncode(String path, String outPath) {
        boolean result = false;
        try {
            int sampleSize;
            ExifInterface exifInterface = new ExifInterface(path);
            Options options = new Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels; both
            // are -1 when the file cannot be decoded.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int width = options.outWidth;
            int height = options.outHeight;
            if (!(height == -1 || width == -1)) {
                new StringBuilder("scaleAndEncode > height: ").append(height).append(" width: ").append(width);
                int orientation = exifInterface.getAttributeInt("Orientation", ExifInterface.ORIENTATION_UNDEFINED);
                new StringBuilder().append(orientation);
                // The landscape flag comes from the original dimensions, before the swap below.
                boolean landscape = options.outWidth > options.outHeight;
                // The swap makes width hold the long side: a 3000x4000 portrait becomes width
                // 4000, height 3000.
                if (!landscape) {
                    sampleSize = height;
                    height = width;
                    width = sampleSize;
                }
                // Double the sample size until the long side fits 3840 and the short side 2160
                sampleSize = 1;
                // For an 8000x6000 image, 8000 exceeds 3840 and then 7680, so sampleSize ends at 4
                // (15360 and 8640 both fit), and the decoder yields about 2000x1500.
                while (width > sampleSize * 3840 || height > sampleSize * 2160) {
                    sampleSize *= 2;
                }
                Options decodeOptions = new Options();
                decodeOptions.inSampleSize = sampleSize;
                Bitmap decoded = BitmapFactory.decodeFile(path, decodeOptions);
                if (decoded == null) {
                    return result;
                }
                // The dimensions are re-read from the decoded bitmap, since sampling can round
                // them.
                height = decoded.getHeight();
                width = decoded.getWidth();
                new StringBuilder("scaleAndEncode > height: ").append(height).append(" width: ").append(width);
                int longSide = landscape ? width : height;
                int shortSide = landscape ? height : width;
                // Scale down so the long side fits 1920 or the short side fits 1080
                float scale = 1.0f;
                // Images with the long side under 1920 and the short side under 1080 keep scale
                // 1.0.
                if (longSide >= 1920 || shortSide >= 1080) {
                    // Continuing the example, the long side 2000 gives scale = 1920/2000 = 0.96,
                    // so the output is 1920x1440. The short side drives scale only when the long
                    // side is under 1920.
                    scale = longSide < 1920 ? 1080.0f / ((float) shortSide) : 1920.0f / ((float) longSide);
                }
                // The same factor scales both axes, so the aspect ratio holds; true enables
                // filtering.
                Bitmap scaled = Bitmap.createScaledBitmap(decoded, (int) (((float) width) * scale), (int) (((float) height) * scale), true);
                new StringBuilder("scaleAndEncode > height: ").append(scaled.getHeight()).append(" width: ").append(scaled.getWidth());
                // A null matrix means the bitmap is written without rotation.
                Matrix exifMatrix = ImageUtils.getExifMatrix(orientation);
                OutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(outPath));
                try {
                    if (exifMatrix != null) {
                        Bitmap rotated = Bitmap.createBitmap(scaled, 0, 0, scaled.getWidth(), scaled.getHeight(), exifMatrix, true);
                        // The rotated copy is compressed at quality 70 and recycled once it has
                        // been written.
                        rotated.compress(CompressFormat.JPEG, 70, bufferedOutputStream);
                        rotated.recycle();
                    } else {
                        scaled.compress(CompressFormat.JPEG, 70, bufferedOutputStream);
                    }
                    bufferedOutputStream.flush();
                } finally {
                    // Closing in finally releases the file even when compress or flush throws.
                    bufferedOutputStream.close();
                }
                scaled.recycle();
                decoded.recycle();
                result = true;
            }
        } catch (FileNotFoundException e) {
            Analytics.logError(e);
        } catch (OutOfMemoryError e) {
            Analytics.logError(e);
        } catch (IOException e) {
            Analytics.logError(e);
        }
        return result;
    }

    /**
     * A URI counts as local exactly when getFilePath resolves a path for it.
     */
    public static boolean isLocalFile(Context context, Uri uri) {
        String filePath = getFilePath(context, uri);
        new StringBuilder("Checking if file path is local: ").append(uri.getPath()).append(" is : ").append(filePath != null);
        return filePath != null;
    }

    /**
     * A file URI yields its path. A content URI yields the _data column of the first row. Other
     * schemes, or a cursor with no rows, yield null. The URI must have a scheme, since getScheme()
     * is dereferenced directly.
     */
    public static String getFilePath(Context context, Uri uri) {
        String filePath = null;
        if (uri.getScheme().equalsIgnoreCase("file")) {
            new StringBuilder("File scheme ").append(uri.getPath());
            filePath = uri.getPath();
        } else if (uri.getScheme().equalsIgnoreCase("content")) {
            String[] projection = new String[]{"_data"};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                try {
                    // This throws if the provider has no _data column; the finally block still
                    // closes the cursor.
                    int dataColumn = cursor.getColumnIndexOrThrow("_data");
                    if (cursor.moveToFirst()) {
                        filePath = cursor.getString(dataColumn);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return filePath;
    }

    /**
     * With counter 1000 and extension "jpg" the name is tempFile_1000.jpg, and the counter moves
     * to 1001.
     */
    public static File createTempFile(Context context, String extension) {
        StringBuilder stringBuilder = new StringBuilder("tempFile_");
        long index = tempFileCounter;
        tempFileCounter = 1 + index;
        return createCacheTempFile(context, stringBuilder.append(index).append(".").append(extension).toString());
    }

    /**
     * Splits the name at its last dot, for example into prefix tempFile_1000 and suffix .jpg.
     * File.createTempFile then adds its own unique part in the default temp directory. A name
     * without a dot, or an IOException, gives null.
     */
    private static File createCacheTempFile(Context context, String name) {
        File file = null;
        context.getCacheDir();
        int dotIndex = name.lastIndexOf('.');
        if (dotIndex != -1) {
            String prefix = name.substring(0, dotIndex);
            name = name.substring(dotIndex);
            try {
                file = File.createTempFile(prefix, name);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * mkdirs returns false when the directories already exist, so false does not by itself mean
     * failure; it is also returned when there is no parent.
     */
    public static boolean ensureParentDirs(File file) {
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            return parentFile.mkdirs();
        }
        return false;
    }

    /**
     * Each runnable is posted and runs later on the Handler's thread, even when execute is called
     * from that thread.
     */
    public static Executor handlerExecutor(final Handler handler) {
        return new Executor() {
            public final void execute(Runnable runnable) {
                handler.post(runnable);
            }
        };
    }

    /**
     * 10 is the length of "localfile:", so "localfile:/a.jpg" becomes "/a.jpg"; other paths are
     * returned unchanged.
     */
    public static String stripLocalPrefix(String path) {
        if (path.startsWith("localfile:")) {
            path = path.substring(10);
        }
        return path;
    }

    /**
     * Completes one Bolts task from either a Retrofit 1 or a Retrofit 2 upload callback, with the
     * uploaded URL as the result. Because a TaskCompletionSource can be completed only once, each
     * instance serves a single call.
     */
    public static final class FileUploadRetrofitTask extends TaskBase<String> implements Callback<Void>, retrofit2.Callback<Void> {
        public final void success(Void result, Response response) {
            Timber.d("FileUploadRetrofitTask.success() called with: o = [" + result + "], response = [" + response + "]", new Object[0]);
            // Retrofit 1 reports the URL through the response itself.
            this.task.setResult(response.getUrl());
        }

        public final void failure(RetrofitError retrofitError) {
            Timber.d("FileUploadRetrofitTask.failure() called with: error = [" + retrofitError + "]", new Object[0]);
            this.task.setError(InboxError.fromRetrofitError(retrofitError));
        }

        public final void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
            Timber.d("FileUploadRetrofitTask.onResponse() called with: call = [" + call + "], response = [" + response + "]", new Object[0]);
            // Retrofit 2 delivers non-2xx replies here, so they are turned into an IOException
            // carrying the code and message.
            if (!response.isSuccessful()) {
                this.task.setError(new IOException("HTTP " + response.code() + " " + response.message()));
                return;
            }
            // On success the result is the URL of the request that was sent.
            this.task.setResult(call.request().url().toString());
        }

        public final void onFailure(Call<Void> call, Throwable t) {
            Timber.d("FileUploadRetrofitTask.onFailure() called with: call = [" + call + "], t = [" + t + "]", new Object[0]);
            this.task.setError((Exception) t);
        }
    }

    /**
     * Each task gets its own completion source at construction. getFuture() returns its task.
     */
    abstract static class TaskBase<TResult> {
        /**
         * A subclass callback completes this source; getFuture hands out its task to waiting code.
         */
        protected TaskCompletionSource<TResult> task;

        private TaskBase() {
            this.task = new TaskCompletionSource<>();
        }

        public Task<TResult> getFuture() {
            return this.task.getTask();
        }
    }
}
