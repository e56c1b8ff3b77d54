/*
 * Epoxy model for one chat room row. bind classifies the room as private, public or open from its
 * id prefix. It then fills the name, indicators, info line, snooze flag, participant avatars and
 * badges from ChatroomListData. Taps on the row and on the avatar strip post a ChatroomIdEvent
 * with the room id on the EventBus. equals and hashCode add the room data to the base model's
 * identity, so a row whose data changed no longer compares equal.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.res.Resources;
import android.view.View;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.ChatroomListData;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.ui.chatrooms.list.ChatRoomListView;
import co.draverix.messenger.ui.chatrooms.list.views.ChatroomView;

public final class ChatroomListItem extends EventBusRowItem<ChatroomView> {

	public ChatroomListData chatroom;

    @Override
    protected int getDefaultLayout() {
        return 2130903231;
    }

	public ChatroomListItem(ChatroomListData chatroom, EventBus eventBus) {
		super();
        // The model id is the hash of the room id string, so two different rooms can in principle
        // collide.
        id(chatroom.getId().hashCode());
		this.chatroom = chatroom;
		this.eventBus = eventBus;
	}

	@Override
	public void bind(final ChatroomView view) {
		final String roomId = chatroom.getId();
		final Resources resources = view.getResources();
		// Example: "pub42" is public and "prv7" is private. Any other id, such as "x1", is treated
		// as open, so only the open indicator shows.
		boolean privateRoom = roomId.startsWith("prv");
		boolean publicRoom = roomId.startsWith("pub");

		view.mName.setText(chatroom.getName());

		view.mPrivateIndicator.setVisibility(privateRoom ? View.VISIBLE : View.GONE);
		view.mPublicIndicator.setVisibility(publicRoom ? View.VISIBLE : View.GONE);
		view.mOpenIndicator.setVisibility(!privateRoom && !publicRoom ? View.VISIBLE : View.GONE);

		boolean userSubscribedToPublic = chatroom.isSubscribed();
		boolean isMuted = chatroom.isMuted();

		// The info line is only shown for public rooms.
		if (publicRoom) {
			view.mAdditionalInfo.setVisibility(View.VISIBLE);
			boolean showSetAdditionalInfo = false;

			if (userSubscribedToPublic) {
				// A subscribed public room always shows the subscribed text, and the invite,
				// friend and count texts are never considered.
				view.mAdditionalInfo.setText(R.string.public_chatrooms_row_subscribed);
			} else {
				// Priority for an unsubscribed public room: an invite with a known inviter,
				// otherwise a friend chatting there, otherwise the subscriber count. An invite
				// whose inviter is null skips the friend branch and falls through to the count.
				if (chatroom.isInvited()) {
					User inviter = chatroom.getInviter();
					if (inviter != null) {
						showSetAdditionalInfo = true;
						view.mAdditionalInfo.setText(resources.getString(R.string.public_chatrooms_row_invited, inviter.getFirstName()));
					}
                } else if (chatroom.getChattingFriend() != null) {
                    showSetAdditionalInfo = true;
                    String name = chatroom.getChattingFriend().getFirstName();
                    view.mAdditionalInfo.setText(resources.getString(R.string.public_chatrooms_row_friend, name));
                }

				if (!showSetAdditionalInfo) {
					// Example: 9 subscribers shows the participants text with 9; 10 or more shows
					// the trending text instead.
					if (chatroom.getSubscribers() >= 10L) {
						view.mAdditionalInfo.setText(R.string.public_chatrooms_row_trending);
					} else {
						view.mAdditionalInfo.setText(
								resources.getString(R.string.public_chatrooms_row_participants, chatroom.getSubscribers()));
					}
				}

			}
		} else {
			view.mAdditionalInfo.setVisibility(View.GONE);
		}

		view.mSnoozed.setVisibility(isMuted ? View.VISIBLE : View.GONE);

        // avatars
        final boolean showAvatars = chatroom.isShowingAvatars();

        view.mAvatars.setVisibility(showAvatars ? View.VISIBLE : View.GONE);

        if (showAvatars) {
            final ChatRoomParticipantsAdapter avatarsAdapter;
            // A recycled view keeps its adapter. The adapter, click listener and spacing
            // decoration are created only on the first bind of that view, and later binds reuse
            // the adapter and only replace its data.
            if (view.mAvatars.getAdapter() == null) {
                avatarsAdapter = new ChatRoomParticipantsAdapter(eventBus);
                view.mAvatars.setAdapter(avatarsAdapter);

                view.mAvatars.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        eventBus.post(new ChatRoomListView.ChatroomIdEvent(chatroom.getId()));
                    }
                });

                view.mAvatars.addItemDecoration(new LinearSpacingDecoration(0, 0, 4));
            } else {
                avatarsAdapter = (ChatRoomParticipantsAdapter) view.mAvatars.getAdapter();
            }
            avatarsAdapter.label = roomId;
            avatarsAdapter.users = chatroom.getUsers();
            avatarsAdapter.notifyDataSetChanged();
            avatarsAdapter.timestamp = chatroom.getSubscribers();
        }

        // Reads chatroom when clicked, not when bound, so it posts the id of whatever room this
        // model holds at that moment.
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventBus.post(new ChatRoomListView.ChatroomIdEvent(chatroom.getId()));
            }
        };
		// message flags
		setBadgeVisibility(view.mMentionedBadge, chatroom.isMentioned(), ChatroomListData.BADGE_MENTIONED);
		setBadgeVisibility(view.mInvitedBadge, chatroom.isInvited(), ChatroomListData.BADGE_INVITED);
		setBadgeVisibility(view.mNewBadge, chatroom.isNew(), ChatroomListData.BADGE_NEW);

        view.setOnClickListener(onClickListener);
        view.mAvatars.setOnClickListener(onClickListener);
	}

    /**
     * A badge shows only when its flag is set and the room's data also permits that badge type.
     */
    private void setBadgeVisibility(View badgeView, boolean shouldDisplay, int badge) {
        badgeView.setVisibility(shouldDisplay && chatroom.isBadgeAllowed(badge) ? View.VISIBLE : View.GONE);
    }

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// super.equals compares the base model state first, so equal room data alone is not
		// enough.
		if (o == null || getClass() != o.getClass() || !super.equals(o)) {
			return false;
		}

		ChatroomListItem that = (ChatroomListItem) o;

		return chatroom.equals(that.chatroom);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + chatroom.hashCode();
		return result;
	}
}
