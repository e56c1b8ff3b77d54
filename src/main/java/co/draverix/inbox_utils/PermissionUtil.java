/*
 * Turns Android runtime permission requests into bolts Tasks. requestPermission returns a finished
 * task when the permission is already granted. Otherwise it stores a pending completion source
 * under a fresh request code and asks the system. The activity's permission callback must pass
 * that code and the result to onPermissionResult, which removes the entry and completes or fails
 * the task. Other helpers open this app's system settings page, either directly or from a snackbar
 * action.
 */
package co.draverix.inbox_utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import bolts.Task;
import bolts.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

public class PermissionUtil {
    /**
     * Shared by all callers; an entry stays until onPermissionResult is called with its code.
     */
    private static Map<Integer, TaskCompletionSource<Void>> pendingRequests = new HashMap<>();
    /**
     * Codes count up from 50, one for each request that reaches the system.
     */
    private static int nextRequestCode = 50;

    public static boolean hasPermission(Context context, String permission) {
        return ActivityCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public static Task<Void> requestPermission(
            Activity context, String permission) {

        if (ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return Task.forResult(null);
        }
        else {
            int requestCode = nextRequestCode++;
            TaskCompletionSource<Void> tcs = Task.create();
            pendingRequests.put(requestCode, tcs);

            ActivityCompat.requestPermissions(context, new String[]{permission}, requestCode);

            return tcs.getTask();
        }
    }

    public static void onPermissionResult(int requestCode, int result) {
        TaskCompletionSource<Void> tcs = pendingRequests.remove(requestCode);
        // Unknown or already handled codes are ignored.
        if (tcs == null) return;

        if (result == PackageManager.PERMISSION_GRANTED) {
            tcs.setResult(null);
        }
        else {
            // Any result other than granted fails the task.
            tcs.setError(new Exception("Permission Rejected"));
        }
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI selects this app's details screen.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    public static void showSettingsSnackbar(int messageResource, View parent) {
        Snackbar.make(
                parent,
                messageResource,
                Snackbar.LENGTH_SHORT)
                .setAction(
                        R.string.settings,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openAppSettings(v.getContext());
                            }
                        }
                ).show();
    }

}
