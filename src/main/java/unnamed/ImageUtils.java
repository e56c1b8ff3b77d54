/*
 * Image helpers: rounding an angle to a quarter turn, copying one stream into another through a
 * buffer, and turning an EXIF orientation code into a Matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ImageUtils {
    /**
     * Rounds a specified angle to the nearest multiple of 90 degrees.
     * @param rotation Angle to rotate in degrees.
     * @return The angle rounded to the nearest multiple of 90.
     */
    public static int normalizeRotation(int rotation) {
        // Example: 100 becomes 145, then 1, then 90. 350 becomes 395, then 4, then 360, then 0.
        rotation %= 360;
        rotation += 45;
        rotation /= 90;
        rotation *= 90;
        rotation %= 360;
        return rotation;
    }

    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException{
        byte[] buff = new byte[1024];
        int bytesRead;

        // Writes are buffered unless the stream already buffers them. The wrapper is only flushed,
        // never closed, so the caller still owns and closes both streams.
        if (outputStream instanceof BufferedOutputStream)
            outputStream = (BufferedOutputStream)outputStream;
        else
            outputStream = new BufferedOutputStream(outputStream);

        // Reads until read returns -1 and writes only the bytes filled in each pass, so a short
        // final chunk is copied exactly.
        while ((bytesRead = inputStream.read(buff)) != -1) {
            outputStream.write(buff, 0, bytesRead);
        }

        // Needed because the buffering wrapper is not closed. Without it, the last bytes could
        // stay in its buffer.
        outputStream.flush();
    }

    public static Matrix getExifMatrix(int orientation) {
        //determine matrix we'll use to translate the bitmap if any
        Matrix matrix = new Matrix();
        // Each case builds the transform for that orientation code. ORIENTATION_NORMAL and any
        // unknown code return null, meaning no transform is applied.
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: {
                matrix.setScale(-1, 1);
            } break;

            case ExifInterface.ORIENTATION_FLIP_VERTICAL: {
                // A 180-degree rotation followed by a horizontal mirror equals a vertical flip.
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
            } break;

            case ExifInterface.ORIENTATION_ROTATE_90: {
                matrix.setRotate(90);
            } break;

            case ExifInterface.ORIENTATION_ROTATE_180: {
                matrix.setRotate(180);
            } break;

            case ExifInterface.ORIENTATION_ROTATE_270: {
                matrix.setRotate(-90);
            } break;

            case ExifInterface.ORIENTATION_TRANSPOSE: {
                // TRANSPOSE and TRANSVERSE are quarter turns in opposite directions, each followed
                // by a horizontal mirror.
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
            } break;

            case ExifInterface.ORIENTATION_TRANSVERSE: {
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
            } break;

            default: {
                matrix = null;
            } break;
        }

        return matrix;
    }
}
