/*
 * Continuation that logs the JSON reply to the delta sync request sent by the Delta Sync switch;
 * it returns null, so the chained task carries no value.
 */
package co.draverix.messenger.debug;

import android.util.Log;

import bolts.Continuation;
import bolts.Task;

import org.json.JSONObject;

class DeltaDebugModule$3$1 implements Continuation {

    final DeltaDebugModule$3 listener;

    DeltaDebugModule$3$1(DeltaDebugModule$3 listener) {
        this.listener = listener;
    }

    @Override
    public Object then(Task task) throws Exception {
        return handleResult(task);
    }

    /**
     * Typed handler called by then with the raw task, which is taken to hold a JSONObject result.
     */
    public Void handleResult(Task<JSONObject> task) throws Exception {
        JSONObject result = task.getResult();
        Log.d("DeltaDebugModule", "Result for delta.sync: " + result.toString());
        return null;
    }
}
