package co.draverix.messenger.data.events;

import android.location.Location;

/** Location events, posted on the application bus. */
public final class LocationEvents {

    /** The location permission was asked for; read its state again. */
    public static class LocationPermissionStatusChanged {
    }

    /** The device's location changed. */
    public static class LocationChanged {
        private final Location location;

        public LocationChanged(Location location) {
            this.location = location;
        }

        public Location getLocation() {
            return location;
        }
    }
}
