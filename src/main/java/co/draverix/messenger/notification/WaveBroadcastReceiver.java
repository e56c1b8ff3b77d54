package co.draverix.messenger.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.draverix.messenger.InboxApp;

import javax.inject.Inject;

import unnamed.Analytics;
import unnamed.AnalyticsValue;
import unnamed.WaveManager;

public class WaveBroadcastReceiver extends BroadcastReceiver {
	private static final String TAG = WaveBroadcastReceiver.class.getSimpleName();
	@Inject
	WaveManager mWaveManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		String inboxUserId = intent.getStringExtra("inbox_user_id");
		// Intents without inbox_user_id are ignored before any initialization or injection
		// happens.
		if (inboxUserId != null) {
			// Initialize dependency injection
			InboxApp app = (InboxApp) context.getApplicationContext();
			// The app is initialized before the component injects this receiver. mWaveManager is
			// only set once injection is done.
			app.initialize();
			InboxApp.getAppComponent().injectWaveBroadcastReceiver(this);
			Analytics.trackEventWithArgs("NotificationAction_Wave_Tapped", "Internal",
					AnalyticsValue.toTrueFalse(false));

			android.app.NotificationManager notificationManager = (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
			// Tag and id must match the ones used when the wave notification was posted.
			notificationManager.cancel(inboxUserId, 2);
			mWaveManager.acknowledge(inboxUserId, null);
		}
	}
}
