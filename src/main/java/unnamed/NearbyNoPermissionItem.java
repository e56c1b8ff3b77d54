/*
 * Epoxy row shown for missing location permission. Its button asks InboxLocationManager to request
 * permission from the stored activity. When that Bolts task completes, it posts
 * LocationPermissionsChanged on the bus. The id comes from hashing a constant string, so every
 * instance has the same id.
 */
package unnamed;

import bolts.Continuation;
import bolts.Task;
import de.greenrobot.event.EventBus;
import android.app.Activity;
import android.view.View;

import co.draverix.messenger.data.manager.InboxLocationManager;
import co.draverix.messenger.ui.chatrooms.nearby.holder.NearbyNoPermissionHolder;

public final class NearbyNoPermissionItem extends EventBusHolderItem<NearbyNoPermissionHolder> {

	private InboxLocationManager locationManager;
	private Activity activity;

    @Override
    protected int getDefaultLayout() {
        return 2130903274;
    }

    @Override
    protected NearbyNoPermissionHolder createNewHolder() {
        return new NearbyNoPermissionHolder();
    }

    public NearbyNoPermissionItem(InboxLocationManager locationManager, Activity activity, EventBus eventBus) {
        super();
        this.eventBus = eventBus;
        this.locationManager = locationManager;
		this.activity = activity;
        id("NearbyNoPermission".hashCode());
    }

	@Override
	public void bind(NearbyNoPermissionHolder viewHolder) {
		viewHolder.mEnableLocationButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// continueWith runs whether the request task succeeds, fails or is cancelled, so
				// listeners are told to re-check permission state in every case.
				locationManager.requestLocationPermission(activity).continueWith(new Continuation() {
					@Override
					public Object then(Task task) throws Exception {
						eventBus.post(new InboxLocationManager.LocationPermissionsChanged());
						return null;
					}
				});
			}
		});
	}

}
