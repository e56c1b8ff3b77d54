/*
 * Continuation that logs the reply to the command sent by the Delta Exception switch, along with
 * whether DeltaEngine.isException classifies it as an exception; it returns null.
 */
package co.draverix.messenger.debug;

import android.util.Log;

import bolts.Continuation;
import bolts.Task;

import co.draverix.delta.DeltaEngine;

import org.json.JSONObject;

class DeltaDebugModule$6$1 implements Continuation {

    final DeltaDebugModule$6 listener;

    DeltaDebugModule$6$1(DeltaDebugModule$6 listener) {
        this.listener = listener;
    }

    @Override
    public Object then(Task task) throws Exception {
        return handleResult(task);
    }

    /**
     * Called from then with the raw task, which is taken to hold a JSONObject result.
     */
    public Void handleResult(Task<JSONObject> task) throws Exception {
        JSONObject result = task.getResult();
        Log.d("DeltaDebugModule", "Result for exception command: " + result.toString() +
                " / isException: " + DeltaEngine.isException(result) + " / YATTA!");
        return null;
    }
}
