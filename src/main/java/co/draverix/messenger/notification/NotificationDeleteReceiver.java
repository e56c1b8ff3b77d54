/*
 * Receives a broadcast carrying chat ids and hands them to NotificationCleanupManager to delete
 * stored notification info. The app is initialized and the receiver injected only when at least
 * one id is present.
 */
package co.draverix.messenger.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.draverix.messenger.InboxApp;
import co.draverix.messenger.data.manager.NotificationCleanupManager;

import javax.inject.Inject;

import timber.log.Timber;

public class NotificationDeleteReceiver extends BroadcastReceiver {
    private static final String TAG = "NotificationDeleteRcv";
    @Inject
    NotificationCleanupManager mCleanupManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        String[] chatIds = intent.getStringArrayExtra("notification_chat_");

        Timber.d("onReceive(): Deleting notification info.");

        // A missing or empty array leaves mCleanupManager null, so it must not be used outside
        // this branch.
        if (chatIds != null && chatIds.length > 0) {
            InboxApp inboxApp = (InboxApp) context.getApplicationContext();
            inboxApp.initialize();
            InboxApp.getAppComponent().injectNotificationDeleteReceiver(this);
            mCleanupManager.deleteNotificationInfo(chatIds);
        }
    }
}
