/*
 * Collapsing header for a group chat that shows only the group name; it lowers the collapsed left
 * padding to 56dp, replacing the 72dp set by the base constructor.
 */
package co.draverix.messenger.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import butterknife.InjectView;

import com.rockerhieu.emojicon.EmojiconTextView;

public class InboxToolbarGroupChatHeaderView extends InboxBaseToolbarHeaderView {

    @InjectView(2131755533) EmojiconTextView mTitle;

    public InboxToolbarGroupChatHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        maxPadding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, context.getResources().getDisplayMetrics());
    }

    public void setGroupChatName(String groupChatName) {
        mTitle.setText(groupChatName);
    }
}
