/*
 * Counts visible activities to tell whether the app is in the foreground, and passes
 * VisibilityChanged to the event bus when the count moves from 0 to 1 or from 1 to 0. It also
 * holds the activity most recently reported visible through a weak reference, so isCurrentActivity
 * can compare against it without keeping it alive. eventBus must be set before the first
 * visibility call, since the constructor leaves it null.
 */
package co.draverix.messenger.app.manager;

import android.app.Activity;
import android.util.Log;

import co.draverix.messenger.SimpleEvent;
import co.draverix.messenger.utils.SanityCheck;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VisibilityManager {
	private WeakReference<Activity> activityRef;
	private List<Activity> activities;
	/**
	 * Raised on each visible call and lowered on each hidden call, so the calls must come in pairs
	 * per activity for isVisible to hold.
	 */
	private int activityCount;
	EventBus eventBus;

	public VisibilityManager() {
		Log.d("VisibilityManager", "constructor");
		resetActivities();
	}

	public void resetActivities() {
		if (activities == null) {
			activities = new ArrayList<>();
		}
		activities.clear();
		Log.d("VisibilityManager", "Reseting");
	}

	public boolean isVisible(){
		return activityCount != 0;
	}

	public void onActivityVisible(Activity activity) {
		SanityCheck.requireNonNull(activity);

		Log.v("VisibilityManager", "setVisible > " + activity);

		// Replaced on each visible call and not cleared on hidden, so isCurrentActivity can still
		// match a hidden activity until it is collected.
		activityRef = new WeakReference<Activity>(activity);
        activityCount++;
		Log.d("VisibilityManager", "Activities Count: " + activityCount);

		// Only the move from 0 to 1 is reported; a second activity becoming visible takes the
		// count to 2 and sends nothing.
		if (activityCount == 1) {
			Log.d("VisibilityManager", "application visibility > visible");
			this.eventBus.f(new VisibilityChanged(true));
		}
	}

	public void onActivityHidden(Activity activity) {
		SanityCheck.requireNonNull(activity);

		Log.d("VisibilityManager", "setHidden > " + activity);

        activityCount--;
		Log.d("VisibilityManager", "Activities Count: "+activityCount);

		// Only reaching exactly 0 sends VisibilityChanged(false); going from 2 to 1 sends nothing.
		if (this.activityCount == 0) {
			Log.d("VisibilityManager", "application visibility > hidden");
			this.eventBus.e(new VisibilityChanged(false));
		}
	}

	public boolean isCurrentActivity(Activity activity) {
		return activityRef != null && activity == activityRef.get();
	}
	// Events
	public static class VisibilityChanged extends SimpleEvent<Boolean> {
		public VisibilityChanged(Boolean visible) {
			super(visible);
		}
	}
}
