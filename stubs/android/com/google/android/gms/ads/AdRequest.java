// Stand-in for AdMob's AdRequest (com.google.android.gms:play-services-ads, not served here):
// holds the test devices and location the app sets; no request is ever sent.
package com.google.android.gms.ads;

import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private final List<String> testDevices;
    private final Location location;

    AdRequest(Builder builder) {
        this.testDevices = Collections.unmodifiableList(new ArrayList<>(builder.testDevices));
        this.location = builder.location;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Here the check is only whether this id was added through the builder, whereas AdMob's
     * isTestDevice takes a Context and asks about the running device.
     */
    public boolean isTestDevice(String deviceId) {
        return testDevices.contains(deviceId);
    }

    public static final class Builder {
        final List<String> testDevices = new ArrayList<>();
        Location location;

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
