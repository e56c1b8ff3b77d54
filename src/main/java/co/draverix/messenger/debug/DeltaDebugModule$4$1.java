/*
 * Continuation that logs the reply to the command sent by the Delta Error switch, along with
 * whether DeltaEngine.isError classifies that reply as an error.
 */
package co.draverix.messenger.debug;

import android.util.Log;

import bolts.Continuation;
import bolts.Task;

import co.draverix.delta.DeltaEngine;

import org.json.JSONObject;

class DeltaDebugModule$4$1 implements Continuation {

    final DeltaDebugModule$4 listener;

    DeltaDebugModule$4$1(DeltaDebugModule$4 listener) {
        this.listener = listener;
    }

    @Override
    public Object then(Task task) throws Exception {
        return handleResult(task);
    }

    /**
     * Returns null; the log line is the only outcome of the request.
     */
    public Void handleResult(Task<JSONObject> task) throws Exception {
        JSONObject result = task.getResult();
        Log.d("DeltaDebugModule", "Result for error command: " + result.toString() + " / isError: " + DeltaEngine.isError(result));
        return null;
    }
}
