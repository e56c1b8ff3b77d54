/*
 * Caches a main-thread Handler and one background Handler per name, starting a new named
 * HandlerThread the first time a name is requested. Later requests for the same name reuse the
 * stored Handler, so work posted under one name runs in order on that single thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class Handlers {

    private static Handler mainHandler = null;
    private static Map<String, Handler> backgroundHandlers = new HashMap<>();

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        return mainHandler;
    }

    public static Handler getBackgroundHandler(String name) {
        Handler bgHandler;

        // Try to get the handler by it's name
        if (backgroundHandlers.containsKey(name)) {
            bgHandler = backgroundHandlers.get(name);
            if (bgHandler != null) {
                return bgHandler;
            }
        }

        // Since it doesn't exist, create a new one
        BackgroundThread bgThread = new BackgroundThread("Inbox:background:" + name);
        bgThread.start();
        // The handler is read only after start(), because BackgroundThread assigns it there.
        bgHandler = bgThread.handler;

        // Save the handler's reference
        backgroundHandlers.put(name, bgHandler);

        return bgHandler;

    }
}
