/*
 * Texture-based video view whose measured size is exactly what setDesiredDimensions last set,
 * ignoring the parent's measure specs; it is 0x0 until then.
 */
package co.draverix.messenger.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sprylab.android.widget.TextureVideoView;

public class InboxVideoView extends TextureVideoView {
    private int desiredWidth, desiredHeight;

    public InboxVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the values; they are used at the next measure pass.
     */
    public void setDesiredDimensions(int width, int height) {
        desiredWidth = width;
        desiredHeight = height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The layout preview falls back to normal measuring.
        if (isInEditMode()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(desiredWidth, desiredHeight);
        }
    }
}
