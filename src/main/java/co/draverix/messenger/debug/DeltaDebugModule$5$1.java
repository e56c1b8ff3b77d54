/*
 * Continuation for the Delta Timeout switch that logs the reply, the value of task.g() and the
 * elapsed time on the stopwatch handed over by the sending listener.
 */
package co.draverix.messenger.debug;

import bolts.Continuation;
import bolts.Task;

import co.draverix.inbox_utils.StopWatch;

import org.json.JSONObject;

import timber.log.Timber;

class DeltaDebugModule$5$1 implements Continuation {

    /**
     * Started by the listener immediately before sendBody, so the elapsed time spans from sending
     * until this callback runs.
     */
    final StopWatch watch;
    final DeltaDebugModule$5 listener;

    DeltaDebugModule$5$1(DeltaDebugModule$5 listener, StopWatch watch) {
        this.listener = listener;
        this.watch = watch;
    }

    @Override
    public Object then(Task task) throws Exception {
        return handleResult(task);
    }

    public Void handleResult(Task<JSONObject> task) throws Exception {
        Timber.b("Result for timeout command: %s / Error: %s / Time taken: %sms",
                 task.getResult(), task.g(), watch.getElapsedTime());
        return null;
    }
}
