package co.draverix.messenger.sms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;

import java.util.Date;

import unnamed.SmsObserver;
import unnamed.SmsParseStore;
import unnamed.SmsSyncState;

public class SmsRadarService extends Service {
    private boolean started; // will start observing sms events only once

    private ContentResolver contentResolver;
    private SmsObserver smsObserver;

    private AlarmManager alarmManager;
    private TimeProvider timeProvider;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated start commands must not register the observer a second time.
        if (!started) {
            started = true;

            // An existing resolver and observer are reused. They are built here only when either
            // one is null.
            boolean isDefaultSmsRadarReady = contentResolver != null && smsObserver != null;
            if (!isDefaultSmsRadarReady) {
                contentResolver = getContentResolver();
                Handler handler = new Handler();
                SharedPreferences preferences = getSharedPreferences("sms_preferences", MODE_PRIVATE);
                SmsParseStore smsParseStore = new SmsParseStore(preferences);
                SmsSyncState smsSyncState = new SmsSyncState(smsParseStore, getTimeProvider());
                smsObserver = new SmsObserver(contentResolver, handler, smsSyncState);
            }

            Uri uri = Uri.parse("content://sms");
            contentResolver.registerContentObserver(uri, true, smsObserver);
        }

        // After a kill the system recreates the service with a null intent. That is harmless
        // because the intent is never read.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Resetting the flag lets a later start register again. This assumes onStartCommand ran,
        // otherwise contentResolver is null.
        started = false;
        contentResolver.unregisterContentObserver(smsObserver);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        // Request code and flags are both 0. Alarm type 0 is RTC_WAKEUP, which takes a wall-clock
        // time.
        int pendingIntentFlags = 0;
        int alarmType = AlarmManager.RTC_WAKEUP;

        Intent restartIntent = new Intent(this, SmsRadarService.class);
        PendingIntent restartPendingIntent = PendingIntent.getService(this, pendingIntentFlags, restartIntent, pendingIntentFlags);

        getTimeProvider();

        long interval = 1000;
        // For example, a current time of T ms schedules the restart at T + 1000.
        long nextRunDueAt = new Date().getTime() + interval;
        AlarmManager manager = alarmManager != null ? alarmManager : (AlarmManager) getSystemService(ALARM_SERVICE);
        manager.set(alarmType, nextRunDueAt, restartPendingIntent);
    }

    /**
     * The field is never assigned in this class, so each call builds a new TimeProvider.
     */
    private TimeProvider getTimeProvider() {
        return timeProvider != null ? timeProvider : new TimeProvider();
    }
}
