/*
 * Names temp files in a directory from a counter seeded with the current time and raised on each
 * call; only the directory is created.
 */
package co.draverix.inbox_utils;

import java.io.File;
import java.util.Date;

public class FileUtils {
    private static long fileCounter = new Date().getTime();

    public static File createTempFile(File saveDirectory, String extension) {
        saveDirectory.mkdirs();
        return new File(saveDirectory, "temp" + (fileCounter++) + extension);
    }
}
