/*
 * Reads the required Android version from a "version" socket event and passes it to its
 * VersionManager.
 */
package co.draverix.messenger.utils;

import co.draverix.messenger.network.socketIO.EventHandler;

import org.json.JSONException;
import org.json.JSONObject;

class VersionManager$1 implements EventHandler {
    final VersionManager versionManager;

    VersionManager$1(VersionManager versionManager) {
        this.versionManager = versionManager;
    }

    @Override
    public void processEvent(Object[] args) {
        try {
            JSONObject event = (JSONObject) args[0];
            // Expects args[0] shaped like {"android":{"minimum":N}}. A missing key throws
            // JSONException, which is swallowed, leaving the stored minimum unchanged.
            int minimumVersion = event.getJSONObject("android").getInt("minimum");
            this.versionManager.setMinimumVersion(minimumVersion);
        } catch (JSONException e) {
            /* Parsing failed */
        }
    }
}
