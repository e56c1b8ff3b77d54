/*
 * Starts InboxLocationService whenever this receiver gets any broadcast, after logging the context
 * and intent; the intent's action is not checked.
 */
package co.draverix.messenger.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

public class InboxLocationBootReceiver
        extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        Timber.d("onReceive() called with: context = [" + context + "], intent = [" + intent + "]");
        Intent i = new Intent(context, InboxLocationService.class);
        context.startService(i);
    }
}
