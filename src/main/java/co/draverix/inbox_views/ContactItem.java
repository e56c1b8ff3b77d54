package co.draverix.inbox_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A contact row's text block: the name as title and, under it, a subtitle (the phone number).
 */
public class ContactItem extends LinearLayout {

	private final TextView mTitle;
	private final TextView mSubtitle;

	public ContactItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTitle = new TextView(context);
		mSubtitle = new TextView(context);
		addView(mTitle);
		addView(mSubtitle);
	}

	public void setTitle(CharSequence title) {
		mTitle.setText(title);
	}

	public void setSubtitle(CharSequence subtitle) {
		mSubtitle.setText(subtitle);
	}

	public void setSubTitleColor(int color) {
		mSubtitle.setTextColor(color);
	}
}
