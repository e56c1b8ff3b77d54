/*
 * Executor that posts each command to the given Handler, so the work runs later on that Handler's
 * looper thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override public final void execute(Runnable command) {
        handler.post(command);
    }
}
