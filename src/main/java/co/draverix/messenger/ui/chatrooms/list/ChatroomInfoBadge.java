/*
 * A small colored label. The constructor inflates a fixed resource, finds its text1 TextView, and
 * reads a color and a text from the view's styled XML attributes. setColor stores the color for
 * getColor and tints that TextView's background with it.
 */
package co.draverix.messenger.ui.chatrooms.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.draverix.inbox_views.R;


public class ChatroomInfoBadge extends FrameLayout {
    private int color;

    private TextView textView;

    public ChatroomInfoBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(2130903399, this);

        textView = (TextView) findViewById(android.R.id.text1);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ChatroomInfoBadge, 0, 0);

        try {
            // Index 0 is the color, falling back to inbox_blue when unset. Index 1 is the text,
            // which may be null.
            setColor(typedArray.getColor(0, getResources().getColor(R.color.inbox_blue)));
            textView.setText(typedArray.getString(1));
        } finally {
            // Recycling in finally releases the TypedArray even if reading or setting a value
            // throws.
            typedArray.recycle();
        }
    }

    public void setColor(int color) {
        this.color = color;
        // SRC mode replaces the background drawable's pixels with the color; the TextView must
        // have a background drawable for this call.
        textView.getBackground().setColorFilter(this.color, PorterDuff.Mode.SRC);
        invalidate();
        // invalidate redraws with the new tint, and requestLayout also schedules a new layout
        // pass.
        requestLayout();
    }

    public int getColor() {
        return color;
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
