/*
 * Stores streams as files in one folder, each file named by the lowercase hex MD5 of its key, so
 * any string key maps to a fixed file name. put writes through a temporary file and then calls
 * trimToSize, which deletes the oldest files by modification time until the folder fits the limit.
 * getFile refreshes that time on each hit, which gives least-recently-used order. open makes sure
 * the folder exists before a cache is built on it.
 */
package co.draverix.messenger.data.cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A folder of files, one per key (named by the key's MD5), kept under maxSize bytes by dropping the
 * least recently used files.
 */
public class SimpleDiskCache {
    private final File mDirectory;
    /**
     * Limit in bytes on the summed length of every file in the folder; it is checked only at the
     * end of put.
     */
    private final long mMaxSize;

    private SimpleDiskCache(File directory, long maxSize) {
        mDirectory = directory;
        mMaxSize = maxSize;
    }

    public static synchronized SimpleDiskCache open(File directory, long maxSize) throws IOException {
        // Fails only when the path is not a folder and cannot be created; an existing folder is
        // reused with whatever it holds.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create cache folder " + directory);
        }
        return new SimpleDiskCache(directory, maxSize);
    }

    public boolean contains(String key) throws IOException {
        return fileFor(key).isFile();
    }

    /**
     * Returns the cached file, or null when the key has no entry.
     */
    public File getFile(String key) {
        File file = fileFor(key);
        if (!file.isFile()) {
            return null;
        }
        // Touching the file counts as a use, so trimToSize deletes it after entries that were not
        // touched more recently.
        file.setLastModified(System.currentTimeMillis());
        return file;
    }

    /**
     * Copies the stream into the entry of key, replacing an older one. The entry appears only once
     * the whole stream is written. The kind names what is stored, for the logs only.
     */
    public File put(String key, String kind, InputStream in) throws IOException {
        File file = fileFor(key);
        // The temporary file lies in the same folder under the hashed name plus ".tmp", so the
        // rename below moves it within one directory.
        File tmp = new File(mDirectory, file.getName() + ".tmp");
        OutputStream out;
        try {
            out = new FileOutputStream(tmp);
        } catch (IOException e) {
            // When the temporary file cannot be opened, the input stream is still closed before
            // the error is rethrown.
            try {
                in.close();
            } catch (IOException ignored) {
            }
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            // Both streams are closed whether or not the copy failed; a failed copy throws here,
            // before the older entry is touched.
            out.close();
            in.close();
        }
        if (file.exists()) {
            // Removes the older entry so the temporary file can take its name.
            file.delete();
        }
        if (!tmp.renameTo(file)) {
            // After a failed rename the key has no entry at all, since the older one was already
            // deleted.
            tmp.delete();
            throw new IOException("Cannot store " + kind + " entry " + key);
        }
        trimToSize();
        return file;
    }

    public synchronized void clear() {
        File[] files = mDirectory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private synchronized void trimToSize() {
        File[] files = mDirectory.listFiles();
        if (files == null) {
            return;
        }
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        if (size <= mMaxSize) {
            return;
        }
        // Oldest modification time first. Example with a limit of 100: sizes 40, 30 and 50 from
        // oldest to newest add up to 120, deleting the 40 leaves 80, and the loop stops.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (int i = 0; i < files.length && size > mMaxSize; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    private File fileFor(String key) {
        return new File(mDirectory, md5(key));
    }

    private static String md5(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each digest byte becomes two lowercase hex digits, so a 16-byte MD5 gives a
                // 32-character name.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            // If MD5 or UTF-8 is unavailable, the key's hashCode in hex names the file instead.
            return Integer.toHexString(key.hashCode());
        }
    }
}
