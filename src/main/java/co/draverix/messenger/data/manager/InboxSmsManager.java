/*
 * Sends text messages in one of two ways: by opening the SMS app on a prefilled compose screen
 * through ActivityResultLauncher, or directly through SmsManager with a one-shot broadcast that
 * reports the send result. Both paths return a bolts Task that a callback completes later. List
 * input is joined into one recipient string, and the separator depends on the device manufacturer.
 */
package co.draverix.messenger.data.manager;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.telephony.SmsManager;
import android.text.TextUtils;

import co.draverix.messenger.data.entity.BasicPhonebookEntry;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityResultLauncher;
import unnamed.InboxError;
import timber.log.Timber;
import bolts.Task;
import bolts.TaskCompletionSource;

public class InboxSmsManager {

    private ActivityResultLauncher mIntentLauncher;

    @Inject
    public InboxSmsManager(ActivityResultLauncher intentLauncher) {
        mIntentLauncher = intentLauncher;
    }

    /**
     * Invokes an external activity to send a sms.
     *
     * @param destination the phone number to send message to
     * @param text the message to send
     */
    public void openSmsApp(BasicPhonebookEntry destination, String text) {
        // The single-recipient overloads wrap their entry in singletonList, so every compose path
        // goes through openSmsAppForResult.
        openSmsApp(Collections.singletonList(destination), text);
    }

    /**
     * Invokes an external activity to send a sms.
     *
     * @param destinations the phone numbers to send message to
     * @param text the message to send
     */
    public void openSmsApp(List<BasicPhonebookEntry> destinations, String text) {
        // The returned Task is discarded, so callers of this overload never see a failure.
        openSmsAppForResult(destinations, text);
    }

    public Task<Void> openSmsAppForResult(BasicPhonebookEntry destination, String text) {
        return openSmsAppForResult(Collections.singletonList(destination), text);
    }

    public Task<Void> openSmsAppForResult(List<BasicPhonebookEntry> destinations, String text) {
        // A null or empty list yields a null recipient string, which fails the check below with
        // "Invalid input" before anything is launched.
        String number = getRecipientString(destinations);
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(text)) {
            return Task.forError(new RuntimeException("Invalid input"));
        }
        final TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();

        Timber.d("getSmsIntent() called with: text = [" + text + "], number = [" + number + "]");
        // Build default URI
        Uri uri = Uri.parse("sms:" + number);
        // Build intent for getting compose screen for SMS
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The body is put under both EXTRA_TEXT and sms_body, so it is present whichever of the
        // two keys the receiving app reads.
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra("sms_body", text);
        intent.setAction(Intent.ACTION_VIEW);
        // The Task completes only when the launcher calls back: RESULT_OK succeeds, and any other
        // result code, including a cancel, fails.
        mIntentLauncher.startForResult(intent, 2057, new ActivityResultLauncher.OnResultListener() {
            @Override
            public void onResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    taskSource.setResult(null);
                } else {
                    taskSource.setError(new RuntimeException("Starting SMS App failed"));
                }
            }
        });

        return taskSource.getTask();
    }

    public Task<Void> sendSms(Context context, List<BasicPhonebookEntry> destinations, String text) {
        throw new UnsupportedOperationException("Not implemented");
    }

    public Task<Void> sendSms(final Context context, final BasicPhonebookEntry destination, String text) {
        final Task.TaskCompletionSource taskSource = Task.create();

        // The same action string is used for this PendingIntent and for the IntentFilter below;
        // that match is what routes the send result to the receiver.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("co.draverix.messenger.smsmanager.send_sms"), 0);
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Unregisters on the first delivery, so each receiver settles its task at most
                // once.
                context.unregisterReceiver(this);
                if (getResultCode() == Activity.RESULT_OK) {
                    taskSource.setResult(null);
                } else {
                    taskSource.setError(InboxError.create(-4003, "COULD NOT SEND SMS"));
                }
            }
        };
        // Registered before the send starts, so the result broadcast has a listener waiting.
        context.registerReceiver(receiver, new IntentFilter("co.draverix.messenger.smsmanager.send_sms"));
        try {
            SmsManager.getDefault().sendTextMessage(destination.phone, null, text, pendingIntent, null);
        } catch (RuntimeException e) {
            // On a synchronous failure the receiver is removed here and the task fails with the
            // exception that was thrown.
            context.unregisterReceiver(receiver);
            taskSource.setError(e);
        }

        // The double cast turns the task of the raw TaskCompletionSource into Task<Void>.
        return (Task<Void>) (Task) taskSource.getTask();
    }

    /**
     * Example: entries with phones "111" and "222" give "111,222" when the manufacturer name
     * contains "samsung", and "111;222" otherwise; a null or empty list returns null.
     */
    private static String getRecipientString(List<BasicPhonebookEntry> destinations) {
        String recipientList = null;
        if (destinations != null && destinations.size() != 0) {

            String delimiter;
            if (Build.MANUFACTURER.toLowerCase().contains("samsung")) {
                delimiter = ",";
            } else {
                delimiter = ";";
            }

            boolean isFirst = true;
            StringBuilder sb = new StringBuilder();
            for (BasicPhonebookEntry destination : destinations) {
                if (!isFirst) {
                    sb.append(delimiter);
                }
                sb.append(destination.phone);
                isFirst = false;
            }
            recipientList = sb.toString();
        }
        return recipientList;
    }
}
