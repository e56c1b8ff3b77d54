/*
 * Switch listener that sends a request with key "1", an action name and a text body over the delta
 * transport, then logs through its continuation whether the reply counts as an exception.
 */
package co.draverix.messenger.debug;

import android.widget.CompoundButton;

import org.json.JSONException;
import org.json.JSONObject;

class DeltaDebugModule$6 implements CompoundButton.OnCheckedChangeListener {

    final DeltaDebugModule module;

    DeltaDebugModule$6(DeltaDebugModule module) {
        this.module = module;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", "1");
            json.put("action", "drs.kaboom");
            json.put("body", "stupid stupid");
            // The request has the same shape as the one from the Delta Error switch; only the
            // action differs.
            module.transport.sendBody(json).a(new DeltaDebugModule$6$1(this));
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }
}
