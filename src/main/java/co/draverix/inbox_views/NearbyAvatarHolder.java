/*
 * Holds one nearby-user row's avatar and distance views. They are looked up once when the holder
 * is created, so binding only sets values. Clicks are attached to the avatar alone, not to the
 * whole row.
 */
package co.draverix.inbox_views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.ui.view.AvatarView;

public class NearbyAvatarHolder extends RecyclerView.ViewHolder {
    private AvatarView mAvatar;
    private TextView mDistance;

    public NearbyAvatarHolder(View itemView) {
        super(itemView);
        mAvatar = (AvatarView) itemView.findViewById(R.id.avatar);
        mDistance = (TextView) itemView.findViewById(R.id.nearby_distance);
    }

    public void setUser(User user) {
        mAvatar.setUser(user);
    }

    public void setAvatarOnClickListener(View.OnClickListener l) {
        mAvatar.setOnClickListener(l);
    }

    public void setDistance(String distance) {
        mDistance.setText(distance);
    }
}
