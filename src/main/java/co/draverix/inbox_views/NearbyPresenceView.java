/*
 * Shows the nearby users of one chatroom as avatars in a RecyclerView, under a header row that
 * collapses and expands the list. setData hands the chatroom's users to the adapter. After that,
 * NearbyUsersChanged events from the application bus replace the users when their chat id matches.
 * The view stays registered on that bus only while it is attached to a window. The adapter shows
 * an empty-state message and background whenever the list is empty.
 */
package co.draverix.inbox_views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.draverix.messenger.data.entity.NearbyChatroom;
import co.draverix.messenger.data.entity.NearbyUser;
import co.draverix.messenger.data.events.NearbyEvents;

import java.util.List;

import de.greenrobot.event.EventBus;
import unnamed.LinearSpacingDecoration;

public class NearbyPresenceView extends LinearLayout {
    private RecyclerView mAvatars;
    private NearbyAvatarAdapter mAdapter;
    private EventBus mApplicationBus;
    private EventBus mActivityBus;
    private ImageView mArrow;
    private LinearLayout mOnlineNowWrapper;
    private OnClickListener mToggleAvatarListener;
    private View mAvatarWrapper;
    private TextView mNoOtherPeople;
    private NearbyChatroom mData;

    public NearbyPresenceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflates the layout's children into this view. The fields are only looked up in
        // onFinishInflate, so setActivityBus, setCurrentUserId and setData, which all use
        // mAdapter, need that to have run first.
        inflate(context, R.layout.view_nearby_online_now, this);
    }

    protected void onFinishInflate() {
        super.onFinishInflate();

        mNoOtherPeople = ((TextView) findViewById(R.id.nearby_no_other_people));
        mAvatarWrapper = findViewById(R.id.nearby_avatar_wrapper);
        mAvatars = ((RecyclerView) findViewById(R.id.nearby_avatars));
        mAvatars.addItemDecoration(new LinearSpacingDecoration(16, 16, 0));
        mAdapter = new EmptyAwareAvatarAdapter();
        mAvatars.setAdapter(mAdapter);
        mArrow = (ImageView) findViewById(R.id.nearby_online_arrow);
        mOnlineNowWrapper = (LinearLayout) findViewById(R.id.nearby_online_wrapper);
        mToggleAvatarListener = new OnClickListener() {
            public void onClick(View v) {
                // Visibility 0 is View.VISIBLE and 8 is View.GONE. A visible list is hidden and
                // the arrow points down; anything else is shown and the arrow points up.
                int visibility = mAvatarWrapper.getVisibility();
                mAvatarWrapper.setVisibility(visibility == 0 ? 8 : 0);
                mArrow.setImageResource(visibility == 0 ? R.drawable.arrow_down_black : R.drawable.arrow_up_black);
            }
        };
        mOnlineNowWrapper.setOnClickListener(mToggleAvatarListener);
    }

    public void setApplicationBus(EventBus applicationBus) {
        // Leaves the previous bus before joining the new one, so events arrive from one bus at a
        // time.
        if ((mApplicationBus != null) && (mApplicationBus.isRegistered(this))) {
            mApplicationBus.unregister(this);
        }
        mApplicationBus = applicationBus;
        mApplicationBus.register(this);
    }

    public void setActivityBus(EventBus activityBus) {
        mAdapter.setEventBus(activityBus);
        mActivityBus = activityBus;
    }

    public void setCurrentUserId(String currentUserId) {
        mAdapter.setCurrentUserId(currentUserId);
    }

    public void setData(NearbyChatroom chatroom) {
        mData = chatroom;

        mAdapter.setData(chatroom != null ? chatroom.getNearbyUsers() : null);
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers a view that is attached again after a detach. The isRegistered check avoids
        // registering twice after setApplicationBus.
        if ((mApplicationBus != null) && (!mApplicationBus.isRegistered(this))) {
            mApplicationBus.register(this);
        }
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if ((mApplicationBus != null) && (mApplicationBus.isRegistered(this))) {
            mApplicationBus.unregister(this);
        }
    }

    public void onEventMainThread(NearbyEvents.NearbyUsersChanged nearbyUsersChanged) {
        // Ignores updates when no chatroom is set or the update is for another chatroom.
        // TextUtils.equals also treats two null ids as a match.
        if ((mData == null) || (!TextUtils.equals(nearbyUsersChanged.getChatId(), mData.getId()))) {
            return;
        }
        // Updates the stored chatroom too, so later reads of mData see the same users as the list.
        mData.setNearbyUsers(nearbyUsersChanged.getUsers());
        mAdapter.setData(nearbyUsersChanged.getUsers());
    }

    class EmptyAwareAvatarAdapter extends NearbyAvatarAdapter {
        private EmptyAwareAvatarAdapter() {
        }

        @Override
        public void setData(List<NearbyUser> data) {
            super.setData(data);

            // A null list counts as empty; setData passes null when the chatroom is null.
            boolean hasPeople = (data != null) && (data.size() > 0);
            mNoOtherPeople.setVisibility(hasPeople ? View.GONE : View.VISIBLE);

            // 0 clears the background
            mAvatars.setBackgroundResource(hasPeople ? 0 : R.drawable.nearby_emptystate_graphics);
        }
    }
}
