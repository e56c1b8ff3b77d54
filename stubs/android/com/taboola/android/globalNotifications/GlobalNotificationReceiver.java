// Stand-in for the Taboola SDK's GlobalNotificationReceiver (com.taboola:android-sdk, not served
// here): a local broadcast receiver that hands widget notifications to the registered listener.
// Nothing sends them here, as the stand-in widget loads nothing.
package com.taboola.android.globalNotifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taboola.android.TaboolaWidget;

public class GlobalNotificationReceiver extends BroadcastReceiver {

    public interface OnGlobalNotificationsListener {
        void taboolaDidReceiveAd(TaboolaWidget widget);

        void taboolaViewResized(TaboolaWidget widget, int height);

        void taboolaItemDidClick(TaboolaWidget widget);

        void taboolaDidFailAd(TaboolaWidget widget, String reason);
    }

    private OnGlobalNotificationsListener listener;

    public void registerNotificationsListener(OnGlobalNotificationsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
