/*
 * Collapsing header for a single user that shows an optional avatar, the name and the username. As
 * the app bar collapses it shrinks the avatar from 64dp to 40dp and its right margin from 16dp to
 * 8dp, then leaves the header height and padding to the base class.
 */
package co.draverix.messenger.ui.view;

import android.content.Context;
import android.support.design.R;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Optional;

import co.draverix.messenger.data.entity.User;

public class InboxToolbarHeaderView extends InboxBaseToolbarHeaderView {

    private final int avatarLargeSize, avatarSmallSize;
    private final int marginLarge, marginSmall;

    @InjectView(R.id.title) TextView mTitle;
    @InjectView(2131755211) TextView mSubtitle;
    @Optional @InjectView(2131755304) AvatarView mAvatar;

    public InboxToolbarHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        avatarLargeSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, metrics);
        avatarSmallSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, metrics);
        marginLarge = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, metrics);
        marginSmall = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, metrics);
    }

    public void setUser(User user) {
        // The avatar may be absent from the layout.
        if (mAvatar != null) {
            mAvatar.setUser(user);
        }
        // user must be non-null here, because its name and username are read directly.
        mTitle.setText(user.getName());
        mSubtitle.setText(user.getUsername());
    }

    @Override
    protected void setProgress(float progress) {
        float interPolate = interpolator.getInterpolation(progress);

        if (mAvatar != null) {
            int avatarSize = intEvaluator.evaluate(interPolate, avatarLargeSize, avatarSmallSize);
            int margin = intEvaluator.evaluate(interPolate, marginLarge, marginSmall);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)mAvatar.getLayoutParams();
            // The params are changed in place and take effect at the next layout, which the base
            // class requests when its own height changes.
            params.height = params.width = avatarSize;
            params.rightMargin = margin;
        }

        super.setProgress(interPolate);
    }
}
