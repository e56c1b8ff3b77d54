/*
 * Crops a bitmap to its centred square and paints it as a circle, reusing a bitmap from Glide's
 * pool for the result when one is available.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Crops an avatar to a circle: the centred square of the image, drawn through a round mask.
 */
public final class AvatarTransformation extends BitmapTransformation {

    public AvatarTransformation(BitmapPool pool) {
        super(pool);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The requested outWidth and outHeight are not used; the side is the source's shorter
        // edge, so a 200x100 source gives size 100, left 50 and top 0.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int left = (toTransform.getWidth() - size) / 2;
        int top = (toTransform.getHeight() - size) / 2;

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            // The pool may hand back nothing, in which case a fresh bitmap of the same size is
            // created.
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (left != 0 || top != 0) {
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            // Shifts the source so the centred square starts at the origin: with left 50, source x
            // 50 is drawn at result x 0.
            matrix.setTranslate(-left, -top);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);

        float radius = size / 2f;
        new Canvas(result).drawCircle(radius, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Glide uses this id in its cache key for transformed images, so it must stay unique to
        // this transformation.
        return "unnamed.AvatarTransformation";
    }
}
