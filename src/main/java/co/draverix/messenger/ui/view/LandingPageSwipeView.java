/*
 * A RelativeLayout showing one landing slide: an image, a title and a description, bound once
 * inflation finishes, then read or replaced through simple getters and setters.
 */
package co.draverix.messenger.ui.view;

import android.content.Context;
import android.support.design.R;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class LandingPageSwipeView extends RelativeLayout {

  @InjectView(R.id.title) TextView mTitle;
  @InjectView(R.id.description) TextView mDescription;
  @InjectView(R.id.image) ImageView mImage;

  public LandingPageSwipeView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LandingPageSwipeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Binding waits until after super.onFinishInflate, when the children exist; before this, every
    // getter and setter would hit null fields.
    ButterKnife.inject(this);
  }

  public CharSequence getDescription() {
    return mDescription.getText();
  }

  public CharSequence getTitle() {
    return mTitle.getText();
  }

  public void setDescription(CharSequence s) {
    this.mDescription.setText(s);
  }

  public void setTitle(CharSequence s) {
    this.mTitle.setText(s);
  }

  /**
   * Takes a drawable resource id.
   */
  public void setImage(int id) {
    mImage.setImageResource(id);
  }
}
