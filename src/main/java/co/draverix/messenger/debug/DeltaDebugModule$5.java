/*
 * Switch listener that sends a "sleep" action with body 25000 through the delta transport and
 * passes a stopwatch to the continuation, which logs how long the reply took.
 */
package co.draverix.messenger.debug;

import android.widget.CompoundButton;

import co.draverix.inbox_utils.StopWatch;

import org.json.JSONException;
import org.json.JSONObject;

class DeltaDebugModule$5 implements CompoundButton.OnCheckedChangeListener {

    final DeltaDebugModule module;

    DeltaDebugModule$5(DeltaDebugModule module) {
        this.module = module;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", "1");
            json.put("action", "sleep");
            json.put("body", 25000);
            // The watch starts after the JSON is built and right before sending, so building the
            // request is not counted in the measured time.
            final StopWatch watch = StopWatch.startNew();
            module.transport.sendBody(json).a(new DeltaDebugModule$5$1(this, watch));
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }
}
