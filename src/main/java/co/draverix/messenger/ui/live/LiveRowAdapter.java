/*
 * Turns the activities list of a PresenceContext into rows of presence views and posts an event
 * when a row is tapped. Rows are read from data.activities at both bind and click time, so they
 * follow whatever list data holds at that moment.
 */
package co.draverix.messenger.ui.live;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.NearbyAvatarClicked;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.ui.view.UserPresenceView;

import de.greenrobot.event.EventBus;
import unnamed.PresenceContext;
import unnamed.UserActivity;

public final class LiveRowAdapter extends RecyclerView.Adapter<LiveRowAdapter.Holder> {
    PresenceContext data;
    public boolean showState;
    EventBus eventBus;

    @Override public long getItemId(int position) {
        // Item ids come from the hash of each row's userId, so the same user keeps the same id
        // while rows move.
        return data.activities.get(position).userId.hashCode();
    }

    @Override public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_user_presence_2_option_b, parent, false));
    }

    @Override public void onBindViewHolder(final Holder holder, int position) {
        UserActivity activity = data.activities.get(position);

        holder.userActivity.setUser(activity.user);
        holder.userActivity.setFadeOnExitState(false);
        // With showState off, every row gets the same fixed state value rather than the user's own
        // state.
        if (showState) {
            holder.userActivity.setState(activity.state);
        } else {
            holder.userActivity.setState(5L);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The position is read at click time, so a moved row reports where it is now.
                // NO_POSITION, returned for a row being removed or not yet laid out, is ignored.
                int clickedPosition = holder.getAdapterPosition();
                if (clickedPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                UserActivity clickedUser = data.activities.get(clickedPosition);
                // The event carries the tapped user along with the user of the first row.
                User user = data.activities.get(0).user;
                eventBus.c(new NearbyAvatarClicked(clickedUser.user, user));
            }
        });
    }

    @Override public int getItemCount() {
        // A null data gives zero rows, so binding never reads a missing list.
        return data == null ? 0 : data.activities.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @InjectView(R.id.userPresence) UserPresenceView userActivity;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
