/*
 * Sits in front of Mixpanel's push receiver and decides which broadcasts reach it. A RECEIVE
 * broadcast with no mp_message extra is only logged. Every other broadcast is passed to the
 * library.
 */
package co.draverix.messenger.notification;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mixpanel.android.mpmetrics.GCMReceiver;

public class MixpanelPushReceiver extends GCMReceiver {

    private final static String TAG = "MixpanelPushReceiver";
    String[] sIgnoredEvents = { "com.google.android.c2dm.intent.REGISTRATION" };
    public MixpanelPushReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG,  "Received " +
                intent.getAction());


        // filter out cases where we aren't sure if it's mixpanel push! E.g. parse push
        if( ((intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE")))
                && (intent.getStringExtra("mp_message") == null)){
            Log.d(TAG, "Not a mixpanel push -- ignoring");
        }else{
            Log.d(TAG, "Detected as mixpanel notification");

            // A RECEIVE that carries mp_message is aborted before the library handles it, so
            // ordered receivers after this one never see it; abortBroadcast has effect only on
            // ordered broadcasts.
            if (intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE")) {
                Log.d(TAG, "Receive detected, aborting broadcast");
                abortBroadcast();
            }

            super.onReceive(context, intent);
            boolean isIgnored = false;
            for(String s : sIgnoredEvents){
                if(s.equals(intent.getAction())) {
                    isIgnored = true;
                    break;
                }
            }
        }

    }

}
