/*
 * A LinearLayout that, once its children are inflated, binds them to its fields through
 * ButterKnife and adds spacing between the items of the avatar list.
 */
package co.draverix.messenger.ui.chatrooms.nearby.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.NearbyPulseView;
import co.draverix.inbox_views.R;

import unnamed.LinearSpacingDecoration;

public class NearByView extends LinearLayout {

    @InjectView(R.id.recyclerview_nearby_avatars)
    public RecyclerView mAvatars;
    @InjectView(R.id.button_location_wrapper)
    public ViewGroup mNearbyWrapper;
    @InjectView(R.id.nearby_mute)
    public ImageView mMuteIndicator;
    @InjectView(R.id.locations_distance)
    public TextView mDistance;
    @InjectView(R.id.pulseview_nearby)
    public NearbyPulseView mNearbyPulse;
    @InjectView(R.id.nearby_chatroom_id)
    public TextView mNearbyId;

    /**
     * The two-argument constructor is the one used when the view is inflated from XML.
     */
    public NearByView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Injection must follow super.onFinishInflate and precede any use of a field; before this
        // line every bound field is null.
        ButterKnife.inject(this);
        mAvatars.addItemDecoration(new LinearSpacingDecoration(16, 16, 0));
    }
}
