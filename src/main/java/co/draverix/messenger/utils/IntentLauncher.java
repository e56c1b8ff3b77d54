package co.draverix.messenger.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 *Acts as an intermediate for starting intents for callbacks.
 */
public class IntentLauncher {
  /**
   * Callbacks are keyed by request code. Putting a code again replaces the earlier callback, so
   * only one callback per code can be pending.
   */
  private Activity activity;
  private Map<Integer, Callback> callbacks;

  @Inject
  public IntentLauncher(Context context) {
    // Throws ClassCastException unless the injected context is an Activity.
    this.activity = (Activity) context;
    this.callbacks = new HashMap<Integer, Callback>();
  }

  /**
   * @return the activity being used with this class.
   */
  public Activity getActivity() {
    return activity;
  }

  /**
   * Similar to {@link android.app.Activity#startActivityForResult(android.content.Intent, int)}. Pass in the intent,
   * request ID and a {@link IntentLauncher.Callback} instance. The callback will be called from
   * {@link android.app.Activity#onActivityResult(int, int, android.content.Intent)} when the associated intent is finished.
   *
   * @param intent      Intent to execute
   * @param requestCode Request ID of the intent
   * @param callback    Callback that is called onActivityResult.
   */
  public void startActivityForResult(Intent intent, int requestCode, Callback callback) {
    callbacks.put(requestCode, callback);
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * Register a callback to handle results from activities not started from
   * {@link IntentLauncher#startActivityForResult(android.content.Intent, int, IntentLauncher.Callback)}
   *
   * @param requestCode the unique identifier for this callback
   * @param callback    the callback to execute
   */
  public void registerCallback(int requestCode, Callback callback) {
    // Registered before the matching result arrives, or handleResult finds nothing to call.
    callbacks.put(requestCode, callback);
  }

  /**
   * Called from {@link android.app.Activity#onActivityResult(int, int, android.content.Intent)} to execute appropriate
   * callback. Only for passing to {@link IntentLauncher} handled intents.
   *
   * @param requestId  Request ID passed in onActivityResult
   * @param resultCode Result code passed in onActivityResult
   * @param data       Intent passed to onActivityResult
   */
  public void handleResult(int requestId, int resultCode, Intent data) {
    // Removing the callback means it runs at most once. A result with an unknown code is ignored.
    Callback c = callbacks.remove(requestId);
    if (c != null) {
      c.onResult(resultCode, data);
    }
  }

  /**
   * Implemented to receive results from the started intent.
   */
  public interface Callback {
    public void onResult(int resultCode, Intent data);
  }
}
