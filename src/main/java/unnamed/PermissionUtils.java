/*
 * Turns runtime permission requests into Bolts tasks. requestPermission stores a completion source
 * under a new request code and asks the system for the permission. The activity must pass each
 * result to onRequestResult, which completes the task or fails it with an error. Other helpers
 * check permission state and open this app's settings page.
 */
package unnamed;

import bolts.Task;
import bolts.TaskCompletionSource;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class PermissionUtils {
    /**
     * Static state shared by all callers. Request codes start at 50 and go up by one per request.
     * An entry is removed when its result arrives; if a result never arrives, its task never
     * completes.
     */
    private static Map<Integer, TaskCompletionSource<Void>> pendingRequests = new HashMap<>();
    private static int nextRequestCode = 50;

    public static boolean hasPermission(Context context, String permission) {
        return ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isPermanentlyDenied(Activity activity, String permission) {
        // This also returns true for a permission that has never been requested, because the
        // rationale flag is false then too.
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) && !PermissionUtils.hasPermission(activity, permission);
    }

    public static Task<Void> requestPermission(Activity context, String permission) {
        if (ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            // An already granted permission gives a completed task without showing a dialog or
            // using a request code.
            return Task.forResult((Void)null);
        } else {
            // Example: the first request uses code 50, the next uses 51.
            int requestId = nextRequestCode++;
            TaskCompletionSource<Void> task = Task.create();
            pendingRequests.put(requestId, task);
            ActivityCompat.requestPermissions(context, new String[]{ permission }, requestId);
            return task.getTask();
        }
    }

    public static void onRequestResult(int requestCode, int result) {
        // Removing the entry means each code completes at most once. Unknown codes are ignored.
        TaskCompletionSource<Void> source = pendingRequests.remove(requestCode);
        if (null != source) {
            // result is one grant value, matching the single permission each request asks for.
            if (result == PackageManager.PERMISSION_GRANTED) {
                source.setResult((Void)null);
            } else {
                source.setError(new Exception("Permission Rejected"));
            }
        }
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI with this app's name opens the details page for this app.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * The short snackbar's settings action opens the app details page, where the user can grant a
     * permanently denied permission.
     */
    public static void showPermissionSnackbar(int resId, View parent) {
        Snackbar.make(parent, resId, Snackbar.LENGTH_SHORT)
                .setAction(ResourceIds.StringIds.settings, new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        PermissionUtils.openAppSettings(v.getContext());
                    }
                })
                .show();
    }
}
