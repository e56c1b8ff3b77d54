/*
 * An emoji-capable edit text that shows a fixed text prefix at its start and an optional square
 * icon at its end, both as compound drawables. The prefix is a TextDrawable that draws with the
 * field's own paint, in the color mPrefixTextColor gives for the current view state.
 * updateDrawables applies both drawables again whenever either one changes.
 */
package co.draverix.inbox_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.rockerhieu.emojicon.EmojiconEditText;

import unnamed.UiUtils;

public class PrefixedEditText
        extends EmojiconEditText {
    private Drawable mPrefixDrawable;
    private Drawable mRightDrawable;
    private ColorStateList mPrefixTextColor;
    private int mDrawableHeight;

    public PrefixedEditText(Context context) {
        this(context, null);
    }

    public PrefixedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PrefixedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PrefixedEditText, 0, 0);
        try {
            // Runs before mPrefixTextColor and mDrawableHeight are set. This works because the
            // right drawable is still null here and the prefix color is only read when drawing.
            setPrefix(a.getString(R.styleable.PrefixedEditText_petPrefix));
        } finally {
            a.recycle();
        }
        this.mPrefixTextColor = getTextColors();
        this.mDrawableHeight = ((int) UiUtils.dpToPx(22));
    }

    public void setPrefix(String prefix) {
        // A null or empty prefix keeps any existing prefix instead of removing it.
        if (!TextUtils.isEmpty(prefix)) {
            this.mPrefixDrawable = new TextDrawable(prefix);
            updateDrawables();
        }
    }

    private void updateDrawables() {
        if (this.mRightDrawable != null) {
            // The right icon is always sized to a square of mDrawableHeight, whatever its own
            // size.
            this.mRightDrawable.setBounds(0, 0, this.mDrawableHeight, this.mDrawableHeight);
        }
        super.setCompoundDrawables(this.mPrefixDrawable, null, this.mRightDrawable, null);
    }

    public void setRightDrawable(int resID) {
        // A resource id of 0 removes the icon.
        this.mRightDrawable = (resID != 0 ? getResources().getDrawable(resID) : null);
        updateDrawables();
    }

    public void setPrefixTextColor(int color) {
        // Takes effect the next time the prefix is drawn; nothing is invalidated here.
        this.mPrefixTextColor = ColorStateList.valueOf(color);
    }

    public void setPrefixTextColor(ColorStateList colors) {
        this.mPrefixTextColor = colors;
    }

    class TextDrawable
            extends Drawable {
        private String mText = "";

        public TextDrawable(String text) {
            this.mText = text;
            // The width is the measured text plus 2 pixels and the height is the text size. Both
            // are fixed when the prefix is set, so a later change of text size does not resize the
            // prefix.
            setBounds(0, 0, (int) PrefixedEditText.this.getPaint().measureText(this.mText) + 2, (int) PrefixedEditText.this.getTextSize());
        }

        public void draw(Canvas canvas) {
            Paint paint = PrefixedEditText.this.getPaint();
            paint.setColor(PrefixedEditText.this.mPrefixTextColor.getColorForState(PrefixedEditText.this.getDrawableState(), 0));

            // getLineBounds returns the baseline of the first line, so the prefix lines up with
            // the typed text.
            int baseLineY = PrefixedEditText.this.getLineBounds(0, null);
            canvas.drawText(this.mText, 0.0F, baseLineY + canvas.getClipBounds().top, paint);
        }

        public void setAlpha(int alpha) {
        }

        public void setColorFilter(ColorFilter cf) {
        }

        public int getOpacity() {
            return -1;
        }
    }
}
