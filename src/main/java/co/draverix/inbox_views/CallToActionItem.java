/*
 * Compound view that inflates a text-and-button layout into itself, reads two texts from its XML
 * attributes in the constructor, and applies them to the inflated TextView and Button once
 * inflation finishes. setButtonClickListener only works after onFinishInflate has looked up the
 * button.
 */
package co.draverix.inbox_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CallToActionItem extends RelativeLayout {

	private TextView mText;
	private Button mButton;
	private CharSequence mCtaText;
	private CharSequence mCtaButtonText;

	@SuppressWarnings("deprecation")
	public CallToActionItem(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.module_call_to_action, this);

		// Attributes resolve through the theme; an attribute not set gives null text. The finally
		// block recycles the array even if a read throws.
		TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.InboxCallToAction, 0, 0);
		try {
			mCtaText = a.getText(R.styleable.InboxCallToAction_ictaText);
			mCtaButtonText = a.getText(R.styleable.InboxCallToAction_ictaButtonText);
		} finally {
			a.recycle();
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		setupViews();
	}

	private void setupViews() {
		mText = (TextView) findViewById(R.id.cta_text);
		mButton = (Button) findViewById(R.id.cta_button);

		mText.setText(mCtaText);
		mButton.setText(mCtaButtonText);
		invalidate();
	}

	public void setButtonClickListener(View.OnClickListener buttonClickListener) {
		mButton.setOnClickListener(buttonClickListener);
	}
}
