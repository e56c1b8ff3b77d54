// Replacement for android-gif-drawable's GifDrawable (pl.droidsonroids.gif). The library decodes
// GIFs in native code, which does not load on a JVM; this stand-in decodes the first frame with
// BitmapFactory, so the picture shows (without animation).
package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.io.IOException;

public class GifDrawable extends BitmapDrawable {

    public GifDrawable(String filePath) throws IOException {
        super(null, decode(filePath));
    }

    public GifDrawable(File file) throws IOException {
        this(file.getPath());
    }

    private static Bitmap decode(String filePath) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            throw new IOException("Could not decode " + filePath);
        }
        return bitmap;
    }
}
