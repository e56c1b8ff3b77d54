package unnamed;

import java.io.File;
import java.util.Date;

public final class TempFiles {
    private static long lastTimestamp = new Date().getTime();

    /**
     * Only builds a name and creates no file. The counter starts at the current time and rises by
     * one per call, so names differ within a process.
     */
    public static File createTempFile(File directory, String extension) {
        directory.mkdirs(); //create the directory if it does not exist
        return new File(directory, "temp" + lastTimestamp++ + extension);
    }
}
