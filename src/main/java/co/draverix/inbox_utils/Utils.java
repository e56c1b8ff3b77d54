package co.draverix.inbox_utils;

import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public class Utils {

    /**
     * Round an angle to the closest 90 degrees
     */
    public static int roundToRightAngle(int rotation) {
        return ((rotation % 360 + 45) / 90 * 90) % 360;
    }

    /**
     * Find the EXIF Orientation from degrees
     * @see {@link ExifInterface}
     */
    public static int exifOrientationFromDegrees(int rotationDegrees) {
        while (rotationDegrees < 0) {
            rotationDegrees += 360;
        }
        rotationDegrees %= 360;
        if (0 <= rotationDegrees && rotationDegrees <= 2)
            return ExifInterface.ORIENTATION_NORMAL;
        if (88 <= rotationDegrees && rotationDegrees <= 92)
            return ExifInterface.ORIENTATION_ROTATE_90;
        if (178 <= rotationDegrees && rotationDegrees <= 182)
            return ExifInterface.ORIENTATION_ROTATE_180;
        if (268 <= rotationDegrees && rotationDegrees <= 272)
            return ExifInterface.ORIENTATION_ROTATE_270;
        throw new IllegalArgumentException(rotationDegrees + " is not a valid orientation)");
    }

    /**
     * Copies all bytes from the supplied InputStream to the supplied
     * OutputStream. The output stream is not closed.
     * @param input the input Stream
     * @param output the output Stream
     * @throws IOException If an I/O error occurs
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int read = 0;
        if (!(output instanceof BufferedOutputStream)) {
            output = new BufferedOutputStream(output);
        }
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
        output.flush();
    }


    /**
     * Convert an EXIF Orientation into a Matrix that will apply the same
     * transformation.
     * @see {@link ExifInterface}
     * @param exifOrientation the ExifInterface orientation
     * @return A Matrix applying the orientation, or null if no transformation is needed
     */
    public static Matrix exifOrientationToMatrix(int exifOrientation) {
        Matrix m = new Matrix();
        switch (exifOrientation) {
            default:
                m = null;
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                m.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                m.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                m.setRotate(-90);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                m.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                m.setRotate(180);
                m.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                m.setRotate(90);
                m.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                m.setRotate(-90);
                m.postScale(-1, 1);
                break;
        }
        return m;
    }

    public static Executor handlerExecutor(final Handler handler) {
        return new Executor() {
            @Override
            public void execute(Runnable r) {
                handler.post(r);
            }
        };
    }

}
