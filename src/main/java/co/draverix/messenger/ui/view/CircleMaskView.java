package co.draverix.messenger.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

/**
 * View that covers itself with a translucent color, leaving a clear circle in the middle.
 */
public class CircleMaskView
extends View {
    // ------------------------------------------------------
    // Fields

    private Paint       clearPaint;
    /**
     * Holds the translucent cover with the hole punched out. It is redrawn only when dirty.
     */
    private Bitmap      maskBitmap;
    private Paint       bitmapPaint;
    private int         maskColor;
    private int         radius;
    private int         centerX;
    private int         centerY;
    private float       aperture;
    private boolean     dirty;

    // ------------------------------------------------------
    // Constructors

    public CircleMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);

        bitmapPaint = new Paint();

        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setColor(0x00FFFFFF);
        // CLEAR mode zeroes the pixels under the circle whatever the paint colour, which leaves
        // the hole transparent.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        maskColor = 0x77FFFFFF;
    }

    // ------------------------------------------------------
    // Overridden Methods

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Created on first layout. From KitKat the existing allocation is reconfigured when the new
        // size fits in it (ARGB_4444 is stored as ARGB_8888 there, 4 bytes a pixel); otherwise it
        // is replaced only for a positive size.
        if (maskBitmap == null) {
            maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (long) w * h * 4 <= maskBitmap.getAllocationByteCount()) {
            maskBitmap.reconfigure(w, h, Bitmap.Config.ARGB_4444);
        } else if (w > 0 && h > 0) {
            maskBitmap.recycle();
            maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        }

        centerX = w / 2;
        centerY = h / 2;
        // Only the left padding is subtracted. For example, 200x300 with 20 px padding gives
        // centre (100,150) and radius 80.
        radius = Math.min(centerX, centerY) - getPaddingLeft();

        drawMask();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Setters only mark the mask dirty, so several changes cost one redraw here.
        if (dirty) { // Re-draw the mask before drawing if it was invalidated
            dirty = false;
            drawMask();
        }

        canvas.drawBitmap(maskBitmap, 0, 0, bitmapPaint);
    }

    // ------------------------------------------------------
    // Private Methods

    private void drawMask() {
        if (maskBitmap != null) {
            Canvas c = new Canvas(maskBitmap);
            c.drawColor(maskColor);
            // aperture scales the hole. It starts at 0, so there is no hole until setAperture is
            // called; 1 gives the full radius.
            c.drawCircle(centerX, centerY, radius * aperture, clearPaint);
        }
    }

    @Override
    public void invalidate() {
        dirty = true;
        super.invalidate();
    }

    // ------------------------------------------------------
    // Public Methods

    public void setColor(int color) {
        maskColor = color;
        invalidate();
    }

    /**
     * Always the full radius, independent of aperture.
     */
    public Rect getMaskPosition() {
        return new Rect(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius
        );
    }

    public void setAperture(float aperture) {
        this.aperture = aperture;
        invalidate();
    }

    public float getAperture() {
        return aperture;
    }
}
