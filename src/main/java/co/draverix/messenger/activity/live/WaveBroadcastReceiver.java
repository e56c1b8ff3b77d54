/*
 * Handles a wave action from a notification. It reads the target user id from the intent, injects
 * itself, records an analytics event, cancels that user's notification and sends a wave with no
 * source.
 */
package co.draverix.messenger.activity.live;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.draverix.analytics.Analytics;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.analytics.AnalyticsUtils;

import javax.inject.Inject;

public class WaveBroadcastReceiver extends BroadcastReceiver {

	@Inject
	LiveManager liveManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		String userId = intent.getStringExtra("inbox_user_id");

		if (userId == null) {
			// Without a user id the receiver returns before injection, so liveManager is never set
			// on that path.
			return;
		}

		InboxApp app = (InboxApp) context.getApplicationContext();
		app.initComponent();
		// liveManager is assigned only by this inject call, which is why it must come before
		// sendWave.
		InboxApp.getComponent().inject(this);

		Analytics.trackEventWithArgs("NotificationAction_Wave_Tapped", "Internal", AnalyticsUtils.toBooleanString(false));

		// Dismiss the wave notification
		NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// cancel(tag, id) uses the user id as the tag together with id 2.
		notificationManager.cancel(userId, 2);

		liveManager.sendWave(userId, null);
	}
}
