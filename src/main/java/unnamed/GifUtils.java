/*
 * Detects GIF files by comparing their first four bytes with a fixed signature. Also fetches an
 * image at its original size into a local file through Glide on a background Bolts task.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import bolts.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.Callable;

public final class GifUtils {
    /**
     * The leading bytes a file must start with to count as a GIF.
     */
    private static byte[] gifSignature = new byte[]{ 0x47, 0x49, 0x46, 0x38 };

    public static boolean isGifFile(String path) {
        return isGifFile(new File(path));
    }

    public static boolean isGifFile(File file) {
        if (file == null || !file.exists())
            return false;

        byte[] buffer = new byte[gifSignature.length];
        FileInputStream fs = null;
        try {
            fs = new FileInputStream(file.getAbsolutePath());
            // A single read returning fewer than four bytes counts as a mismatch, so a file
            // shorter than the signature yields false.
            if (fs.read(buffer) == gifSignature.length && Arrays.equals(gifSignature, buffer)) {
                return true;
            }
        } catch (Exception ignored) {
        } finally {
            // Closing is attempted whenever the stream was opened, including after an early return
            // of true.
            if (fs != null) {
                try {
                    fs.close();
                } catch (IOException ignored) {}
            }
        }

        return false;
    }

    /**
     * The task's result is the downloaded file. A failure in Glide becomes the task's error
     * instead of being thrown to the caller.
     */
    public static Task<File> loadImageFile(final Context context, final String path) {
        return Task.callInBackground(new Callable<File>() {
            @Override public File call() throws Exception {
                // get() blocks until the download finishes, which is why this runs inside
                // callInBackground rather than on the caller's thread.
                return Glide.with(context).load(path).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            }
        });
    }
}
