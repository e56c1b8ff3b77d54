/*
 * Stand-in for Mixpanel's push receiver (com.mixpanel.android:mixpanel-android), which no registry
 * here serves and whose push service is not rebuilt: the app's MixpanelPushReceiver extends it.
 * A Mixpanel push that reaches it is written to the log; no notification is built.
 */
package com.mixpanel.android.mpmetrics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class GCMReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("MixpanelAPI", "Mixpanel push not shown (stand-in): " + intent.getStringExtra("mp_message"));
    }
}
