/*
 * Tracks the minimum app version announced over the socket. The constructor registers a "version"
 * handler that calls setMinimumVersion, which stores the value and rechecks it against a built-in
 * version number. keyValueStore and eventBus are set by member injection after construction, and
 * both methods need them.
 */
package co.draverix.messenger.utils;

import android.content.Context;
import android.util.Log;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.network.socketIO.SocketIOService;

import de.greenrobot.event.EventBus;

public class VersionManager {
    Context context;
    EventBus eventBus;
    KeyValueStore keyValueStore;

    private static final String KEY_VERSION_MINIMUM = "version_manager_minimum";

    public static class VersionInvalidated {
    }

    public VersionManager(SocketIOService socketIOService) {
        socketIOService.addEventHandler("version", new VersionManager$1(this));
    }

    /**
     * Example: a stored minimum at or below 1473702994 passes and its key is deleted, so later
     * calls return true at once. A higher minimum stays stored and keeps failing.
     */
    public boolean isVersionValid() {
        if (!keyValueStore.containsKey(KEY_VERSION_MINIMUM)) {
            return true;
        } else {
            int currentVersion = 1473702994;
            int minimumVersion = keyValueStore.getInt(KEY_VERSION_MINIMUM, -1);
            if (currentVersion >= minimumVersion) {
                keyValueStore.removeKey(KEY_VERSION_MINIMUM);
                return true;
            }
            return false;
        }
    }

    public void setMinimumVersion(int minimumVersion) {
        Log.d("VersionManager", "Minimum version: " + minimumVersion);
        keyValueStore.putInt(KEY_VERSION_MINIMUM, minimumVersion);
        if (!isVersionValid()) {
            eventBus.e(new VersionInvalidated());
        }
    }
}
