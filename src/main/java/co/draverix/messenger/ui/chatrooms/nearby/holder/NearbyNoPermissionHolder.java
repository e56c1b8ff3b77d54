/*
 * Holds the enable-location button of a nearby list row; the button is filled in by its
 * ButterKnife injector from the view with that id.
 */
package co.draverix.messenger.ui.chatrooms.nearby.holder;

import android.widget.Button;

import butterknife.InjectView;

import co.draverix.inbox_views.R;

import unnamed.ButterKnifeViewHolderBase;

public class NearbyNoPermissionHolder extends ButterKnifeViewHolderBase {
    @InjectView(R.id.button_enable_location)
    public Button mEnableLocationButton;
}
