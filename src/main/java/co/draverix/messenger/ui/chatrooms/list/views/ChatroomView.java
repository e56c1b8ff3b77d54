/*
 * A chatroom row layout whose child views ButterKnife binds after inflation, and whose avatar list
 * scrolls horizontally. The fields are public, so callers outside the class can set the name,
 * indicators and badges directly.
 */
package co.draverix.messenger.ui.chatrooms.list.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.ui.chatrooms.list.ChatroomInfoBadge;

public class ChatroomView extends LinearLayout {
    @InjectView(R.id.ic_private) public ImageView mPrivateIndicator;
    @InjectView(R.id.ic_open_chatroom) public ImageView mOpenIndicator;
    @InjectView(R.id.ic_public) public ImageView mPublicIndicator;
    @InjectView(R.id.name) public TextView mName;
    @InjectView(R.id.snoozed) public ImageView mSnoozed;
    @InjectView(R.id.additional_info) public TextView mAdditionalInfo;
    @InjectView(R.id.avatars) public RecyclerView mAvatars;
    @InjectView(R.id.mentioned_badge) public ChatroomInfoBadge mMentionedBadge;
    @InjectView(R.id.new_badge) public ChatroomInfoBadge mNewBadge;
    @InjectView(R.id.invited_badge) public ChatroomInfoBadge mInvitedBadge;

    /**
     * The constructor inflates nothing itself; the children come from the XML that inflates this
     * view, and the fields stay null until onFinishInflate.
     */
    public ChatroomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Injection must come before the next line, because mAvatars is null until it runs and a
        // RecyclerView needs a layout manager to lay out its items.
        ButterKnife.inject(this);
        // HORIZONTAL with reverseLayout false places the avatars in a single row in start-to-end
        // order.
        mAvatars.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }
}
