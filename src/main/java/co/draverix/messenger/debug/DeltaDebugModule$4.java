/*
 * Switch listener that builds a request with key "1", an action name and a text body, sends it
 * through the delta transport, and hands the reply to a logging continuation.
 */
package co.draverix.messenger.debug;

import android.widget.CompoundButton;

import org.json.JSONException;
import org.json.JSONObject;

class DeltaDebugModule$4 implements CompoundButton.OnCheckedChangeListener {

    final DeltaDebugModule module;

    DeltaDebugModule$4(DeltaDebugModule module) {
        this.module = module;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", "1");
            json.put("action", "drs.stupid.hoe");
            json.put("body", "stupid stupid");
            // The reply is not inspected here; the continuation checks it with
            // DeltaEngine.isError.
            module.transport.sendBody(json).a(new DeltaDebugModule$4$1(this));
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }
}
