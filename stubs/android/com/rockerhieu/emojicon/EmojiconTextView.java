// Stand-in for the rockerhieu emojicon library's EmojiconTextView (the library is not served by
// any registry here): a plain AppCompatTextView, emoji are shown by the platform's own font.
package com.rockerhieu.emojicon;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class EmojiconTextView extends AppCompatTextView {

    public EmojiconTextView(Context context) {
        super(context);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
