/*
 * Switch listener that loads a bundled JSON asset of contact users and feeds the parsed object to
 * the module's delta engine, logging how long that takes. It runs on every toggle, whether the
 * switch is turned on or off.
 */
package co.draverix.messenger.debug;

import android.widget.CompoundButton;

import co.draverix.inbox_utils.StopWatch;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

class DeltaDebugModule$1 implements CompoundButton.OnCheckedChangeListener {

    final DeltaDebugModule module;

    DeltaDebugModule$1(DeltaDebugModule module) {
        this.module = module;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        try {
            Timber.b("Loading added me\'s");
            InputStream inputStream = module.context.getAssets().open("tester.contactUsers.json");
            JSONObject object;
            // The stream is closed in finally, so a failed read or JSON parse still releases the
            // asset.
            try {
                object = new JSONObject(DeltaDebugModule.readStream(inputStream));
            } finally {
                inputStream.close();
            }

            Timber.b("Done loading, starting parsing...");
            // Timing starts only after the asset is read and parsed, so the logged duration covers
            // processDelta alone.
            StopWatch watch = StopWatch.startNew();
            module.engine.processDelta(object, false);
            watch.stop();
            Timber.b("Time taken to parse huge list of added me contacts: %s", watch.toString());
        } catch(IOException e) {
            e.printStackTrace();
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }
}
