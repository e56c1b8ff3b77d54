/*
 * Owns a named HandlerThread; handler stays null until start() runs the thread and binds a Handler
 * to its looper.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public final class BackgroundThread {
    public Handler handler;
    private HandlerThread thread;

    public BackgroundThread(String name) {
        thread = new HandlerThread(name);
    }

    public final void start() {
        thread.start();

        handler = new Handler(thread.getLooper());
    }
}
