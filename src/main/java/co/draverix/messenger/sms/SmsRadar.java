/*
 * Starts and stops SmsRadarService and keeps the one current listener in a package-visible static
 * field. stopListening clears the listener before stopping the service.
 */
package co.draverix.messenger.sms;

import android.content.Context;
import android.content.Intent;

public class SmsRadar {

    static SmsListener listener;

    public static void startListening(Context context, SmsListener listener) {
        SmsRadar.listener = listener;
        context.startService(new Intent(context, SmsRadarService.class));
    }

    public static void stopListening(Context context) {
        listener = null;
        context.stopService(new Intent(context, SmsRadarService.class));
    }

}
