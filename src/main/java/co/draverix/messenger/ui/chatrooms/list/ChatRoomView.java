/*
 * A RelativeLayout that inflates its own content and then has ButterKnife bind its TabLayout and
 * ViewPager once inflation finishes.
 */
package co.draverix.messenger.ui.chatrooms.list;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.R;

public class ChatRoomView extends RelativeLayout {
    @InjectView(R.id.tabs) TabLayout mTabs;
    @InjectView(R.id.pager) ViewPager mPager;

    public ChatRoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as parent adds the children during construction.
        LayoutInflater.from(context).inflate(2130903212, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both fields stay null until this runs, and it depends on the children added by the
        // constructor.
        ButterKnife.inject(this);
    }
}
