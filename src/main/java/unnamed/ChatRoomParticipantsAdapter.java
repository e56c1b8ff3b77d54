/*
 * Shows at most three participant cells in a RecyclerView. When there are more than three users,
 * the third cell becomes a "+N" counter. The view type returned for each position is itself the
 * layout that onCreateViewHolder inflates. Both layouts are wrapped in the same holder type, and
 * onBindViewHolder fills either its presence view or its counter views.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.ui.chatrooms.list.ChatRoomListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ChatRoomParticipantsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public long timestamp;
    public List<User> users;
    private EventBus eventListener;
    public String label;

    public ChatRoomParticipantsAdapter(EventBus eventListener) {
        this.eventListener = eventListener;
        this.users = new ArrayList();
    }

    /**
     * Example: with 5 users, positions 0 and 1 get the user layout and position 2 gets the counter
     * layout; with exactly 3 users, all three positions get the user layout.
     */
    public final int getItemViewType(int position) {
        boolean showMoreUsers;
        if (getUserCount() > 3 && position == 2) {
            showMoreUsers = true;
        } else {
            showMoreUsers = false;
        }
        return showMoreUsers ? 2130903235 : 2130903234;
    }

    private int getUserCount() {
        return this.users.size();
    }

    @Override
    public int getItemCount() {
        int userCount = getUserCount();
        // Caps the list at three cells however many users are held.
        return userCount <= 3 ? userCount : 3;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatRoomListView.Holder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatRoomListView.Holder participantHolder = (ChatRoomListView.Holder) holder;
        if (getItemViewType(position) == 2130903234) {
            User user = users.get(position);
            User shownUser = participantHolder.presence.getUser();
            // Rebinding is skipped only when both users are non-null and their ids are equal; a
            // null on either side always rebinds.
            boolean changed = (shownUser == null || user == null)? true: !shownUser.userId.equals(user.userId);

            if (changed) {
                participantHolder.presence.setUser(user);
            }

        } else {
            participantHolder.moreUsers.setVisibility(View.VISIBLE);
            participantHolder.progressBar.setVisibility(View.INVISIBLE);
            // The counter covers every user not shown in a user cell: 5 users give (5 - 3) + 1 =
            // 3, shown as "+3". The value is capped at 99.
            participantHolder.moreUsers.setText(String.format(Locale.US, "+%d", Long.valueOf(Math.min((long) ((getUserCount() - 3) + 1), 99L))));
        }
    }

}
