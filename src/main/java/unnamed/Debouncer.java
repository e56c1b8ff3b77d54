/*
 * Merges repeated posts of the same Runnable instance into one delayed run. Each call cancels that
 * instance's pending post and reposts it: 200 ms later on a background handler, or 100 ms later on
 * the main one.
 */
package unnamed;

import android.os.Handler;

public final class Debouncer {
    private static Handler debounceHandler = Handlers.getBackgroundHandler("debounce");
    private static Handler throttleHandler = Handlers.getMainHandler();

    public static void debounce(Runnable runnable) {
        debounceHandler.removeCallbacks(runnable);
        debounceHandler.postDelayed(runnable, 200);
    }

    public static void throttle(Runnable runnable) {
        throttleHandler.removeCallbacks(runnable);
        throttleHandler.postDelayed(runnable, 100);
    }
}
