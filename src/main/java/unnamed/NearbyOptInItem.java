/*
 * Clickable row that starts nearby opt-in. On tap, a user who has opted out gets a SettingsScreen
 * event posted on the bus. Otherwise PermissionUtils opens the app settings for the stored
 * activity.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.app.Activity;
import android.view.View;

import co.draverix.messenger.data.manager.NearbyManager;
import co.draverix.messenger.ui.settings.SettingsFragment;

public final class NearbyOptInItem extends ClickableRowItem {

    private NearbyManager nearbyManager;
    private Activity activity;

    public NearbyOptInItem(Activity activity, NearbyManager nearbyManager, EventBus eventBus) {
        super();
        this.activity = activity;
        this.nearbyManager = nearbyManager;
        setEventBus(eventBus);
        onClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NearbyOptInItem.this.nearbyManager.hasUserOptedOut()) {
                    // If no bus was set, postEvent drops this event and the tap does nothing.
                    postEvent(new SettingsFragment.SettingsScreen());
                } else {
                    PermissionUtils.openAppSettings(NearbyOptInItem.this.activity);
                }
            }
        });
    }

}
