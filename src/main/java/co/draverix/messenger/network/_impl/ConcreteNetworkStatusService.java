/*
 * Tracks whether the device has an active network and reports changes over an EventBus. The
 * constructor registers the object as a receiver for connectivity-change broadcasts, computes the
 * first state and posts it at once. Each later broadcast recomputes the state and posts a
 * StatusEvent only when the value flips, while isOnline just reads the cached flag.
 */
package co.draverix.messenger.network._impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;

import unnamed.Analytics;
import de.greenrobot.event.EventBus;
import unnamed.NetworkStatus;

public class ConcreteNetworkStatusService extends BroadcastReceiver implements NetworkStatus {
    private Context context;
    private EventBus eventBus;
    /**
     * Cached result of the last refresh; isOnline reads it and onReceive compares against it.
     */
    private boolean connected;

    @Inject
    public ConcreteNetworkStatusService(Context context, EventBus eventBus) {
        this.context = context;
        this.eventBus = eventBus;

        this.context.registerReceiver(this, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

        refreshConnectionState();

        StatusEvent event = new StatusEvent(connected);
        this.eventBus.post(event);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // Keeping the old value means repeated broadcasts with no real change post nothing.
        boolean prevConnected = connected;
        refreshConnectionState();

        if(prevConnected != connected) {
            new StringBuilder("Network status changed > network available: ").append(connected).append(" | ").append(this);
            StatusEvent event = new StatusEvent(connected);
            eventBus.post(event);
        }
    }

    @Override
    public boolean isOnline() {
        return connected;
    }

    private void refreshConnectionState() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = connectivityManager.getActiveNetworkInfo();
        // Counts as connected while the network is still connecting, and is false when there is no
        // active network.
        connected = null != net && net.isConnectedOrConnecting();
        // TODO: make this nicer
        Analytics.setAttribute("connectivity", null == net ? "NO_NETWORK" : net.getTypeName() + ":" + net.getSubtypeName());
    }
}
