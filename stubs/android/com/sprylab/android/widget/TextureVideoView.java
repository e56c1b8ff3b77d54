/*
 * Replacement for com.sprylab.android.widget.TextureVideoView (texturevideoview), which no
 * registry here serves as an AAR. The library is a drop-in for the platform VideoView that draws
 * on a TextureView; this replacement plays through the platform VideoView, with the same calls.
 */
package com.sprylab.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class TextureVideoView extends VideoView {
    public TextureVideoView(Context context) {
        super(context);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
