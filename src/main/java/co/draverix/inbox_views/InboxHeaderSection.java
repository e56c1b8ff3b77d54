/*
 * A header row with text and an optional tinted icon, configured from XML attributes and
 * changeable through setters. The constructor inflates the layout and stores the attributes, and
 * onFinishInflate finds the child views and applies the stored values. Each setter stores its
 * value and then re-applies it. Integer.MAX_VALUE marks the tint and background color as unset.
 */
package co.draverix.inbox_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.MenuIcons;

public class InboxHeaderSection extends LinearLayout {

    private TextView mHeaderText;
    private ImageView mHeaderIcon;

    private String mText;
    private int mTextRes;
    private int mIconRes;
    private int mIconTint;
    private int mBackgroundColor;

    public InboxHeaderSection(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.inbox_header_section, this);

        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.InboxHeaderSection, 0, 0);
        try {
            mText = a.getString(R.styleable.InboxHeaderSection_ihsText);
            // The same attribute is read both as a resource id and as a literal string. updateText
            // prefers the id when it is nonzero.
            mTextRes = a.getResourceId(R.styleable.InboxHeaderSection_ihsText, 0);
            mIconRes = a.getResourceId(R.styleable.InboxHeaderSection_ihsImage, 0);
            // With MAX_VALUE as the unset marker, the color 0x7FFFFFFF cannot be used as a tint or
            // background.
            mIconTint = a.getColor(R.styleable.InboxHeaderSection_ihsImageTint, Integer.MAX_VALUE);
            mBackgroundColor = a.getColor(R.styleable.InboxHeaderSection_ihsBackgroundColor, Integer.MAX_VALUE);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupViews();
        updateText();
        updateIcon();
        updateBackgroundColor();
    }

    private void updateText() {
        if(mTextRes != 0) {
            mHeaderText.setText(mTextRes);
        } else {
            mHeaderText.setText(mText);
        }
        invalidate();
    }

    private void updateIcon() {
        if(mIconRes != 0) {
            Drawable icon = getResources().getDrawable(mIconRes);
            if(mIconTint != Integer.MAX_VALUE) {
                icon = MenuIcons.tintDrawable(icon, mIconTint);
            }
            mHeaderIcon.setImageDrawable(icon);
        }
        // A zero resource hides the icon with GONE, so setIcon(0) removes it.
        setIconVisibility(mIconRes != 0);
        invalidate();
    }

    public void setIcon(int iconRes) {
        mIconRes = iconRes;
        updateIcon();
    }

    public void setIconTint(int color) {
        mIconTint = color;
        updateIcon();
    }

    @Override
    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
        updateBackgroundColor();
    }

    private void updateBackgroundColor() {
        if(mBackgroundColor != Integer.MAX_VALUE) {
            super.setBackgroundColor(mBackgroundColor);
        }
    }

    private void setupViews() {
        mHeaderText = (TextView) findViewById(R.id.header_text);
        mHeaderIcon = (ImageView) findViewById(R.id.header_icon);
    }

    private void setIconVisibility(boolean visible) {
        mHeaderIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * setText(0) keeps the current text and only re-applies it.
     */
    public void setText(int res) {
        if(res != 0) {
            mTextRes = res;
            mText = null;
        }
        updateText();
    }

    /**
     * Clears the resource id so the plain string wins in updateText.
     */
    public void setText(String text) {
        mText = text;
        mTextRes = 0;
        updateText();
    }
}
