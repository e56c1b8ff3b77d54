/*
 * Stand-in for Fabric (io.fabric.sdk.android:fabric), which no registry here serves and whose
 * crash and analytics services are not rebuilt. with() starts nothing: the kits given are
 * stand-ins that write to the log.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static final Logger LOGGER = new Logger() {
    };

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }

    public static Logger getLogger() {
        return LOGGER;
    }
}
