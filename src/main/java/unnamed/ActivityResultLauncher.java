/*
 * Wraps an Activity so callers can start another activity for a result while registering a
 * listener keyed by the request code. The callbacks map holds those listeners so result handling
 * can look them up by code.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public final class ActivityResultLauncher {
    public Activity activity;
    public Map<Integer, OnResultListener> callbacks;


    @Inject

    public ActivityResultLauncher(Context context) {
        // Throws ClassCastException when the injected Context is not an Activity.
        activity = (Activity) context;
        callbacks = new HashMap<>();
    }

    public final void startForResult(Intent intent,
                                     int requestCode,
                                     OnResultListener onResultListener) {
        // A second call with the same request code replaces the listener stored by the first.
        callbacks.put(requestCode, onResultListener);
        activity.startActivityForResult(intent, requestCode);
    }

    public interface OnResultListener {
        void onResult(int resultCode, Intent data);
    }
}
