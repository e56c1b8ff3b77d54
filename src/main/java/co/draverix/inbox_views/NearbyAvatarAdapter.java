/*
 * Binds a list of nearby users into a RecyclerView, one avatar and distance label per row. Tapping
 * an avatar posts NearbyAvatarClicked on the event bus if one is set. The current user's row shows
 * a localized "me" label instead of a distance. setData replaces the list and refreshes every row.
 */
package co.draverix.inbox_views;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.draverix.messenger.data.entity.NearbyAvatarClicked;
import co.draverix.messenger.data.entity.NearbyUser;

import java.util.List;
import java.util.Locale;

import unnamed.DistanceFormatter;
import de.greenrobot.event.EventBus;

public class NearbyAvatarAdapter extends RecyclerView.Adapter<NearbyAvatarHolder> {

    private EventBus mEventBus;
    private List<NearbyUser> mUsers;
    private String mCurrentUserId;

    /**
     * Leaves the bus, list and user id null. getItemCount reports 0 until setData supplies a list.
     */
    public NearbyAvatarAdapter() {

    }

    public NearbyAvatarAdapter(EventBus eventBus, String currentUserId) {
        setEventBus(eventBus);
        setCurrentUserId(currentUserId);
    }

    public void setEventBus(EventBus eventBus) {
        mEventBus = eventBus;
    }

    public void setData(List<NearbyUser> users) {
        // The list is kept as given. Later changes to it only show after another setData or notify
        // call.
        mUsers = users;
        notifyDataSetChanged();
    }

    public void setCurrentUserId(String id) {
        mCurrentUserId = id;
    }

    @Override
    public NearbyAvatarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View mainView = inflater.inflate(R.layout.list_item_nearby_avatar, parent, false);
        return new NearbyAvatarHolder(mainView);
    }

    @Override
    public void onBindViewHolder(NearbyAvatarHolder holder, int position) {
        // Declared final so the click listener can capture the user for this row.
        final NearbyUser user = mUsers.get(position);
        final Resources res = holder.itemView.getContext().getResources();

        holder.setUser(user.getUser());
        holder.setAvatarOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a bus, taps are ignored.
                if (mEventBus != null)
                    mEventBus.post(new NearbyAvatarClicked(user.getUser(), null));
            }
        });
        // Other users' distances are formatted using the device locale's country code.
        holder.setDistance(
                user.isSameUser(mCurrentUserId) ?
                        res.getString(R.string.nearby_me) :
                        DistanceFormatter.formatDistance(
                                Locale.getDefault().getCountry(), user.getDistance()));
    }

    @Override
    public int getItemCount() {
        return mUsers != null ? mUsers.size() : 0;
    }
}
