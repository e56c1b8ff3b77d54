/*
 * Epoxy model for the nearby chat room row. It keeps one NearbyAvatarAdapter for its lifetime. It
 * reads the mute flag from NearbyManager at construction and again whenever a
 * NearbyMuteStatusChanged event arrives on a background thread. bind shows either an empty state
 * or the nearby users with a formatted distance. Taps on the row, or on empty space in the avatar
 * list, post a ChatroomIdEvent. The constructor registers the model on the EventBus so the mute
 * events reach it.
 */
package unnamed;

import timber.log.Timber;
import de.greenrobot.event.EventBus;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import co.draverix.inbox_views.NearbyAvatarAdapter;
import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.NearbyChatroom;
import co.draverix.messenger.data.entity.NearbyUser;
import co.draverix.messenger.data.events.NearbyEvents;
import co.draverix.messenger.data.manager.NearbyManager;
import co.draverix.messenger.ui.chatrooms.list.ChatRoomListView;
import co.draverix.messenger.ui.chatrooms.nearby.views.NearByView;

import java.util.List;
import java.util.Locale;

public final class NearbyChatroomItem extends EventBusRowItem<NearByView> {

	NearbyChatroom chatroom;

	/**
	 * volatile because it is written in onEventBackgroundThread off the UI thread and read in bind
	 * on the UI thread.
	 */
	private volatile boolean muted;

    private NearbyManager nearbyManager;

	private NearbyAvatarAdapter avatarAdapter;

	private ChatSyncDependencies appServices;

	private RecyclerView.OnItemTouchListener touchListener;
	private int mode;

    @Override
    protected int getDefaultLayout() {
        return 2130903271;
    }

    public NearbyChatroomItem(NearbyChatroom chatroom, EventBus eventBus, NearbyManager nearbyManager, ChatSyncDependencies appServices) {
        super();
        id(chatroom.getId().hashCode());
        this.nearbyManager = nearbyManager;
        muted = this.nearbyManager.isMuted();
        this.chatroom = chatroom;
        this.appServices = appServices;
        this.eventBus = eventBus;
        // The adapter is built once with the current user's id and set on whichever view this
        // model binds to.
        avatarAdapter = new NearbyAvatarAdapter(eventBus, this.appServices.getUserId());
        // Registering is what makes EventBus call onEventBackgroundThread for mute changes.
        this.eventBus.register(this);
    }

	@Override
	public void bind(NearByView viewHolder) {
		Timber.d("bind() called. Is on UI Thread: %b", Thread.currentThread() == Looper.getMainLooper().getThread());
        List<NearbyUser> users = chatroom.getNearbyUsers();
		viewHolder.mAvatars.setAdapter(avatarAdapter);

		// The empty state is used when there are no users or when mode is 1. It sets the empty
		// background, shows the no-other-people text, stops the pulse and clears the adapter with
		// null.
		if (users.size() == 0 || mode == 1) {
			Timber.d("bind(): No users around. Setting empty state");
			viewHolder.mAvatars.setBackgroundResource(2130839141);
			viewHolder.mDistance.setText(R.string.nearby_no_other_people);
			viewHolder.mNearbyPulse.setDisabled(true);
            avatarAdapter.setData(null);
		} else {
			Timber.d("bind(): We have users around. Removing empty state background");
			viewHolder.mAvatars.setBackgroundResource(0);
            avatarAdapter.setData(chatroom.getNearbyUsers());
			// Distance is formatted according to the device locale's country.
			viewHolder.mDistance.setText(DistanceFormatter.formatDistance(Locale.getDefault().getCountry(), chatroom.getDistance()));
			viewHolder.mNearbyPulse.setDisabled(false);
		}

		Timber.d("bind(): mIsMuted = [%s]", muted);
		viewHolder.mMuteIndicator.setVisibility(muted ? View.VISIBLE : View.GONE);
		viewHolder.mNearbyId.setVisibility(View.GONE);

        viewHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                eventBus.post(new ChatRoomListView.ChatroomIdEvent(chatroom.getId()));
            }
        });

		// drop the listener of the previous bind so they don't pile up on the view
		Object previousListener = viewHolder.mAvatars.getTag();
		// The tag holds the listener added by this view's previous bind. Removing it first keeps a
		// recycled view at exactly one touch listener.
		if (previousListener instanceof RecyclerView.OnItemTouchListener) {
			viewHolder.mAvatars.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) previousListener);
		}
		touchListener = new RecyclerView.OnItemTouchListener() {
			@Override
			public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
				// Intercepts only touches on empty space, so touches on an avatar still reach the
				// avatar. Intercepted touches come to onTouchEvent, which opens the room on
				// ACTION_UP.
				View childViewUnder = rv.findChildViewUnder(e.getX(), e.getY());
				if (childViewUnder == null) {
					return true;
				}

				return false;
			}

			@Override
			public void onTouchEvent(RecyclerView rv, MotionEvent e) {
				if (e.getAction() == MotionEvent.ACTION_UP) {
					eventBus.post(new ChatRoomListView.ChatroomIdEvent(chatroom.getId()));
				}
			}

			@Override
			public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

			}
		};
		viewHolder.mAvatars.addOnItemTouchListener(touchListener);
		viewHolder.mAvatars.setTag(touchListener);
    }

    /**
     * greenrobot EventBus delivers to this method on a background thread. It re-reads the mute
     * flag from the manager rather than from the event.
     */
    public void onEventBackgroundThread(NearbyEvents.NearbyMuteStatusChanged e) {
        muted = nearbyManager.isMuted();
    }

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass() || !super.equals(o)) {
			return false;
		}

		NearbyChatroomItem that = (NearbyChatroomItem) o;

		// Mute state is part of equality, so two models for the same room that differ only in mute
		// state are unequal, and hashCode mirrors this.
		if (muted != that.muted) {
			return false;
		}
		return chatroom.equals(that.chatroom);

	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + chatroom.hashCode();
		result = 31 * result + (muted ? 1 : 0);
		return result;
	}
}
